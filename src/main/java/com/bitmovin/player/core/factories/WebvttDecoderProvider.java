/*
 * Holder shares one factory, and each get call builds a new Media3 WebvttDecoder, so no decoder
 * state is shared between callers.
 */
package com.bitmovin.player.core.factories;

import com.bitmovin.media3.extractor.text.webvtt.WebvttDecoder;

import nk.Factory;

public final class WebvttDecoderProvider implements Factory {

    public static final class Holder {

        public static final WebvttDecoderProvider INSTANCE = new WebvttDecoderProvider();

    }

    @Override
    public final Object get() {
        return new WebvttDecoder();
    }
}
