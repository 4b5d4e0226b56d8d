/*
 * Converts a PlayerEvent.TimeChanged to and from a structure with one required double element,
 * "time", at index 0. serialize always writes the element. deserialize reads indexes until the end
 * marker, records index 0 in fieldMask, and fails unless that bit is set. The shared DESCRIPTOR
 * fixes the element's index for both directions.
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

public final class TimeChangedSerializer implements KSerializer {

    public static final TimeChangedSerializer INSTANCE = new TimeChangedSerializer();

    /**
     * Declares one element, "time", used as index 0.
     */
    public static final hm.c1_2 DESCRIPTOR = i3.a_2.a("com.bitmovin.player.api.event.PlayerEvent.TimeChanged", null, 1, "time", false);

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    private TimeChangedSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        PlayerEvent.TimeChanged value = (PlayerEvent.TimeChanged) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        hm.c1_2 serialDescriptor = DESCRIPTOR;

        CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
        // time is written as a double, so fractional values such as 12.5 keep their fraction.
        structure.encodeDoubleElement(serialDescriptor, 0, value.time);
        structure.endStructure(serialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 serialDescriptor = DESCRIPTOR;

        CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
        structure.decodeSequentially();
        // 0.0 is only a placeholder; input without index 0 is rejected below, so this default is
        // never returned.
        double time = 0.0d;
        boolean decodeSequentially = true;
        int fieldMask = 0;
        // Loops until the decoder returns -1. Index 0 sets bit 1 of fieldMask, and any other index
        // throws UnknownFieldException.
        while (decodeSequentially) {
            int decodeElementIndex = structure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                decodeSequentially = false;
            } else if (decodeElementIndex == 0) {
                time = structure.decodeDoubleElement(serialDescriptor, 0);
                fieldMask |= 1;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }

        structure.endStructure(serialDescriptor);
        // If time was absent, fieldMask is 0 and 1 != (0 & 1), so decoding fails here instead of
        // returning an event.
        if (1 != (fieldMask & 1)) {
            ad.k0_2.c(fieldMask, 1, serialDescriptor);
            throw null;
        }
        return new PlayerEvent.TimeChanged(time);
    }
}
