/*
 * Converts a VAST Advertiser to and from a structure with two nullable string elements, name at
 * index 0 and id at index 1. serialize always writes both elements, nulls included. deserialize
 * accepts them in any order, requires both indices to be present, and then builds the Advertiser
 * from them.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.vast.Advertiser;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

public final class AdvertiserSerializer implements KSerializer {

    public static final AdvertiserSerializer INSTANCE = new AdvertiserSerializer();

    public static final hm.c1_2 descriptor;

    private AdvertiserSerializer() {
    }

    static {
        hm.c1_2 pluginGeneratedSerialDescriptorCreate$default = i3.a_2.a("com.bitmovin.player.api.advertising.vast.Advertiser", null, 2, "name", false);
        pluginGeneratedSerialDescriptorCreate$default.j("id", false);
        descriptor = pluginGeneratedSerialDescriptorCreate$default;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Advertiser advertiser = (Advertiser) value;
        hm.c1_2 pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // One StringSerializer instance serves both elements.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Both elements are written even when null, with no default check, which is what lets
        // deserialize require both of them.
        compositeEncoderBeginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, stringSerializer, advertiser.name);
        compositeEncoderBeginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, stringSerializer, advertiser.id);
        compositeEncoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        hm.c1_2 pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeDecoderBeginStructure.decodeSequentially();
        Object nullableSerializableElement = null;
        Object nullableSerializableElement2 = null;
        boolean reading = true;
        int readMask = 0;
        while (reading) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (iDecodeElementIndex != -1) {
                if (iDecodeElementIndex == 0) {
                    // nullableSerializableElement2 holds the name and nullableSerializableElement
                    // holds the id; the constructor below takes name first.
                    nullableSerializableElement2 = compositeDecoderBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, nullableSerializableElement2);
                    readMask |= 1;
                } else {
                    if (iDecodeElementIndex != 1) {
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    nullableSerializableElement = compositeDecoderBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, nullableSerializableElement);
                    readMask |= 2;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Mask 3 covers bits 0 and 1. Example: input with only a name gives readMask 1, and
        // because 1 & 3 is not 3, ad.k0_2.c is called with the mask seen and the mask required.
        if (3 != (readMask & 3)) {
            ad.k0_2.c(readMask, 3, pluginGeneratedSerialDescriptor);
        }
        // The casts match the nullable String elements, so a decoded null passes through as null.
        return new Advertiser((String) nullableSerializableElement2, (String) nullableSerializableElement);
    }
}
