/*
 * Converts a SourceEvent.AudioQualityAdded to and from a structure with one required element,
 * "audioQuality", at index 0. The element goes through a ContextualSerializer for AudioQuality
 * with no fallback serializer. serialize always writes index 0 with the non-nullable element call.
 * deserialize reads indexes until the decoder signals the end and records index 0 in a bit mask.
 * If that bit is missing once the structure is closed, decoding fails instead of building an
 * event.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class AudioQualityAddedSerializer implements KSerializer {

    /**
     * Single shared instance; the constructor is private.
     */
    public static final AudioQualityAddedSerializer INSTANCE = new AudioQualityAddedSerializer();

    /**
     * Declares one element, "audioQuality"; both serialize and deserialize address it as index 0.
     */
    public static final hm.c1_2 DESCRIPTOR = i3.a_2.a("com.bitmovin.player.api.event.SourceEvent.AudioQualityAdded", null, 1, "audioQuality", false);

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    private AudioQualityAddedSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // The cast comes before the null checks, so a wrong type fails with ClassCastException
        // first.
        SourceEvent.AudioQualityAdded value = (SourceEvent.AudioQualityAdded) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        hm.c1_2 serialDescriptor = DESCRIPTOR;

        CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
        // Index 0 here must match the index read back in deserialize, and both sides build the same
        // AudioQuality element serializer.
        structure.encodeSerializableElement(serialDescriptor, 0, new ContextualSerializer<>(jl.c0_2.a(com.bitmovin.player.api.media.audio.quality.AudioQuality.class), null, new KSerializer[0]), value.audioQuality);
        structure.endStructure(serialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 serialDescriptor = DESCRIPTOR;
        CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
        structure.decodeSequentially();
        Object obj = null;
        boolean decodeSequentially = true;
        int fieldMask = 0;
        // Stops on -1 from the decoder. Index 0 stores the value and sets bit 1 of fieldMask, and
        // any other index throws UnknownFieldException.
        while (decodeSequentially) {
            int decodeElementIndex = structure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                decodeSequentially = false;
            } else if (decodeElementIndex == 0) {
                obj = structure.decodeSerializableElement(serialDescriptor, 0, new ContextualSerializer<>(jl.c0_2.a(com.bitmovin.player.api.media.audio.quality.AudioQuality.class), null, new KSerializer[0]), obj);
                fieldMask |= 1;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }

        structure.endStructure(serialDescriptor);
        // Required-element check. If the input had no index 0, fieldMask stays 0 and 1 != (0 & 1),
        // so this path runs and no event is returned.
        if (1 != (fieldMask & 1)) {
            ad.k0_2.c(fieldMask, 1, serialDescriptor);
            throw null;
        }
        // Reached only when index 0 was read, so obj holds the decoded AudioQuality.
        return new SourceEvent.AudioQualityAdded((AudioQuality) obj);
    }
}
