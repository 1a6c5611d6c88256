// Stand-in for the media library's extractor of one container format.
package app.internal;

public interface Extractor {
}
