package com.bitmovin.media3.extractor;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in: media engine interface com.bitmovin.media3.extractor.ExtractorsFactory (makes the extractors to try). b is
 * the letter name of createExtractors(Uri, Map); an implementor writes any one of the three.
 */
public interface ExtractorsFactory {
    ExtractorsFactory EMPTY = new ExtractorsFactory() {
        @Override public Extractor[] createExtractors() { return new Extractor[0]; }
    };

    default Extractor[] createExtractors() {
        return createExtractors(Uri.EMPTY, Collections.<String, List<String>>emptyMap());
    }

    default Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) { return b(uri, responseHeaders); }

    default Extractor[] b(Uri uri, Map<String, List<String>> responseHeaders) { return createExtractors(); }
}
