package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.metadata.Metadata;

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

/**
 * Serializer for PlayerEvent.Metadata with two required elements, "metadata" at index 0 and "type"
 * at index 1.
 */
public final class PlayerEventMetadataSerializer implements KSerializer<PlayerEvent.Metadata> {
    public static final PlayerEventMetadataSerializer INSTANCE = new PlayerEventMetadataSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // No generated serializer is attached to the descriptor; this object does the encoding and
        // decoding itself.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Metadata", null, 2);
        pluginGeneratedSerialDescriptor.addElement("metadata", false);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private PlayerEventMetadataSerializer() {
    }

    @Override
    public final PlayerEvent.Metadata deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        beginStructure.decodeSequentially();
        Object metadata = null;
        String type = null;
        boolean decoding = true;
        int seen = 0;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                // The Metadata serializer is looked up in the serializers module at runtime. With
                // no registration and no fallback, decoding fails here.
                metadata = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, new ContextualSerializer(Reflection.getOrCreateKotlinClass(Metadata.class), null, new KSerializer[0]), metadata);
                seen |= 1;
            } else if (decodeElementIndex != 1) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                type = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                seen |= 2;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Both bits 1 and 2 are required. For example, seen 1 means "type" was absent, and a
        // missing-field exception is thrown.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, pluginGeneratedSerialDescriptor);
            throw null;
        }
        return new PlayerEvent.Metadata((Metadata) metadata, type);
    }

    @Override
    public final void serialize(Encoder encoder, PlayerEvent.Metadata metadata) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(metadata, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Encoding uses the same contextual lookup, so the module must register Metadata for both
        // directions.
        beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, new ContextualSerializer(Reflection.getOrCreateKotlinClass(Metadata.class), null, new KSerializer[0]), metadata.getMetadata());
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 1, metadata.getType());
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }
}
