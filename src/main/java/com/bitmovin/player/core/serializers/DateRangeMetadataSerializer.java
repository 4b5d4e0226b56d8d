/*
 * Writes DateRangeMetadata by copying its eight values into a DateRangeMetadataSurrogate and
 * handing that to the surrogate's own serializer. The descriptor reported here is the surrogate
 * serializer's descriptor, so the declared shape and the encoded form agree. Reading is not
 * supported, and deserialize ends in a throw.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DateRangeMetadataSerializer implements KSerializer {

    public final static DateRangeMetadataSerializer INSTANCE = new DateRangeMetadataSerializer();

    public final static PluginGeneratedSerialDescriptor descriptor;

    private DateRangeMetadataSerializer() {}

    static
    {
        Objects.requireNonNull(DateRangeMetadataSurrogate.Companion);
        Objects.requireNonNull(DateRangeMetadataSurrogate.DateRangeMetadataSerializer.INSTANCE);
        // Taken from the surrogate's nested serializer rather than built here, so any change to
        // the surrogate's elements changes this descriptor too.
        descriptor = DateRangeMetadataSurrogate.DateRangeMetadataSerializer.descriptor;
    }


    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }


    @Override
    public final void serialize(final Encoder encoder, final Object obj) {
        DateRangeMetadata metadata = (DateRangeMetadata) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(metadata, "value");

        // written through the surrogate's generated serializer
        final DateRangeMetadataSurrogate dateRangeMetadataSurrogate = new DateRangeMetadataSurrogate(metadata.a, metadata.b_4, metadata.c, metadata.d, metadata.e, metadata.f, metadata.g, metadata.h);
        // The metadata values a, b_4 and c through h are passed to the surrogate constructor by
        // position, so their order must match that constructor's parameters.
        Objects.requireNonNull(DateRangeMetadataSurrogate.Companion);
        encoder.encodeSerializableValue(DateRangeMetadataSurrogate.DateRangeMetadataSerializer.INSTANCE, dateRangeMetadataSurrogate);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {

        // Every call ends in a throw, so DateRangeMetadata cannot be decoded with this serializer.
        throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserializing DateRangeMetadata not implemented");
    }
}
