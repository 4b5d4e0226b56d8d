/** Stand-in: the media engine's BundledExtractorsAdapter: a ProgressiveMediaExtractor over an ExtractorsFactory. */
package com.bitmovin.media3.exoplayer.source;

import com.bitmovin.media3.extractor.ExtractorsFactory;

public final class BundledExtractorsAdapter implements ProgressiveMediaExtractor {
    public final ExtractorsFactory extractorsFactory;
    public long position = -1;

    public BundledExtractorsAdapter(ExtractorsFactory extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }

    @Override
    public void release() {
        position = -1;
    }

    @Override
    public long getCurrentInputPosition() {
        return position;
    }

    @Override
    public void seek(long position, long seekTimeUs) {
        this.position = position;
    }
}
