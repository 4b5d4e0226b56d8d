/*
 * Converts PlayerEvent.SourceAdded events to and from a two-element structure: element 0 is a
 * Source and element 1 is an int index. In both directions, Source is looked up contextually and
 * falls back to a polymorphic serializer when the module has no contextual entry. deserialize
 * gathers the elements in whatever order the decoder gives and rejects input that lacks either
 * one. The descriptor is built in a static block after the methods, and decoding relies on its
 * element order.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.Source;

import descriptors.PluginGeneratedSerialDescriptorFactory;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import java.lang.annotation.Annotation;

import kotlinx.serialization.UnknownFieldException;

public final class SourceAddedEventSerializer implements KSerializer<PlayerEvent.SourceAdded> {
    /**
     * This initializer runs before the static block further down, because static initializers run
     * in textual order. The constructor does not use the descriptor.
     */
    public static final SourceAddedEventSerializer INSTANCE = new SourceAddedEventSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public final PlayerEvent.SourceAdded deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        compositeDecoder.decodeSequentially();
        Source source = null;
        boolean decoding = true;
        // Holds the value of element 1, kept apart from the element index returned by
        // decodeElementIndex.
        int sourceIndex = 0;
        // Bit 0 marks source and bit 1 marks the int index, so a complete read ends with 3.
        int seenFields = 0;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // The contextual lookup falls back to a PolymorphicSerializer for Source. Decoding
                // therefore works without a contextual entry, as long as the concrete Source type
                // is registered polymorphically.
                source = (Source) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(Source.class), new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(Source.class), new Annotation[0]), new KSerializer[0]), source);
                seenFields |= 1;
            } else if (index == 1) {
                sourceIndex = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                seenFields |= 2;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // both elements are required
        if (3 != (seenFields & 3)) {
            // For example, input holding only "index" gives seenFields 2, and 2 & 3 = 2, so
            // MissingFieldException is thrown. The throw null after it only marks that control
            // stops.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, serialDescriptor);
            throw null;
        }
        return new PlayerEvent.SourceAdded(source, sourceIndex);
    }

    static {
        // The factory is given the count 2 and the name "source", and "index" is added after it,
        // matching the indices 0 and 1 used by serialize and deserialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.event.PlayerEvent.SourceAdded", null, 2, "source", false);
        pluginGeneratedSerialDescriptor.addElement("index", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public final void serialize(Encoder encoder, PlayerEvent.SourceAdded sourceAdded) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Uses the same contextual serializer with polymorphic fallback as deserialize, so an
        // encoded Source reads back through the same lookup.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(Source.class), new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(Source.class), new Annotation[0]), new KSerializer[0]), sourceAdded.b_4);
        // Element 1 is written as a plain int, which deserialize reads with decodeIntElement.
        compositeEncoder.encodeIntElement(serialDescriptor, 1, sourceAdded.c);
        compositeEncoder.endStructure(serialDescriptor);
    }

    private SourceAddedEventSerializer() {
    }

}
