// Stand-in for the media library's source of extractors for a stream.
package app.internal;

import android.net.Uri;

import java.util.Map;

public interface ExtractorProvider {
    Extractor[] createExtractors(Uri uri, Map map);
}
