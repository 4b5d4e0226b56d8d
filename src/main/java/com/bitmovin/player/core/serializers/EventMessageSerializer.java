/*
 * Writes an EventMessage by copying its six values into an EventMessageSurrogate and encoding that
 * with the surrogate's nested serializer. The descriptor is the same object as the surrogate
 * serializer's, so it always describes what serialize writes. deserialize ends in a throw, which
 * leaves this serializer write-only.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.emsg.EventMessage;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class EventMessageSerializer implements KSerializer {

    public final static EventMessageSerializer INSTANCE = new EventMessageSerializer();

    public final static PluginGeneratedSerialDescriptor descriptor;

    static
    {
        Objects.requireNonNull(EventMessageSurrogate.Companion);
        Objects.requireNonNull(EventMessageSurrogate.EventMessageSerializer.INSTANCE);
        // Borrowed from the surrogate's serializer, so the element list follows whatever the
        // surrogate declares.
        descriptor = EventMessageSurrogate.EventMessageSerializer.descriptor;
    }


    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }


    @Override
    public final void serialize(final Encoder encoder, final Object obj) {
        EventMessage message = (EventMessage) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(message, "value");

        // written through the surrogate's generated serializer
        final EventMessageSurrogate eventMessageSurrogate = new EventMessageSurrogate(message.a, message.b_4, message.c, message.d, message.e, message.f);
        // The values a, b_4, c, d, e and f go into the surrogate constructor by position, so their
        // order must match its parameters.
        Objects.requireNonNull(EventMessageSurrogate.Companion);
        encoder.encodeSerializableValue(EventMessageSurrogate.EventMessageSerializer.INSTANCE, eventMessageSurrogate);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {

        // Every call ends in a throw, so an EventMessage cannot be read back with this serializer.
        throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserializing EventMessage not implemented");
    }

    private EventMessageSerializer() {
    }
}
