package app.util;

public final class StringAppendUtils {
    public static String buildStringWithLong(int i, String str, long l, String str2) {
        return new StringBuilder(i).append(str).append(l).append(str2).toString();
    }

    /**
     * The given builder is mutated. The returned string is its entire contents, not just the three
     * parts.
     */
    public static String appendStrings(StringBuilder builder, String str, String str2, String str3) {
        builder.append(str);
        builder.append(str2);
        builder.append(str3);
        return builder.toString();
    }
}
