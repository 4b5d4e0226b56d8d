/*
 * Converts a PlayerEvent.CastWaitingForDevice to and from a structure with one required element,
 * "castPayload", at index 0. The element goes through a ContextualSerializer for CastPayload with
 * no fallback. serialize always writes the element. deserialize fails unless the decoder reported
 * index 0 before the end marker.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.data.CastPayload;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class CastWaitingForDeviceSerializer implements KSerializer {

    /**
     * Single shared instance; the constructor is private.
     */
    public static final CastWaitingForDeviceSerializer INSTANCE = new CastWaitingForDeviceSerializer();

    /**
     * Declares one element, "castPayload", used as index 0 in both directions.
     */
    public static final hm.c1_2 DESCRIPTOR = i3.a_2.a("com.bitmovin.player.api.event.PlayerEvent.CastWaitingForDevice", null, 1, "castPayload", false);

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    private CastWaitingForDeviceSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        PlayerEvent.CastWaitingForDevice value = (PlayerEvent.CastWaitingForDevice) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        hm.c1_2 serialDescriptor = DESCRIPTOR;

        CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
        // Uses the non-nullable element call, with the same contextual CastPayload serializer that
        // deserialize builds.
        structure.encodeSerializableElement(serialDescriptor, 0, new ContextualSerializer<>(jl.c0_2.a(CastPayload.class), null, new KSerializer[0]), value.castPayload);
        structure.endStructure(serialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 serialDescriptor = DESCRIPTOR;
        CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
        structure.decodeSequentially();
        Object obj = null;
        boolean decodeSequentially = true;
        int fieldMask = 0;
        // Loops until the decoder returns -1. Index 0 sets bit 1 of fieldMask, and any other index
        // throws UnknownFieldException.
        while (decodeSequentially) {
            int decodeElementIndex = structure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                decodeSequentially = false;
            } else if (decodeElementIndex == 0) {
                obj = structure.decodeSerializableElement(serialDescriptor, 0, new ContextualSerializer<>(jl.c0_2.a(CastPayload.class), null, new KSerializer[0]), obj);
                fieldMask |= 1;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }

        structure.endStructure(serialDescriptor);
        // With no index 0 in the input, fieldMask is 0 and 1 != (0 & 1), so decoding fails here.
        if (1 != (fieldMask & 1)) {
            ad.k0_2.c(fieldMask, 1, serialDescriptor);
            throw null;
        }
        // Only reached with bit 1 set, so obj holds the decoded CastPayload.
        return new PlayerEvent.CastWaitingForDevice((CastPayload) obj);
    }
}
