// Stand-in for the media library's registry of a given size.
package app.internal;

public final class CountingRegistry {
    public CountingRegistry(int size) {
    }
}
