// Stand-in for the media library's plain-stream extractor.
package app.internal;

public final class StreamExtractor implements Extractor {
    public StreamExtractor(int flags) {
    }
}
