// Stand-in for the media library's shared registry of extractors.
package app.internal;

public final class SharedRegistry {
}
