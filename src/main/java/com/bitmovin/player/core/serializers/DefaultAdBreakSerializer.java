/*
 * Converts DefaultAdBreak to and from a structure of four required elements: id as a string,
 * scheduleTime as a double, ads as a list of polymorphic Ad values, and replaceContentDuration as
 * a nullable Double. serialize writes all four every time. deserialize accepts them in any order
 * but rejects input that lacks any one of them, including the nullable duration.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.Ad;
import com.bitmovin.player.core.ads.DefaultAdBreak;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.DoubleSerializer;

public final class DefaultAdBreakSerializer implements KSerializer {

    public static final DefaultAdBreakSerializer INSTANCE = new DefaultAdBreakSerializer();

    public static final hm.c1_2 descriptor;

    private DefaultAdBreakSerializer() {
    }

    static {
        // The names are listed in index order 0 to 3, matching the indices used in serialize and
        // deserialize.
        hm.c1_2 pluginGeneratedSerialDescriptorCreate$default = i3.a_2.a("com.bitmovin.player.advertising.DefaultAdBreak", null, 4, "id", false);
        pluginGeneratedSerialDescriptorCreate$default.j("scheduleTime", false);
        pluginGeneratedSerialDescriptorCreate$default.j("ads", false);
        pluginGeneratedSerialDescriptorCreate$default.j("replaceContentDuration", false);
        descriptor = pluginGeneratedSerialDescriptorCreate$default;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DefaultAdBreak adBreak = (DefaultAdBreak) value;
        hm.c1_2 pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeEncoderBeginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 0, adBreak.id);
        compositeEncoderBeginStructure.encodeDoubleElement(pluginGeneratedSerialDescriptor, 1, adBreak.scheduleTime);
        // The list is written through ArrayListSerializer wrapping a PolymorphicSerializer for Ad,
        // so each ad records its concrete subtype and can be decoded back to it.
        compositeEncoderBeginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, new ArrayListSerializer<>(new PolymorphicSerializer<>(jl.c0_2.a(Ad.class), new Annotation[0])), adBreak.ads);
        // replaceContentDuration is written even when null, so a decoder always finds index 3.
        compositeEncoderBeginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, DoubleSerializer.INSTANCE, adBreak.replaceContentDuration);
        compositeEncoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        hm.c1_2 pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeDecoderBeginStructure.decodeSequentially();
        Object nullableSerializableElement = null;
        Object objDecodeSerializableElement = null;
        boolean reading = true;
        String stringElement = null;
        int readMask = 0;
        double doubleElement = 0.0d;
        while (reading) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (iDecodeElementIndex != -1) {
                if (iDecodeElementIndex == 0) {
                    stringElement = compositeDecoderBeginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    readMask |= 1;
                } else if (iDecodeElementIndex == 1) {
                    doubleElement = compositeDecoderBeginStructure.decodeDoubleElement(pluginGeneratedSerialDescriptor, 1);
                    readMask |= 2;
                } else if (iDecodeElementIndex == 2) {
                    // A fresh list serializer of the same shape is built for decoding; the result
                    // is held as Object and cast to List at construction.
                    objDecodeSerializableElement = compositeDecoderBeginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, new ArrayListSerializer<>(new PolymorphicSerializer<>(jl.c0_2.a(Ad.class), new Annotation[0])), objDecodeSerializableElement);
                    readMask |= 4;
                } else {
                    if (iDecodeElementIndex != 3) {
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    // The nullable Double decoder accepts an explicit null, which still sets bit
                    // 3.
                    nullableSerializableElement = compositeDecoderBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, DoubleSerializer.INSTANCE, nullableSerializableElement);
                    readMask |= 8;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // All four elements are required.
        if (15 != (readMask & 15)) {
            // Example: an ad break whose input leaves out replaceContentDuration gives readMask 7,
            // and 7 is not 15, so the check fails even though that field is nullable.
            ad.k0_2.c(readMask, 15, pluginGeneratedSerialDescriptor);
        }
        // Constructor order is id, scheduleTime, ads, replaceContentDuration, which matches
        // indices 0 to 3.
        return new DefaultAdBreak(stringElement, doubleElement, (List) objDecodeSerializableElement, (Double) nullableSerializableElement);
    }
}
