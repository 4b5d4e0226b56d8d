/*
 * Converts a ClearKeyConfigEntry to and from a structure with a required string key and an
 * optional, nullable string kid. serialize writes key with encodeStringElement and writes kid
 * through StringSerializer only when needed. deserialize reads elements in decoder order and
 * tracks them in a bit mask. It insists on key and fills an absent kid with null.
 */
package com.bitmovin.player.core.serializers;

import android.annotation.TargetApi;

import com.bitmovin.player.api.drm.ClearKeyConfigEntry;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

@TargetApi(21)
public final class ClearKeyConfigEntrySerializer implements KSerializer {

    public static final ClearKeyConfigEntrySerializer INSTANCE = new ClearKeyConfigEntrySerializer();

    public static final hm.c1_2 descriptor;

    private ClearKeyConfigEntrySerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ClearKeyConfigEntry clearKeyConfigEntry = (ClearKeyConfigEntry) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(clearKeyConfigEntry, "value");

        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // key is written every time, because deserialize fails when bit 1 is missing.
        compositeEncoder.encodeStringElement(descriptor, 0, clearKeyConfigEntry.key);
        // kid is left out only when it is null and shouldEncodeElementDefault(descriptor) is false.
        // The decoder turns an absent kid back into null, so leaving it out loses nothing.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || clearKeyConfigEntry.kid != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, clearKeyConfigEntry.kid);
        }
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        compositeDecoder.decodeSequentially();
        String key = null;
        Object kid = null;
        boolean reading = true;
        // Bit mask of elements seen: bit 1 for key, bit 2 for kid.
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
                    key = compositeDecoder.decodeStringElement(descriptor, 0);
                    length |= 1;
                    continue block4;
                }
                // Index 1 has no body here. It falls through to the kid decode after the switch.
                case 1:

            }
            // kid is decoded as nullable, so an explicit null in the input ends up the same as an
            // absent kid.
            kid = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, kid);
            length |= 2;
        }
        compositeDecoder.endStructure(descriptor);
        // "key" is required
        if (1 != (length & 1)) {
            ad.k0_2.c(length, 1, descriptor);
            throw null;
        }
        Object presentKid = 0 != (length & 2) ? kid : null;
        return new ClearKeyConfigEntry(key, (String) presentKid);
    }

    static {
        // key is marked false and kid true, matching the required mask 1 that deserialize checks.
        hm.c1_2 pluginGeneratedSerialDescriptor = i3.a_2.a(
                "com.bitmovin.player.api.drm.ClearKeyConfigEntry",
                null, 2,
                "key", false);
        pluginGeneratedSerialDescriptor.j("kid", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
