/*
 * Concatenation helpers: one returns a new string of two label-and-int pairs, and the other
 * appends a prefix, a long and a suffix to the caller's builder.
 */
package app.util;

public final class StringBuilderUtils {
    public static String buildString(int capacity, String first, int firstValue, String second,
                                     int secondValue) {
        // The capacity is not content. buildString(16, "a", 1, "b", 2) gives "a1b2".
        return new StringBuilder(capacity).append(first).append(firstValue).append(second)
                .append(secondValue).toString();
    }

    /**
     * Returns nothing; the caller reads the result from its own builder.
     */
    public static void appendWithLong(StringBuilder builder, String prefix, long value, String suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
    }
}
