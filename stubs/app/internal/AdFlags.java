// Stand-in for the ads library's flags and their reader; every flag keeps its default.
package app.internal;

public final class AdFlags {
    public static final Flag<Boolean> CASE_INSENSITIVE_REGEX = new Flag<>(false);

    public <T> T get(Flag<T> flag) {
        return flag.value;
    }
}
