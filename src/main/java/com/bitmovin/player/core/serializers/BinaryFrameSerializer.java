/*
 * Encodes an ID3 BinaryFrame by copying its data, id and type into a BinaryFrameSurrogate and
 * delegating to that surrogate's serializer. The serial form and the descriptor are therefore
 * exactly the surrogate's. Decoding is not supported and always ends in an exception.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.id3.BinaryFrame;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class BinaryFrameSerializer implements KSerializer {
    public static final BinaryFrameSerializer INSTANCE = new BinaryFrameSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        Objects.requireNonNull(BinaryFrameSurrogate.Companion);
        Objects.requireNonNull(BinaryFrameSurrogate.BinaryFrameSurrogateSerializer.INSTANCE);
        // Reuses the surrogate serializer's descriptor, so getDescriptor reports the surrogate's
        // element layout rather than one of its own.
        descriptor = BinaryFrameSurrogate.BinaryFrameSurrogateSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        BinaryFrame frame = (BinaryFrame) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(frame, "value");
        // Only data, id and type reach the output; any other state of the frame is not written.
        BinaryFrameSurrogate surrogate = new BinaryFrameSurrogate(frame.data, frame.id, frame.type);
        Objects.requireNonNull(BinaryFrameSurrogate.Companion);
        encoder.encodeSerializableValue(BinaryFrameSurrogate.BinaryFrameSurrogateSerializer.INSTANCE, surrogate);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Any attempt to decode a BinaryFrame ends here with an exception.
        throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserializing of BinaryFrame not implemented");
    }

    private BinaryFrameSerializer() {}

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
