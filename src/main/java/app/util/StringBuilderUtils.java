package app.util;

public final class StringBuilderUtils {
    public static String buildString(int i, String str, int i2, String str2, int i3) {
        // i is the initial capacity, not content. buildString(16, "a", 1, "b", 2) gives "a1b2".
        return new StringBuilder(i).append(str).append(i2).append(str2).append(i3).toString();
    }

    public static void appendWithLong(StringBuilder builder, String str, long l, String str2) {
        builder.append(str);
        builder.append(l);
        builder.append(str2);
    }
}
