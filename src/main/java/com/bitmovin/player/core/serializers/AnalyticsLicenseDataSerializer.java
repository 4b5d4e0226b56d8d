/*
 * Turns an AnalyticsLicenseData into a one-element structure and back. The single element, key,
 * sits at index 0 and is written and read as a nullable string. The constructor is private, so
 * INSTANCE is the only object, and serialize, deserialize and getDescriptor all share the static
 * DESCRIPTOR, so both directions agree on the layout. deserialize rejects any element index other
 * than 0 and returns nothing unless key was present in the input, even if its value was null.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.data.AnalyticsLicenseData;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

public final class AnalyticsLicenseDataSerializer implements KSerializer {
    public static final AnalyticsLicenseDataSerializer INSTANCE;
    public static final hm.c1_2 DESCRIPTOR = i3.a_2.a("com.bitmovin.player.api.event.data.AnalyticsLicenseData", null, 1, "key", false);

    static {
        // DESCRIPTOR's initializer is declared above this block, so it has already run when
        // INSTANCE is assigned here.
        AnalyticsLicenseDataSerializer analyticsLicenseDataSerializer = new AnalyticsLicenseDataSerializer();
        INSTANCE = analyticsLicenseDataSerializer;
    }

    private AnalyticsLicenseDataSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        AnalyticsLicenseData value = (AnalyticsLicenseData) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        hm.c1_2 pluginGeneratedSerialDescriptor = DESCRIPTOR;
        CompositeEncoder composite = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // key is written with the string serializer through encodeNullableSerializableElement and
        // read back through decodeNullableSerializableElement with the same serializer, so the two
        // calls must stay paired.
        composite.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, value.key);
        composite.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 pluginGeneratedSerialDescriptor = DESCRIPTOR;
        CompositeDecoder composite = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        composite.decodeSequentially();
        // key starts as null and is passed back into decodeNullableSerializableElement as the
        // previous value; a decoded null is a valid result, so only seen, not key, tells whether
        // the element appeared.
        Object key = null;
        boolean decoding = true;
        int seen = 0;
        while (decoding) {
            int index = composite.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                key = composite.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, key);
                // If the input carries key twice, the second read replaces the first and the bit
                // simply stays set.
                seen |= 1;
            }
        }
        composite.endStructure(pluginGeneratedSerialDescriptor);
        // Each bit of seen marks a required element that was read.
        if (1 != (seen & 1)) {
            // Example: an input with no elements leaves seen at 0, and 0 & 1 = 0, so this branch
            // runs and the method never returns normally.
            ad.k0_2.c(seen, 1, pluginGeneratedSerialDescriptor);
            throw null;
        }
        return new AnalyticsLicenseData((String) key);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
