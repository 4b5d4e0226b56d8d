/*
 * Converts SourceEvent.MetadataParsed to and from a structure with two required elements: the
 * metadata payload at index 0 and its type string at index 1. The payload goes through a
 * contextual serializer with no fallback, so the serializers module in use must supply a Metadata
 * serializer in both directions. deserialize records each element it reads in a bit mask and
 * builds the event only when both are present.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.metadata.Metadata;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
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
import serialization.PluginGeneratedSerialDescriptorFactory;

public final class MetadataParsedSerializer implements KSerializer {
    public static final MetadataParsedSerializer INSTANCE = new MetadataParsedSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    private MetadataParsedSerializer() {
    }

    @Override // SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        KClass kotlinClass;
        SourceEvent.MetadataParsed metadataParsed = (SourceEvent.MetadataParsed) value;
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // Metadata has no fixed serializer here. It is looked up in the serializers module when
        // encoding, and encoding fails if none is registered.
        kotlinClass = Reflection.getOrCreateKotlinClass(Metadata.class);
        beginStructure.encodeSerializableElement(descriptor2, 0, new ContextualSerializer<>(kotlinClass, null, new KSerializer[0]), metadataParsed.metadata);
        // type is written as a plain string, so it must be non-null.
        beginStructure.encodeStringElement(descriptor2, 1, metadataParsed.type);
        beginStructure.endStructure(descriptor2);
    }

    @Override // DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        KClass kotlinClass;
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // The result is discarded, so the index loop below always drives decoding.
        beginStructure.decodeSequentially();
        Object metadata = null;
        boolean reading = true;
        int seen = 0;
        String type = null;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                // This is the same contextual lookup as in serialize, so reading and writing use
                // the same registered Metadata serializer.
                kotlinClass = Reflection.getOrCreateKotlinClass(Metadata.class);
                metadata = beginStructure.decodeSerializableElement(descriptor2, 0, new ContextualSerializer<>(kotlinClass, null, new KSerializer[0]), metadata);
                seen |= 1;
            } else if (decodeElementIndex != 1) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                type = beginStructure.decodeStringElement(descriptor2, 1);
                seen |= 2;
            }
        }
        beginStructure.endStructure(descriptor2);
        // For example, input with metadata but no type leaves seen = 1. Since 1 & 3 != 3, a
        // missing-field exception names "type".
        if (3 == (seen & 3)) {
            return new SourceEvent.MetadataParsed((Metadata) metadata, type);
        }
        PluginExceptionsKt.throwMissingFieldException(seen, 3, descriptor2);
        throw null;
    }

    @Override // SerializationStrategy, DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // "type" is added next, at index 1. Both elements are marked as required.
        PluginGeneratedSerialDescriptor builtSerialDescriptor = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.event.SourceEvent.MetadataParsed", null, 2, "metadata", false);
        builtSerialDescriptor.addElement("type", false);
        descriptor = builtSerialDescriptor;
    }
}
