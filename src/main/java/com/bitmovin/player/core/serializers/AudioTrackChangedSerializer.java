/*
 * Converts a SourceEvent.AudioTrackChanged to and from a two-element structure holding the source
 * and target AudioTrack. Both tracks go through a ContextualSerializer for AudioTrack with no
 * fallback, so the encoder's or decoder's serializers module has to supply the AudioTrack
 * serializer. serialize always writes both elements, null or not. deserialize loops over the
 * indices the decoder reports, marks each element it sees in a bit mask, and requires both before
 * building the event.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.AudioTrack;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class AudioTrackChangedSerializer implements KSerializer {

    public static final AudioTrackChangedSerializer INSTANCE = new AudioTrackChangedSerializer();

    public static final hm.c1_2 descriptor;

    private AudioTrackChangedSerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast comes before the null checks, so a value of another type fails with
        // ClassCastException before checkNotNullParameter runs.
        SourceEvent.AudioTrackChanged audioTrackChanged = (SourceEvent.AudioTrackChanged) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(audioTrackChanged, "value");

        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // Written with no shouldEncodeElementDefault check, even when sourceAudio is null, because
        // deserialize needs index 0 to be present. A written null is itself accepted as a value.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0,
                new ContextualSerializer<>(jl.c0_2.a(AudioTrack.class), null, new KSerializer[0]),
                audioTrackChanged.sourceAudio);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1,
                new ContextualSerializer<>(jl.c0_2.a(AudioTrack.class), null, new KSerializer[0]),
                audioTrackChanged.targetAudio);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        compositeDecoder.decodeSequentially();
        Object sourceAudio = null;
        Object targetAudio = null;
        boolean reading = true;
        // Bit mask of elements seen: bit 1 for sourceAudio, bit 2 for targetAudio.
        int length = 0;
        block4 :
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                default: {
                    throw new UnknownFieldException(index);
                }
                case -1: {
                    reading = false;
                    continue block4;
                }
                case 0: {
                    sourceAudio = compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
                            new ContextualSerializer<>(jl.c0_2.a(AudioTrack.class), null, new KSerializer[0]), sourceAudio);
                    length |= 1;
                    continue block4;
                }
                // Index 1 has no body here. It falls out of the switch to the targetAudio decode
                // after it.
                case 1:

            }
            targetAudio = compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
                    new ContextualSerializer<>(jl.c0_2.a(AudioTrack.class), null, new KSerializer[0]), targetAudio);
            length |= 2;
        }
        compositeDecoder.endStructure(descriptor);
        // both "sourceAudio" and "targetAudio" are required
        if (3 != (length & 3)) {
            ad.k0_2.c(length, 3, descriptor);
            throw null;
        }
        return new SourceEvent.AudioTrackChanged((AudioTrack) sourceAudio, (AudioTrack) targetAudio);
    }

    static {
        // Both names are marked false here, in line with the mask 3 in deserialize, which makes
        // each of them required.
        hm.c1_2 pluginGeneratedSerialDescriptor = i3.a_2.a(
                "com.bitmovin.player.api.event.SourceEvent.AudioTrackChanged",
                null, 2,
                "sourceAudio", false);
        pluginGeneratedSerialDescriptor.j("targetAudio", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
