/*
 * Converts SourceEvent.SubtitleAdded to and from a one-element structure whose single required
 * element, subtitle, holds the SubtitleTrack. Both directions use a ContextualSerializer with no
 * fallback, so the SubtitleTrack serializer must come from the serializers module of the encoder
 * or decoder in use.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;

import descriptors.DescriptorFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SubtitleAddedSerializer implements KSerializer {
    public static final SubtitleAddedSerializer INSTANCE = new SubtitleAddedSerializer();
    /**
     * The descriptor is built with its one element, subtitle, at index 0 and marked as not
     * optional.
     */
    public static final PluginGeneratedSerialDescriptor descriptor = DescriptorFactory.create(
            "com.bitmovin.player.api.event.SourceEvent.SubtitleAdded", null, 1, "subtitle", false);

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SourceEvent.SubtitleAdded added = (SourceEvent.SubtitleAdded) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(added, "value");
        PluginGeneratedSerialDescriptor descriptor = SubtitleAddedSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // With a null default, ContextualSerializer throws if the module has no SubtitleTrack
        // serializer, rather than choosing one itself.
        output.encodeSerializableElement(descriptor, 0,
                new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(SubtitleTrack.class), null,
                        new KSerializer[0]), added.subtitle);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = SubtitleAddedSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        input.decodeSequentially();
        Object subtitle = null;
        int reading = 1;
        int seenFields = 0;
        while (reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            // -1 ends decoding, and any index other than 0 is rejected with UnknownFieldException.
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                subtitle = input.decodeSerializableElement(descriptor, 0,
                        new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(SubtitleTrack.class), null,
                                new KSerializer[0]), subtitle);
                seenFields |= 1;
                continue;
            }
            reading = 0;
        }
        input.endStructure(descriptor);
        // Input with no subtitle element leaves seenFields at 0, so this throws a
        // MissingFieldException naming subtitle.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, descriptor);
            throw null;
        }
        return new SourceEvent.SubtitleAdded((SubtitleTrack) subtitle);
    }

    private SubtitleAddedSerializer() {}

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
