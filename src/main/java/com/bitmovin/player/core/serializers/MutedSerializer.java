/*
 * Handles PlayerEvent.Muted, which carries no data, as an empty structure. The descriptor is built
 * directly with zero elements. serialize opens and closes a structure on it. deserialize accepts
 * only an empty structure and returns a fresh Muted instance.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.UnknownFieldException;

public final class MutedSerializer implements KSerializer {

    public final static MutedSerializer INSTANCE = new MutedSerializer();

    /**
     * Zero elements, so an encoder writes nothing between the start and the end of the structure.
     */
    public final static PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Muted", null, 0);

    private MutedSerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return MutedSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, final Object obj) {

        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // The cast still runs, so an object of another type fails with ClassCastException before
        // anything is written.
        Intrinsics.checkNotNullParameter((PlayerEvent.Muted) obj, "value");

        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        // beginStructure and endStructure are paired on the same descriptor even with no elements,
        // so a format such as JSON produces an empty object.
        encoder.beginStructure(pluginGeneratedSerialDescriptor).endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {

        Intrinsics.checkNotNullParameter(decoder, "decoder");

        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeDecoder.decodeSequentially();

        // the event has no elements, so any index other than the end marker is unknown
        boolean running = true;
        while (running) {
            final int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                running = false;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // A new instance is created on each call; decoded events are not shared.
        return new PlayerEvent.Muted();
    }
}
