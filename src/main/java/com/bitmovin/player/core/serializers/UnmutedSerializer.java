/*
 * Serializes the player's unmuted event as an empty structure and creates a new event from one.
 * Neither direction carries any data. Encoding emits only the opening and closing of the
 * structure, and decoding rejects any element it is handed.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UnmutedSerializer implements KSerializer<PlayerEvent.Unmuted> {
    public static final UnmutedSerializer INSTANCE = new UnmutedSerializer();
    /**
     * Zero elements, so no index is valid when decoding.
     */
    public static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Unmuted", null, 0);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private UnmutedSerializer() {
    }

    @Override
    public final PlayerEvent.Unmuted deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        beginStructure.decodeSequentially();
        // Only -1 (CompositeDecoder.DECODE_DONE) is accepted. Any other index throws before
        // endStructure is called.
        int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
        if (decodeElementIndex != -1) {
            throw new UnknownFieldException(decodeElementIndex);
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // The event is built without reading any values, so every decode returns a separate
        // instance.
        return new PlayerEvent.Unmuted();
    }

    @Override
    public final void serialize(Encoder encoder, PlayerEvent.Unmuted unmuted) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(unmuted, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        // Nothing is written between opening and closing the structure, matching the empty
        // descriptor.
        encoder.beginStructure(pluginGeneratedSerialDescriptor).endStructure(pluginGeneratedSerialDescriptor);
    }
}
