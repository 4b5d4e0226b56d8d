package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.id3.PrivFrame;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Writes a PrivFrame through PrivFrameSurrogate, copying owner, privateData, id and type; the wire
 * shape is the surrogate's.
 */
public final class PrivFrameSerializer implements em.c_2 {
    public static final PrivFrameSerializer INSTANCE = new PrivFrameSerializer();
    public static final SerialDescriptor descriptor;

    @Override
    public final void b(Encoder encoder, Object o) {
        PrivFrame value = (PrivFrame) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PrivFrameSurrogate surrogate = new PrivFrameSurrogate(value.owner, value.privateData, value.id, value.type);
        encoder.encodeSerializableValue(PrivFrameSurrogate.Serializer.INSTANCE, surrogate);
    }

    @Override
    public final Object c(Decoder decoder) {
        throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserializing PrivFrame not implemented");
    }

    private PrivFrameSerializer() {}

    @Override
    public final SerialDescriptor a() {
        return descriptor;
    }

    static {
        // Reused from the surrogate so the reported descriptor matches what b writes.
        descriptor = (SerialDescriptor) fm.DescriptorAdapter.of(PrivFrameSurrogate.Serializer.descriptor);
    }
}
