/*
 * Writes Metadata by copying its entries into a list and wrapping that list, together with the
 * start time, in a MetadataSurrogate, which the surrogate's serializer then encodes. The
 * descriptor is taken from that surrogate serializer, so the output has the surrogate's shape.
 * Reading is not supported, and deserialize always throws.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.Metadata;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class MetadataSerializer implements KSerializer {
    public static final MetadataSerializer INSTANCE = new MetadataSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    private MetadataSerializer() {
    }

    @Override // SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        Metadata metadata = (Metadata) value;
        // Entries are copied through get(i) for indices 0 to size - 1, so an empty entry list
        // gives an empty surrogate list.
        int size = metadata.entries.size();
        ArrayList arrayList = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            Metadata.Entry entry = metadata.get(i);
            // A null entry stops serialization with an exception instead of being written.
            Intrinsics.checkNotNull(entry);
            arrayList.add(entry);
        }
        MetadataSurrogate surrogate = new MetadataSurrogate(arrayList, metadata.startTime);
        Objects.requireNonNull(MetadataSurrogate.Companion);
        encoder.encodeSerializableValue(MetadataSurrogate.MetadataSurrogateSerializer.INSTANCE, surrogate);
    }

    @Override // DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserializing Metadata not implemented");
    }

    @Override // SerializationStrategy, DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Reading these static fields initializes the surrogate classes, so the descriptor is
        // already set when it is copied.
        Objects.requireNonNull(MetadataSurrogate.Companion);
        Objects.requireNonNull(MetadataSurrogate.MetadataSurrogateSerializer.INSTANCE);
        descriptor = MetadataSurrogate.MetadataSurrogateSerializer.descriptor;
    }
}
