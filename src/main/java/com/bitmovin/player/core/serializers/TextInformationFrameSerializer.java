/*
 * Encodes a text information frame by copying four of its fields into a surrogate and delegating
 * to the surrogate's serializer. Decoding is not supported and always throws
 * UnsupportedOperationException.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.id3.TextInformationFrame;

import em.KSerializer;
import fm.SerialDescriptor;
import gm.Decoder;
import gm.Encoder;
import hm.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

public final class TextInformationFrameSerializer implements KSerializer {
    public static final TextInformationFrameSerializer INSTANCE = new TextInformationFrameSerializer();
    /**
     * Reuses the surrogate serializer's descriptor, so the shape this serializer declares is the
     * surrogate's.
     */
    public static final hm.c1_2 descriptor = TextInformationFrameSurrogate.TextInformationFrameSurrogateSerializer.descriptor;

    private TextInformationFrameSerializer() {
    }

    @Override
    public Void deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Always throws after the null check; the Void return type means no value is ever
        // returned.
        throw new UnsupportedOperationException("Deserializing of TextInformationFrame not implemented");
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Encodes the frame through its serializable surrogate.
    @Override
    public void serialize(Encoder encoder, Object value) {
        TextInformationFrame textInformationFrame = (TextInformationFrame) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(textInformationFrame, "value");
        // Arguments are positional. description, value, id and type must match the order of the
        // surrogate constructor's parameters.
        TextInformationFrameSurrogate textInformationFrameSurrogate = new TextInformationFrameSurrogate(textInformationFrame.description, textInformationFrame.value, textInformationFrame.id, textInformationFrame.type);
        // Through encodeSerializableValue, the output is exactly the surrogate serializer's
        // structure.
        encoder.encodeSerializableValue(TextInformationFrameSurrogate.TextInformationFrameSurrogateSerializer.INSTANCE, textInformationFrameSurrogate);
    }
}
