/*
 * Encodes a PrivFrame by copying its owner, private data, id and type into a PrivFrameSurrogate
 * and delegating to that surrogate's serializer, so the output takes the surrogate's structure.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.id3.PrivFrame;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class PrivFrameSerializer implements KSerializer {
    /**
     * Single shared instance; the private constructor prevents others.
     */
    public static final PrivFrameSerializer INSTANCE = new PrivFrameSerializer();
    public static final SerialDescriptor descriptor;

    @Override
    public final void serialize(Encoder encoder, Object o) {
        PrivFrame value = (PrivFrame) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Values are passed as they are, with no conversion; the surrogate's serializer decides
        // how privateData is written.
        PrivFrameSurrogate surrogate = new PrivFrameSurrogate(value.owner, value.privateData, value.id, value.type);
        encoder.encodeSerializableValue(PrivFrameSurrogate.Serializer.INSTANCE, surrogate);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserializing PrivFrame not implemented");
    }

    private PrivFrameSerializer() {}

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Reused from the surrogate so the reported descriptor matches what serialize writes.
        descriptor = (SerialDescriptor) fm.DescriptorAdapter.of(PrivFrameSurrogate.Serializer.descriptor);
    }
}
