/*
 * Converts a SourceEvent.AudioQualityChanged to and from a two-element structure: index 0 holds
 * sourceQuality and index 1 holds targetQuality. Each element goes through a ContextualSerializer
 * for AudioQuality with no fallback, and each may be null. serialize always writes both indexes,
 * in order. deserialize accepts them in whatever order the decoder reports and tracks each in its
 * own bit of fieldMask. Both bits must be set when the structure ends, even if the values are
 * null, or decoding fails before an event is built.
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

public final class AudioQualityChangedSerializer implements KSerializer {

    public static final AudioQualityChangedSerializer INSTANCE = new AudioQualityChangedSerializer();

    /**
     * Assigned in the static block because the second element is added after the descriptor is
     * created.
     */
    public static final hm.c1_2 DESCRIPTOR;

    static {
        hm.c1_2 pluginGeneratedSerialDescriptorCreate = i3.a_2.a("com.bitmovin.player.api.event.SourceEvent.AudioQualityChanged", null, 2, "sourceQuality", false);
        // Added second, so targetQuality takes index 1. The indexes used in serialize and deserialize depend on this
        // order.
        pluginGeneratedSerialDescriptorCreate.j("targetQuality", false);
        DESCRIPTOR = pluginGeneratedSerialDescriptorCreate;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    private AudioQualityChangedSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // The cast precedes the null checks, so another type fails with ClassCastException.
        SourceEvent.AudioQualityChanged value = (SourceEvent.AudioQualityChanged) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        hm.c1_2 serialDescriptor = DESCRIPTOR;

        CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
        // The nullable call is used, so a null sourceQuality is still written as index 0 and sets
        // its bit again when read back.
        structure.encodeNullableSerializableElement(serialDescriptor, 0, new ContextualSerializer<>(jl.c0_2.a(com.bitmovin.player.api.media.audio.quality.AudioQuality.class), null, new KSerializer[0]), value.sourceQuality);
        // targetQuality is always written second, at index 1, also with the nullable call.
        structure.encodeNullableSerializableElement(serialDescriptor, 1, new ContextualSerializer<>(jl.c0_2.a(com.bitmovin.player.api.media.audio.quality.AudioQuality.class), null, new KSerializer[0]), value.targetQuality);
        structure.endStructure(serialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 serialDescriptor = DESCRIPTOR;
        CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
        structure.decodeSequentially();
        Object obj = null;
        Object objDecodeSerializableElement = null;
        boolean decodeSequentially = true;
        int fieldMask = 0;
        // Loops until -1. Note the variable roles: objDecodeSerializableElement holds index 0
        // (sourceQuality) and obj holds index 1 (targetQuality).
        while (decodeSequentially) {
            int decodeElementIndex = structure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    objDecodeSerializableElement = structure.decodeNullableSerializableElement(serialDescriptor, 0, new ContextualSerializer<>(jl.c0_2.a(com.bitmovin.player.api.media.audio.quality.AudioQuality.class), null, new KSerializer[0]), objDecodeSerializableElement);
                    fieldMask |= 1;
                } else {
                    // Only -1, 0 and 1 are accepted; any other index throws UnknownFieldException.
                    if (decodeElementIndex != 1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    obj = structure.decodeNullableSerializableElement(serialDescriptor, 1, new ContextualSerializer<>(jl.c0_2.a(com.bitmovin.player.api.media.audio.quality.AudioQuality.class), null, new KSerializer[0]), obj);
                    fieldMask |= 2;
                }
            } else {
                decodeSequentially = false;
            }
        }

        structure.endStructure(serialDescriptor);
        // The value 3 covers bits 1 and 2, one for each element. If only index 0 was read,
        // fieldMask is 1, so 1 & 3 = 1, which differs from 3, and decoding fails.
        if (3 != (fieldMask & 3)) {
            ad.k0_2.c(fieldMask, 3, serialDescriptor);
            throw null;
        }
        // Arguments follow index order: the index 0 value becomes sourceQuality, and the index 1
        // value becomes targetQuality.
        return new SourceEvent.AudioQualityChanged((AudioQuality) objDecodeSerializableElement, (AudioQuality) obj);
    }
}
