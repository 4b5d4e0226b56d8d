/*
 * Converts PlayerEvent.Ready, an event that carries no data, to and from an empty structure.
 * serialize opens and closes a structure with zero elements. deserialize accepts only the end
 * marker and returns a new Ready, so any element in the input makes it fail. The descriptor has no
 * elements and no generated serializer attached.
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

public final class ReadySerializer implements KSerializer {
    public static final ReadySerializer INSTANCE = new ReadySerializer();
    public static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Ready", null, 0);

    private ReadySerializer() {
    }

    @Override // SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // The cast only checks that the value is a Ready, and nothing is read from it.
        PlayerEvent.Ready ready = (PlayerEvent.Ready) value;
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        // Nothing sits between begin and end, so with JSON the output is {}.
        encoder.beginStructure(descriptor2).endStructure(descriptor2);
    }

    @Override // DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        beginStructure.decodeSequentially();
        boolean reading = true;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            // Any index other than -1 names an element that the empty descriptor cannot have.
            if (decodeElementIndex != -1) {
                throw new UnknownFieldException(decodeElementIndex);
            }
            reading = false;
        }
        beginStructure.endStructure(descriptor2);
        // A fresh instance is returned each time, since the event holds no state to restore.
        return new PlayerEvent.Ready();
    }

    @Override // SerializationStrategy, DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
