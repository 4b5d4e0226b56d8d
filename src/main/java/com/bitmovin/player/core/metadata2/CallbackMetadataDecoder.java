/*
 * Wraps another media3 metadata decoder. decode hands the buffer to the delegate and, when that
 * yields metadata and a listener is set, reports the metadata with a time in seconds. It then
 * returns the metadata unchanged.
 */
package com.bitmovin.player.core.metadata2;

import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.extractor.metadata.MetadataDecoder;
import com.bitmovin.media3.extractor.metadata.MetadataInputBuffer;
import com.bitmovin.player.core.mime.MediaUtils;

import il.Function2;
import xk.Unit;

/**
 * Metadata decoder that reports each decoded metadata together with its time in seconds.
 */
public final class CallbackMetadataDecoder implements MetadataDecoder {
    /** Offset subtracted from the buffer time before it is converted to seconds. */
    private static final long MEGA_TO_MICRO = 1_000_000_000_000L;

    public final MetadataDecoder delegate;
    /**
     * The field is mutable and may be null; with no listener, decode only passes the delegate's
     * result through.
     */
    public Function2<? super Metadata, ? super Double, Unit> listener;

    public CallbackMetadataDecoder(MetadataDecoder delegate,
            Function2<? super Metadata, ? super Double, Unit> listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer) {
        Metadata metadata = delegate.decode(inputBuffer);
        if (metadata != null) {
            // Reading the field once into a local means the null check and the call use the same
            // listener, even if the field is reassigned in between.
            Function2<? super Metadata, ? super Double, Unit> listener = this.listener;
            if (listener != null) {
                // The reported time is inputBuffer.N minus MEGA_TO_MICRO, passed through
                // MediaUtils.microsToSeconds.
                listener.invoke(metadata, MediaUtils.microsToSeconds(inputBuffer.N - MEGA_TO_MICRO));
            }
        }
        return metadata;
    }
}
