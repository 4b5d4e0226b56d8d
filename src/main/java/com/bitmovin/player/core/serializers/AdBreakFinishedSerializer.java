/*
 * Converts a PlayerEvent.AdBreakFinished to and from a serial form that has one element, adBreak,
 * at index 0. Both serialize and deserialize build the same contextual serializer for the ad break
 * through the shared descriptor, so whatever a serializers module supplies for AdBreak is used in
 * both directions. A null ad break may be left out when writing, and a missing one reads back as
 * null.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdBreak;
import com.bitmovin.player.api.event.PlayerEvent;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class AdBreakFinishedSerializer implements KSerializer {
    public static final AdBreakFinishedSerializer INSTANCE = new AdBreakFinishedSerializer();
    public static final hm.c1_2 descriptor = new hm.c1_2("com.bitmovin.player.api.event.PlayerEvent.AdBreakFinished", null, 1);

    static {
        descriptor.j("adBreak", true);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        CompositeDecoder input = decoder.beginStructure(descriptor);
        input.decodeSequentially();
        Object defaultAdBreak = null;
        Object adBreak = null;
        int more = 1;
        int seen = 0;

        // Reads elements until decodeElementIndex returns -1, the end of the structure. Index 0 is
        // the ad break, and any other index stops decoding with UnknownFieldException.
        while (more != 0) {
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }

                // The serializer built here must match the one in serialize, or encoded ad breaks won't
                // decode.
                adBreak = input.decodeNullableSerializableElement(descriptor, 0, new ContextualSerializer<>(jl.c0_2.a(AdBreak.class), ad.c0_2.h(new PolymorphicSerializer<>(jl.c0_2.a(AdBreak.class), new Annotation[0])), new KSerializer[0]), adBreak);
                seen |= 1;
            } else {
                more = 0;
            }
        }

        input.endStructure(descriptor);
        // The only element is optional, so no element is required here.
        if ((seen & 0) != 0) {
            ad.k0_2.c(seen, 0, descriptor);
            throw null;
        }
        // Bit 1 of seen records whether adBreak was read. When it was not, the result is
        // defaultAdBreak, which stays null, so an absent element yields an event with a null ad
        // break.
        Object result = (seen & 1) != 0 ? adBreak : defaultAdBreak;
        return new PlayerEvent.AdBreakFinished((AdBreak) result);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PlayerEvent.AdBreakFinished finished = (PlayerEvent.AdBreakFinished) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(finished, "value");
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // The ad break is written when defaults are encoded or when it is set.
        if (output.shouldEncodeElementDefault(descriptor, 0) || finished.adBreak != null) {
            // ContextualSerializer looks up a serializer for AdBreak in the encoder's serializers
            // module at run time. When the module has none, it falls back to the second argument.
            output.encodeNullableSerializableElement(descriptor, 0, new ContextualSerializer<>(jl.c0_2.a(AdBreak.class), ad.c0_2.h(new PolymorphicSerializer<>(jl.c0_2.a(AdBreak.class), new Annotation[0])), new KSerializer[0]), finished.adBreak);
        }

        output.endStructure(descriptor);
    }

    private AdBreakFinishedSerializer() {
    }
}
