/*
 * Writes and reads a SeekPosition as a two-element structure: the Source it refers to and a time
 * as a double. Source is handled by a ContextualSerializer, which looks up a Source serializer in
 * the format's module and otherwise falls back to a polymorphic serializer for Source. serialize
 * and deserialize each build their own instance of that serializer. deserialize collects both
 * elements in either order and tracks them in a two-bit mask. It constructs the SeekPosition only
 * after both have been seen.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.data.SeekPosition;
import com.bitmovin.player.api.source.Source;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SeekPositionSerializer implements KSerializer {
    public static final SeekPositionSerializer INSTANCE = new SeekPositionSerializer();
    /**
     * Describes source at index 0 and time at index 1, and getDescriptor returns this value.
     */
    public static final hm.c1_2 descriptor;

    static {
        // Element order fixes the indices: source is 0 and time is 1. serialize and deserialize rely on this order.
        hm.c1_2 generatedDescriptor = serializing.DescriptorFactory.create("com.bitmovin.player.api.event.data.SeekPosition", null, 2, "source", false);
        generatedDescriptor.j("time", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SeekPosition position = (SeekPosition) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(position, "value");
        hm.c1_2 descriptor = SeekPositionSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // If the format's serializers module has a contextual serializer for Source, that
        // serializer is used. Otherwise the polymorphic fallback writes the value, which needs the
        // concrete Source class registered for polymorphic use.
        compositeEncoder.encodeSerializableElement(descriptor, 0,
                new ContextualSerializer<>(jl.c0_2.a(Source.class), new PolymorphicSerializer<>(jl.c0_2.a(Source.class), new Annotation[0]),
                new KSerializer[0]), position.source);
        // time is written as a primitive double element, so it has no null form.
        compositeEncoder.encodeDoubleElement(descriptor, 1, position.time);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 descriptor = SeekPositionSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        compositeDecoder.decodeSequentially();
        // time starts at 0.0 only as a placeholder. The presence check below rejects input in
        // which the time element was never read.
        double time = 0.0;
        Object source = null;
        int reading = 1;
        int seenFields = 0;
        while (reading != 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Indices other than 0 and 1 are rejected.
                        throw new UnknownFieldException(index);
                    }
                    time = compositeDecoder.decodeDoubleElement(descriptor, 1);
                    seenFields |= 2;
                    continue;
                }
                source = compositeDecoder.decodeSerializableElement(descriptor, 0,
                        new ContextualSerializer<>(jl.c0_2.a(Source.class), new PolymorphicSerializer<>(jl.c0_2.a(Source.class), new Annotation[0]),
                        new KSerializer[0]), source);
                seenFields |= 1;
                continue;
            }
            reading = 0;
        }
        compositeDecoder.endStructure(descriptor);
        // Both fields are required.
        if (3 != (seenFields & 3)) {
            // Example: input with only time gives seenFields 2, and 2 & 3 is 2, not 3, so
            // ad.k0_2.c is called with the mask and the expected 3.
            ad.k0_2.c(seenFields, 3, descriptor);
            throw null;
        }
        return new SeekPosition((Source) source, time);
    }

    private SeekPositionSerializer() {}

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
