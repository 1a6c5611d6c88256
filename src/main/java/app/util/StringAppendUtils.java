/*
 * Concatenation helpers: one builds a new string from a prefix, a long and a suffix, and the other
 * appends three strings to the caller's builder.
 */
package app.util;

public final class StringAppendUtils {
    public static String buildStringWithLong(int capacity, String prefix, long value, String suffix) {
        return new StringBuilder(capacity).append(prefix).append(value).append(suffix).toString();
    }

    public static String appendStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        // Returns everything in the builder, including any text that was there before the call.
        return builder.toString();
    }
}
