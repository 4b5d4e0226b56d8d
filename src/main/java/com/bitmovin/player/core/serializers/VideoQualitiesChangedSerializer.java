/*
 * Converts the VideoQualitiesChanged source event to and from a structure with two required lists,
 * oldVideoQualities at index 0 and newVideoQualities at index 1. Each list holds VideoQuality
 * values written through a contextual serializer, so the format must provide one for that type.
 * serialize always writes both lists. deserialize reads them in any order and requires both before
 * it builds the event.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.video.quality.VideoQuality;

import java.util.List;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class VideoQualitiesChangedSerializer implements KSerializer {

    public static final VideoQualitiesChangedSerializer INSTANCE = new VideoQualitiesChangedSerializer();

    public static final hm.c1_2 descriptor;

    private VideoQualitiesChangedSerializer() {
    }

    static {
        // The two names are listed in index order: old qualities are 0 and new qualities are 1.
        hm.c1_2 pluginGeneratedSerialDescriptorCreate$default = i3.a_2.a("com.bitmovin.player.api.event.SourceEvent.VideoQualitiesChanged", null, 2, "oldVideoQualities", false);
        pluginGeneratedSerialDescriptorCreate$default.j("newVideoQualities", false);
        descriptor = pluginGeneratedSerialDescriptorCreate$default;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SourceEvent.VideoQualitiesChanged changed = (SourceEvent.VideoQualitiesChanged) value;
        hm.c1_2 pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Each list goes through ArrayListSerializer wrapping a contextual VideoQuality
        // serializer; both lists are written every time, with no default check.
        compositeEncoderBeginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, new ArrayListSerializer<>(new ContextualSerializer<>(jl.c0_2.a(VideoQuality.class), null, new KSerializer[0])), changed.oldVideoQualities);
        compositeEncoderBeginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, new ArrayListSerializer<>(new ContextualSerializer<>(jl.c0_2.a(VideoQuality.class), null, new KSerializer[0])), changed.newVideoQualities);
        compositeEncoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        hm.c1_2 pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeDecoderBeginStructure.decodeSequentially();
        Object objDecodeSerializableElement = null;
        Object objDecodeSerializableElement2 = null;
        boolean reading = true;
        int readMask = 0;
        while (reading) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (iDecodeElementIndex != -1) {
                if (iDecodeElementIndex == 0) {
                    // objDecodeSerializableElement2 holds the old qualities (index 0) and
                    // objDecodeSerializableElement holds the new ones (index 1).
                    objDecodeSerializableElement2 = compositeDecoderBeginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, new ArrayListSerializer<>(new ContextualSerializer<>(jl.c0_2.a(VideoQuality.class), null, new KSerializer[0])), objDecodeSerializableElement2);
                    readMask |= 1;
                } else {
                    if (iDecodeElementIndex != 1) {
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    // If an index repeats, the previously decoded list is passed in as the old
                    // value and the later read replaces it.
                    objDecodeSerializableElement = compositeDecoderBeginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, new ArrayListSerializer<>(new ContextualSerializer<>(jl.c0_2.a(VideoQuality.class), null, new KSerializer[0])), objDecodeSerializableElement);
                    readMask |= 2;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Both bits are required. Example: input with only newVideoQualities gives readMask 2, and
        // 2 & 3 is not 3, so ad.k0_2.c is called.
        if (3 != (readMask & 3)) {
            ad.k0_2.c(readMask, 3, pluginGeneratedSerialDescriptor);
        }
        // The constructor takes the old list first and the new list second, so the variable order
        // here must not be swapped.
        return new SourceEvent.VideoQualitiesChanged((List) objDecodeSerializableElement2, (List) objDecodeSerializableElement);
    }
}
