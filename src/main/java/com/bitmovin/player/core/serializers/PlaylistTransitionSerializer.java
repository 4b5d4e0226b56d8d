/*
 * Converts a PlayerEvent.PlaylistTransition to and from a two-element structure holding the from
 * and to Source. The two elements use different serializers. from goes straight through a
 * PolymorphicSerializer for Source. to goes through a ContextualSerializer that has that
 * polymorphic serializer as its fallback. Each method builds these serializers afresh on every
 * call, so changing the serializer for one index means changing it in both serialize and
 * deserialize.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.Source;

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

public final class PlaylistTransitionSerializer implements KSerializer {

    public static final PlaylistTransitionSerializer INSTANCE = new PlaylistTransitionSerializer();

    public static final hm.c1_2 descriptor;

    private PlaylistTransitionSerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast comes before the null checks, so a value of another type fails with
        // ClassCastException.
        PlayerEvent.PlaylistTransition playlistTransition = (PlayerEvent.PlaylistTransition) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(playlistTransition, "value");

        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // Uses encodeSerializableElement rather than the nullable variant, so from is written as a
        // non-null Source.
        compositeEncoder.encodeSerializableElement(descriptor, 0, new PolymorphicSerializer<>(jl.c0_2.a(Source.class), new Annotation[0]), playlistTransition.from);
        // Because to goes through the contextual lookup, a Source serializer registered in the
        // encoder's module takes precedence here, while from always uses the polymorphic one.
        compositeEncoder.encodeSerializableElement(descriptor, 1, new ContextualSerializer<>(jl.c0_2.a(Source.class), new PolymorphicSerializer<>(jl.c0_2.a(Source.class), new Annotation[0]), new KSerializer[0]), playlistTransition.to);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        compositeDecoder.decodeSequentially();
        Object from = null;
        Object to = null;
        boolean reading = true;
        // Bit mask of elements seen: bit 1 for from, bit 2 for to.
        int length = 0;
        block4 :
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                default: {
                    throw new UnknownFieldException(index);
                }
                case -1: {
                    reading = false;
                    continue block4;
                }
                case 0: {
                    from = compositeDecoder.decodeSerializableElement(descriptor, 0, new PolymorphicSerializer<>(jl.c0_2.a(Source.class), new Annotation[0]), from);
                    length |= 1;
                    continue block4;
                }
                // Index 1 has no body here. It drops out of the switch to the to decode after it.
                case 1:

            }
            to = compositeDecoder.decodeSerializableElement(descriptor, 1, new ContextualSerializer<>(jl.c0_2.a(Source.class), new PolymorphicSerializer<>(jl.c0_2.a(Source.class), new Annotation[0]), new KSerializer[0]), to);
            length |= 2;
        }
        compositeDecoder.endStructure(descriptor);
        // both "from" and "to" are required
        if (3 != (length & 3)) {
            ad.k0_2.c(length, 3, descriptor);
            throw null;
        }
        return new PlayerEvent.PlaylistTransition((Source) from, (Source) to);
    }

    static {
        // Both names are marked false, in line with the required mask 3.
        hm.c1_2 pluginGeneratedSerialDescriptor = i3.a_2.a(
                "com.bitmovin.player.api.event.PlayerEvent.PlaylistTransition",
                null, 2,
                "from", false);
        pluginGeneratedSerialDescriptor.j("to", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
