/*
 * Serializes an AttachableSource by copying its sourceId and config into a SourceSurrogate2 and
 * delegating to that surrogate's serializer, whose descriptor this class also reports. deserialize
 * always throws, so this serializer only writes.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.core.playback.AttachableSource;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DefaultSourceSerializer implements KSerializer {

    public static final DefaultSourceSerializer INSTANCE = new DefaultSourceSerializer();

    public static final hm.c1_2 DESCRIPTOR;

    static {
        // These checks require the surrogate's companion and serializer instance to be non-null
        // before their descriptor is taken.
        Objects.requireNonNull(SourceSurrogate2.Companion);
        Objects.requireNonNull(SourceSurrogate2.Serializer.INSTANCE);
        // Shares the surrogate's descriptor, so it describes exactly what serialize writes.
        DESCRIPTOR = SourceSurrogate2.Serializer.descriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    private DefaultSourceSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        AttachableSource value = (AttachableSource) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Only sourceId and config are carried into the surrogate; no other state of the source
        // reaches the output.
        SourceSurrogate2 surrogate = new SourceSurrogate2(value.sourceId, value.config);
        Objects.requireNonNull(SourceSurrogate2.Companion);
        encoder.encodeSerializableValue(SourceSurrogate2.Serializer.INSTANCE, surrogate);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // Always throws; an AttachableSource is never read back through this serializer.
        throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserializing DefaultSource not implemented");
    }
}
