/*
 * Encodes ScteMessage by copying its parsed time signal, binary data and time position into a
 * ScteMessageSurrogate and delegating to that surrogate's serializer. The descriptor is taken from
 * the surrogate, so the wire format is the surrogate's.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.scte.ScteMessage;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ScteMessageSerializer implements KSerializer {

    public static final ScteMessageSerializer INSTANCE = new ScteMessageSerializer();

    public static final hm.c1_2 descriptor;

    private ScteMessageSerializer() {
    }

    static {
        descriptor = ScteMessageSurrogate.ScteMessageSurrogateSerializer.descriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ScteMessage message = (ScteMessage) value;
        // The argument order must match the surrogate constructor: parsed signal, binary data,
        // then time position.
        ScteMessageSurrogate surrogate = new ScteMessageSurrogate(message.timeSignalParsed, message.binaryData, message.timePosition);
        encoder.encodeSerializableValue(ScteMessageSurrogate.ScteMessageSurrogateSerializer.INSTANCE, surrogate);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserializing ScteMessageSurrogate not implemented");
    }
}
