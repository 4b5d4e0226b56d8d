/*
 * Converts the SubtitleTrackRemoved source event to and from a structure with a single required
 * element, subtitle. The SubtitleTrack itself is handled through a contextual serializer, so the
 * format in use must supply one for that type. deserialize fails if the element is missing or if
 * any other index appears.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SubtitleTrackRemovedSerializer implements KSerializer {

    public static final SubtitleTrackRemovedSerializer INSTANCE = new SubtitleTrackRemovedSerializer();

    /**
     * The descriptor has one element, subtitle at index 0.
     */
    public static final hm.c1_2 descriptor = i3.a_2.a("com.bitmovin.player.api.event.SourceEvent.SubtitleTrackRemoved", null, 1, "subtitle", false);

    private SubtitleTrackRemovedSerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SourceEvent.SubtitleTrackRemoved removed = (SourceEvent.SubtitleTrackRemoved) value;
        hm.c1_2 pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // ContextualSerializer looks up the SubtitleTrack serializer in the format's serializers
        // module at run time; the empty array means there are no type-argument serializers.
        compositeEncoderBeginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, new ContextualSerializer<>(jl.c0_2.a(SubtitleTrack.class), null, new KSerializer[0]), removed.subtitle);
        compositeEncoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        hm.c1_2 pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeDecoderBeginStructure.decodeSequentially();
        Object objDecodeSerializableElement = null;
        boolean reading = true;
        int readMask = 0;
        while (reading) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (iDecodeElementIndex != -1) {
                if (iDecodeElementIndex != 0) {
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
                // The same contextual lookup is used for decoding, so encoding and decoding agree
                // on the track format.
                objDecodeSerializableElement = compositeDecoderBeginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, new ContextualSerializer<>(jl.c0_2.a(SubtitleTrack.class), null, new KSerializer[0]), objDecodeSerializableElement);
                readMask |= 1;
            } else {
                reading = false;
            }
        }
        compositeDecoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Example: an empty object leaves readMask at 0, and 0 & 1 is not 1, so ad.k0_2.c is
        // called before any event is built.
        if (1 != (readMask & 1)) {
            ad.k0_2.c(readMask, 1, pluginGeneratedSerialDescriptor);
        }
        return new SourceEvent.SubtitleTrackRemoved((SubtitleTrack) objDecodeSerializableElement);
    }
}
