/*
 * Converts a UniversalAdId to and from a two-element structure of nullable strings, idRegistry and
 * value. serialize writes both elements every time, null or not. deserialize reads them in decoder
 * order through StringSerializer, tracks them in a bit mask, and requires both to be present
 * before building the object. An element that is present but holds null is accepted; only a
 * missing element makes decoding fail.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.vast.UniversalAdId;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

public final class UniversalAdIdSerializer implements KSerializer {

    public static final UniversalAdIdSerializer INSTANCE = new UniversalAdIdSerializer();

    public static final hm.c1_2 descriptor;

    private UniversalAdIdSerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast comes before the null checks, so a value of another type fails with
        // ClassCastException before checkNotNullParameter runs.
        UniversalAdId universalAdId = (UniversalAdId) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(universalAdId, "value");

        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // One string serializer serves both elements, and the decoder reads both with the same
        // StringSerializer.INSTANCE.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Written even when idRegistry is null, because leaving it out would make the decode fail
        // on the required mask.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, stringSerializer, universalAdId.idRegistry);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, stringSerializer, universalAdId.value);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        compositeDecoder.decodeSequentially();
        Object idRegistry = null;
        Object idValue = null;
        boolean reading = true;
        // Bit mask of elements seen: bit 1 for idRegistry, bit 2 for value.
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
                    idRegistry = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, idRegistry);
                    length |= 1;
                    continue block4;
                }
                // Index 1 has no body here. It falls out of the switch to the value decode after
                // it.
                case 1:

            }
            idValue = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, idValue);
            length |= 2;
        }
        compositeDecoder.endStructure(descriptor);
        // both "idRegistry" and "value" are required
        if (3 != (length & 3)) {
            ad.k0_2.c(length, 3, descriptor);
            throw null;
        }
        return new UniversalAdId((String) idRegistry, (String) idValue);
    }

    static {
        // Both names are marked false, in line with the required mask 3 in deserialize.
        hm.c1_2 pluginGeneratedSerialDescriptor = i3.a_2.a(
                "com.bitmovin.player.api.advertising.vast.UniversalAdId", null, 2, "idRegistry", false);
        pluginGeneratedSerialDescriptor.j("value", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
