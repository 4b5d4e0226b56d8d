/*
 * Encodes a CommentFrame by copying its language, description, text, id and type into a
 * CommentFrameSurrogate and delegating to the surrogate's serializer, so the output has the
 * surrogate's five-string structure.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.id3.CommentFrame;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class CommentFrameSerializer implements KSerializer {
    /**
     * Shared instance; the constructor is private, so callers use this one.
     */
    public static final CommentFrameSerializer INSTANCE = new CommentFrameSerializer();
    public static final hm.c1_2 descriptor;

    @Override
    public final void serialize(Encoder encoder, Object o) {
        CommentFrame value = (CommentFrame) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // The surrogate's constructor checks each of the five values for null, so a CommentFrame
        // with any null field throws here before the encoder is touched.
        CommentFrameSurrogate surrogate = new CommentFrameSurrogate(value.language, value.description, value.text, value.id, value.type);
        encoder.encodeSerializableValue(CommentFrameSurrogate.Serializer.INSTANCE, surrogate);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserializing CommentFrame not implemented");
    }

    private CommentFrameSerializer() {}

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Shared with the surrogate's serializer so the descriptor reported here matches what serialize
        // writes.
        descriptor = CommentFrameSurrogate.Serializer.descriptor;
    }
}
