/*
 * Builds decoders through media3's default MetadataDecoderFactory and wraps each one in a
 * CallbackMetadataDecoder that shares the single listener. Every decoded metadata therefore
 * reaches that listener, and format support is decided by the default factory.
 */
package com.bitmovin.player.core.metadata2;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.exoplayer.metadata.MetadataDecoderFactory;
import com.bitmovin.media3.extractor.metadata.MetadataDecoder;

import il.Function2;
import xk.Unit;

/**
 * Metadata decoder factory for the callback-based listening of decoded metadata.
 */
public final class CallbackMetadataDecoderFactory implements MetadataDecoderFactory {
    public final MetadataDecoderFactory delegateFactory;
    public final Function2<Metadata, Double, Unit> listener;

    public CallbackMetadataDecoderFactory(Function2 listener) {
        // The delegate is always the default factory; only the listener can be chosen by the
        // caller.
        delegateFactory = MetadataDecoderFactory.DEFAULT;
        this.listener = listener;
    }

    @Override
    public final MetadataDecoder createDecoder(Format format) {
        MetadataDecoder decoder = delegateFactory.createDecoder(format);
        // Each call returns a new wrapper around a freshly created delegate decoder.
        return new CallbackMetadataDecoder(decoder, listener);
    }

    @Override
    public final boolean supportsFormat(Format format) {
        return delegateFactory.supportsFormat(format);
    }
}
