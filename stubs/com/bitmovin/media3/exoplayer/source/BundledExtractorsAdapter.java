/**
 * Stand-in: the media engine's BundledExtractorsAdapter: a ProgressiveMediaExtractor over an ExtractorsFactory. The
 * first of the factory's extractors that recognises the input reads it; without one the input is read on to its end.
 */
package com.bitmovin.media3.exoplayer.source;

import android.net.Uri;

import com.bitmovin.media3.common.DataReader;
import com.bitmovin.media3.extractor.DefaultExtractorInput;
import com.bitmovin.media3.extractor.Extractor;
import com.bitmovin.media3.extractor.ExtractorInput;
import com.bitmovin.media3.extractor.ExtractorOutput;
import com.bitmovin.media3.extractor.ExtractorsFactory;
import com.bitmovin.media3.extractor.PositionHolder;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class BundledExtractorsAdapter implements ProgressiveMediaExtractor {
    public final ExtractorsFactory extractorsFactory;
    public Extractor extractor;
    public ExtractorInput extractorInput;
    public long position = -1;

    public BundledExtractorsAdapter(ExtractorsFactory extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }

    @Override
    public void init(DataReader dataReader, Uri uri, Map<String, List<String>> responseHeaders, long position, long length,
                     ExtractorOutput output) throws IOException {
        extractorInput = new DefaultExtractorInput(dataReader, position, length);
        if (extractor != null) {
            return;
        }
        for (Extractor candidate : extractorsFactory.createExtractors(uri, responseHeaders)) {
            boolean recognised;
            try {
                recognised = candidate.sniff(extractorInput);
            } catch (EOFException e) {
                recognised = false;
            } finally {
                extractorInput.resetPeekPosition();
            }
            if (recognised) {
                extractor = candidate;
                extractor.init(output);
                return;
            }
        }
    }

    @Override
    public int read(PositionHolder seekPosition) throws IOException {
        // When no extractor recognised the input, this stub skips the input 64 KiB at a time until
        // it ends; the engine's adapter instead throws an unrecognized-input-format exception from
        // init.
        if (extractor == null) {
            return extractorInput.skip(64 * 1024) == -1 ? Extractor.RESULT_END_OF_INPUT : Extractor.RESULT_CONTINUE;
        }
        return extractor.read(extractorInput, seekPosition);
    }

    @Override
    public void release() {
        if (extractor != null) {
            extractor.release();
            extractor = null;
        }
        position = -1;
    }

    @Override
    public long getCurrentInputPosition() {
        return extractorInput != null ? extractorInput.getPosition() : position;
    }

    @Override
    public void seek(long position, long seekTimeUs) {
        this.position = position;
        if (extractor != null) {
            extractor.seek(position, seekTimeUs);
        }
    }
}
