// Stand-in for the media library's default media flags.
package app.internal;

public final class MediaDefaults {
    public static int flags;
}
