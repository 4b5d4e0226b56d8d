/*
 * Writes and reads SourceEvent.AudioTrackRemoved as a structure with one required track element.
 * The track goes through a ContextualSerializer for AudioTrack, so the serializer used for it is
 * looked up from the serializers module of the format in use rather than fixed here. deserialize
 * throws when the track element is absent.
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

public final class SourceEventAudioTrackRemovedSerializer implements KSerializer {
    public static final SourceEventAudioTrackRemovedSerializer INSTANCE = new SourceEventAudioTrackRemovedSerializer();
    public static final hm.c1_2 descriptor;

    @Override
    public final void serialize(Encoder encoder, Object o) {
        SourceEvent.AudioTrackRemoved value = (SourceEvent.AudioTrackRemoved) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // The serializer for track is built from AudioTrack's class on each call, and deserialize builds the
        // same one, so both sides must change together.
        output.encodeSerializableElement(descriptor, 0, new ContextualSerializer<>(jl.c0_2.a(AudioTrack.class), null, new KSerializer[0]), value.track);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        CompositeDecoder input = decoder.beginStructure(descriptor);
        input.decodeSequentially();
        // Bit 1 marks that track was read.
        int seen = 0;
        Object track = null;
        boolean reading = true;

        while (reading) {
            // -1 ends the loop, 0 is track, and any other index raises UnknownFieldException.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // A repeated track element replaces the earlier one.
                    track = input.decodeSerializableElement(descriptor, 0, new ContextualSerializer<>(jl.c0_2.a(AudioTrack.class), null, new KSerializer[0]), track);
                    seen |= 1;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(descriptor);
        // Without a track element seen stays 0 and no event is built; this branch ends in a throw.
        if (1 != (seen & 1)) {
            ad.k0_2.c(seen, 1, descriptor);
            throw null;
        } else {
            // The contextual serializer returns Object, so the result is cast to AudioTrack.
            return new SourceEvent.AudioTrackRemoved((AudioTrack) track);
        }
    }

    private SourceEventAudioTrackRemovedSerializer() {}

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // One element, track, at index 0, the index both serialize and deserialize use.
        hm.c1_2 serialDescriptor = new hm.c1_2("com.bitmovin.player.api.event.SourceEvent.AudioTrackRemoved", null, 1);
        serialDescriptor.j("track", false);
        descriptor = serialDescriptor;
    }
}
