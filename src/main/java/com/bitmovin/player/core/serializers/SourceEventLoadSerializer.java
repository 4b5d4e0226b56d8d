/*
 * Writes and reads a SourceEvent.Load as a one-element structure holding its Source at index 0.
 * The Source goes through a ContextualSerializer whose fallback is a PolymorphicSerializer for
 * Source. A contextual Source serializer registered in the serializers module is therefore used
 * when present, and the polymorphic one otherwise. Decoding requires that single element before it
 * builds the event.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;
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

public final class SourceEventLoadSerializer implements KSerializer {
    public static final SourceEventLoadSerializer INSTANCE = new SourceEventLoadSerializer();
    public static final hm.c1_2 descriptor;

    private SourceEventLoadSerializer() {
    }

    static {
        // The serial name is the Load event's class name, with one element named source.
        hm.c1_2 desc = new hm.c1_2("com.bitmovin.player.api.event.SourceEvent.Load", null, 1);
        desc.j("source", false);
        descriptor = desc;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        SourceEvent.Load value = (SourceEvent.Load) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        hm.c1_2 desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // A new contextual serializer is built on every call. It must be built the same way as the
        // one in deserialize so that both directions resolve Source identically.
        composite.encodeSerializableElement(desc, 0, new ContextualSerializer<>(jl.c0_2.a(Source.class), new PolymorphicSerializer<>(jl.c0_2.a(Source.class), new Annotation[0]), new KSerializer[0]), value.source);
        composite.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        // The result is ignored, so the element is always located through decodeElementIndex.
        composite.decodeSequentially();
        Object source = null;
        int seen = 0;
        boolean running = true;
        while (running) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                running = false;
            } else {
                if (index != 0) {
                    // Only index 0 is valid; any other non-end index throws UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                // The previously decoded source is passed as the old value, and the serializer is
                // constructed exactly as in serialize.
                source = composite.decodeSerializableElement(desc, 0, new ContextualSerializer<>(jl.c0_2.a(Source.class), new PolymorphicSerializer<>(jl.c0_2.a(Source.class), new Annotation[0]), new KSerializer[0]), source);
                seen |= 1;
            }
        }
        composite.endStructure(desc);
        // Bit 0 is the only required bit. If the input has no source element, seen stays 0, 0 & 1
        // = 0 ≠ 1, and the event is not built.
        if (1 != (seen & 1)) {
            ad.k0_2.c(seen, 1, desc);
            throw null;
        }
        // The decoded Object is cast to Source for the event constructor.
        return new SourceEvent.Load((Source) source);
    }
}
