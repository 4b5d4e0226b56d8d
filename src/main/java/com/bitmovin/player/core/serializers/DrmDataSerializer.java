/*
 * Converts DrmData to and from a structure with two elements: "data" as a byte array at index 0
 * and "type" as an enum at index 1. Both elements are required. deserialize tracks which ones it
 * read in a bit mask and throws a missing-field exception unless both bits are set. serialize and
 * deserialize share the descriptor from the static block, and its element order defines these
 * indices.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.drm.DrmData;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import serialization.PluginGeneratedSerialDescriptorFactory;

public final class DrmDataSerializer implements KSerializer {
    public static final DrmDataSerializer INSTANCE = new DrmDataSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    private DrmDataSerializer() {
    }

    @Override // SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        DrmData drmData = (DrmData) value;
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        beginStructure.encodeSerializableElement(descriptor2, 0, ByteArraySerializer.INSTANCE, drmData.data);
        // The enum serializer is built from DrmData.Type.values() under a serial name that matches
        // the one used when decoding, so both sides agree on the enum descriptor. A new enum
        // serializer is created on each call.
        beginStructure.encodeSerializableElement(descriptor2, 1, new EnumSerializer("com.bitmovin.player.api.drm.DrmData.Type", DrmData.Type.values()), drmData.type);
        beginStructure.endStructure(descriptor2);
    }

    @Override // DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // The result is discarded, so decoding always goes through the index loop, whatever the
        // element order.
        beginStructure.decodeSequentially();
        Object type = null;
        boolean reading = true;
        int seen = 0;
        Object data = null;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                data = beginStructure.decodeSerializableElement(descriptor2, 0, ByteArraySerializer.INSTANCE, data);
                // Bit 1 marks "data" and bit 2 marks "type".
                seen |= 1;
            } else if (decodeElementIndex != 1) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                type = beginStructure.decodeSerializableElement(descriptor2, 1, new EnumSerializer("com.bitmovin.player.api.drm.DrmData.Type", DrmData.Type.values()), type);
                seen |= 2;
            }
        }
        beginStructure.endStructure(descriptor2);
        // Both bits are required. For input with only "data", seen is 1, and since 1 & 3 = 1 the
        // exception reports "type" as missing.
        if (3 == (seen & 3)) {
            // These casts hold because each slot is filled only by its own element's serializer.
            return new DrmData((byte[]) data, (DrmData.Type) type);
        }
        PluginExceptionsKt.throwMissingFieldException(seen, 3, descriptor2);
        throw null;
    }

    @Override // SerializationStrategy, DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PluginGeneratedSerialDescriptor builtSerialDescriptor = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.drm.DrmData", null, 2, "data", false);
        // Added after "data", so "type" gets index 1. false marks it as required.
        builtSerialDescriptor.addElement("type", false);
        descriptor = builtSerialDescriptor;
    }
}
