// Stand-in for the media library's packet-stream extractor.
package app.internal;

public final class PacketExtractor implements Extractor {
    public PacketExtractor(int flags) {
    }
}
