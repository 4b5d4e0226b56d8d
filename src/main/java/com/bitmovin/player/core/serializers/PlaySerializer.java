/*
 * Converts PlayerEvent.Play to and from a structure with one required double element, time, at
 * index 0. serialize always writes the time, and deserialize reads it with decodeDoubleElement and
 * fails if it never appeared. As a result, the 0.0 start value of time never reaches an event.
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

public final class PlaySerializer implements KSerializer {
    public static final PlaySerializer INSTANCE = new PlaySerializer();
    public static final hm.c1_2 descriptor;

    static {
        hm.c1_2 serialDescriptor = new hm.c1_2("com.bitmovin.player.api.event.PlayerEvent.Play", null, 1);
        // Marked with false, matching the mask of 1 that deserialize checks.
        serialDescriptor.j("time", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        CompositeDecoder input = decoder.beginStructure(descriptor);
        input.decodeSequentially();
        int more = 1;
        double time = 0.0;
        int seen = 0;

        while (more != 0) {
            // Loops until index -1. Any index other than 0 is a field Play lacks and ends decoding
            // with UnknownFieldException.
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }

                time = input.decodeDoubleElement(descriptor, 0);
                seen |= 1;
            } else {
                more = 0;
            }
        }

        input.endStructure(descriptor);
        // The time element is required.
        if (1 != (seen & 1)) {
            ad.k0_2.c(seen, 1, descriptor);
            throw null;
        } else {
            return new PlayerEvent.Play(time);
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PlayerEvent.Play play = (PlayerEvent.Play) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(play, "value");
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeDoubleElement(descriptor, 0, play.time);
        output.endStructure(descriptor);
    }

    private PlaySerializer() {
    }
}
