/*
 * Serializes the FullscreenEnabled player event as an empty structure: serialize opens and closes
 * it with nothing in between, and deserialize reads until the decoder reports the end and then
 * builds a fresh event. Both directions share one descriptor created with zero elements, so no
 * event state survives a round trip.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class FullscreenEnabledSerializer implements KSerializer {

    public static final FullscreenEnabledSerializer INSTANCE = new FullscreenEnabledSerializer();

    public static final hm.c1_2 descriptor = new hm.c1_2("com.bitmovin.player.api.event.PlayerEvent.FullscreenEnabled", null, 0);

    private FullscreenEnabledSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        PlayerEvent.FullscreenEnabled fullscreenEnabled = (PlayerEvent.FullscreenEnabled) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(fullscreenEnabled, "value");
        // The structure is still opened and closed so that a format such as JSON writes an empty
        // object, {}, instead of nothing.
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        CompositeDecoder input = decoder.beginStructure(descriptor);
        input.decodeSequentially();
        boolean reading = true;
        // The event has no fields, so any element index other than "done" is unknown.
        while (true) {
            if (!reading) {
                break;
            }
            int index = input.decodeElementIndex(descriptor);
            // -1 is the decoder's end-of-structure value, CompositeDecoder.DECODE_DONE.
            if (index == -1) {
                reading = false;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // The event has no fields, so a new instance carries everything the input could hold.
        return new PlayerEvent.FullscreenEnabled();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
