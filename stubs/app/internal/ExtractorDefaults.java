// Stand-in for the media library's default extractor flags.
package app.internal;

public final class ExtractorDefaults {
    public static int flags;
}
