// Stand-in for one of the ads library's flags: a value with its default.
package app.internal;

public final class Flag<T> {
    public final T value;

    public Flag(T value) {
        this.value = value;
    }
}
