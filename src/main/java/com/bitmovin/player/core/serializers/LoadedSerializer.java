/*
 * Converts a SourceEvent.Loaded to and from a one-element structure holding its Source. The source
 * goes through a contextual serializer whose fallback is a polymorphic serializer for Source. A
 * Source serializer registered in the format's module is used when present, and polymorphic
 * handling otherwise. deserialize reads indices until the end marker and builds the event only if
 * the source element arrived. serialize writes that single element.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.source.Source;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class LoadedSerializer implements KSerializer {

    public static final LoadedSerializer INSTANCE = new LoadedSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.bitmovin.player.api.event.SourceEvent.Loaded", null, 1);
        // One required element. The missing-field check in deserialize relies on it being the only
        // one, at index 0.
        pluginGeneratedSerialDescriptor.addElement("source", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SourceEvent.Loaded deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The return value is ignored, so reading always goes through the index loop.
        beginStructure.decodeSequentially();
        Object source = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // A value of -1 ends reading, 0 is the source, and any other index throws
            // UnknownFieldException.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                // A new contextual serializer is built for each decoded element. If the module has
                // no Source serializer, the polymorphic fallback picks the concrete type, which
                // then must be registered as a Source subclass.
                source = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0,
                        new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(Source.class),
                                new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(Source.class),
                                        new Annotation[0]),
                                new KSerializer[0]),
                        source);
                // Bit 0 marks the source as read, which the null default alone would not show.
                seen |= 1;
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // seen is 1 when the source arrived. Otherwise the missing-field path reports the source
        // element.
        if (1 == (seen & 1)) {
            return new SourceEvent.Loaded((Source) source);
        }
        // This always throws, so the line after it never runs.
        PluginExceptionsKt.throwMissingFieldException(seen, 1, pluginGeneratedSerialDescriptor);
        throw null;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object obj) {
        SourceEvent.Loaded loaded = (SourceEvent.Loaded) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(loaded, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Mirrors the serializer used in deserialize, so both directions resolve Source the same
        // way.
        beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0,
                new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(Source.class),
                        new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(Source.class), new Annotation[0]),
                        new KSerializer[0]),
                loaded.getSource());
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private LoadedSerializer() {
    }
}
