/*
 * Encodes and decodes a VAST creative as a structure of three elements: id and adId as nullable
 * strings, and universalAdId through a contextual serializer. Both directions address the elements
 * by indices 0, 1 and 2 from the shared descriptor. On decode, a bitmask records which elements
 * appeared. All three must be present, although each may carry null.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.vast.Creative;
import com.bitmovin.player.api.advertising.vast.UniversalAdId;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CreativeSerializer implements KSerializer<Creative> {
    public static final CreativeSerializer INSTANCE = new CreativeSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The elements are registered as not optional, so each key must appear even when its value
        // is null.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.advertising.vast.Creative", null, 3);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("adId", false);
        pluginGeneratedSerialDescriptor.addElement("universalAdId", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private CreativeSerializer() {
    }

    @Override
    public final Creative deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        beginStructure.decodeSequentially();
        Object universalAdId = null;
        String adId = null;
        String id = null;
        boolean decoding = true;
        int seen = 0;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                // The current value is passed in as previousValue, and the value the decoder
                // returns replaces it.
                id = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, id);
                seen |= 1;
            } else if (decodeElementIndex == 1) {
                adId = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, adId);
                seen |= 2;
            } else if (decodeElementIndex != 2) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                // ContextualSerializer looks up the UniversalAdId serializer in the format's
                // serializers module at run time. No fallback is given, so decoding fails if the
                // module has no serializer registered for that class. A new ContextualSerializer
                // is built on each call.
                universalAdId = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, new ContextualSerializer(Reflection.getOrCreateKotlinClass(UniversalAdId.class), null, new KSerializer[0]), universalAdId);
                seen |= 4;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Bits 1, 2 and 4 stand for id, adId and universalAdId. Input {"id":"c1","adId":null}
        // gives seen 3, and 3 & 7 is not 7, so a missing-field exception is thrown for
        // universalAdId. With all three keys present, seen is 7 and the creative is built.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, pluginGeneratedSerialDescriptor);
            throw null;
        }
        return new Creative(id, adId, (UniversalAdId) universalAdId);
    }

    @Override
    public final void serialize(Encoder encoder, Creative creative) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(creative, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // One string serializer is used for both string elements. Null values are written as null
        // rather than left out, which matches the rule on decode that every key is required.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, stringSerializer, creative.getId());
        beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, stringSerializer, creative.getAdId());
        // This uses the same contextual lookup as deserialize, so encoding also needs a
        // UniversalAdId serializer in the module.
        beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, new ContextualSerializer(Reflection.getOrCreateKotlinClass(UniversalAdId.class), null, new KSerializer[0]), creative.getUniversalAdId());
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }
}
