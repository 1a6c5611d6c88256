/*
 * A single shared instance hands out a fresh pair of extractors on every request, a packet one and
 * a stream one, each built with 0. The static block also creates a shared registry and a counting
 * registry built with 2.
 */
package app.util;

import android.net.Uri;

import app.internal.CountingRegistry;
import app.internal.Extractor;
import app.internal.ExtractorProvider;
import app.internal.PacketExtractor;
import app.internal.SharedRegistry;
import app.internal.StreamExtractor;

import java.util.Map;

public final class ExtractorsFactory implements ExtractorProvider {
    public static final SharedRegistry sharedRegistry;
    public static final ExtractorsFactory instance;
    public static final CountingRegistry countingRegistry;

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri and Map are ignored, so every source gets the same kind of pair.
        return this.createExtractors();
    }

    public Extractor[] createExtractors() {
        return new Extractor[]{new PacketExtractor(0), new StreamExtractor(0)};
    }

    static {
        sharedRegistry = new SharedRegistry();
        instance = new ExtractorsFactory();
        countingRegistry = new CountingRegistry(2);
    }
}
