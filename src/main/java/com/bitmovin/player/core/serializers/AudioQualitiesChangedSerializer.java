/*
 * Writes and reads SourceEvent.AudioQualitiesChanged as a two-element structure: element 0 holds
 * the old quality list and element 1 the new one. Each list is encoded with an ArrayListSerializer
 * whose items resolve contextually as AudioQuality. deserialize accepts both elements in any
 * order, requires both to be present and builds a new event from them.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class AudioQualitiesChangedSerializer implements KSerializer {
    public static final AudioQualitiesChangedSerializer INSTANCE = new AudioQualitiesChangedSerializer();
    public static final hm.c1_2 descriptor;

    private AudioQualitiesChangedSerializer() {
    }

    static {
        // The descriptor is created for 2 elements, with "oldAudioQualities" given first and
        // "newAudioQualities" added next. That order must stay in step with indices 0 and 1 in
        // serialize and deserialize.
        hm.c1_2 serialDescriptor = i3.a_2.a("com.bitmovin.player.api.event.SourceEvent.AudioQualitiesChanged", null, 2,
                "oldAudioQualities", false);
        serialDescriptor.j("newAudioQualities", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A value of another type fails the cast with ClassCastException, and a null value is
        // rejected by checkNotNullParameter.
        SourceEvent.AudioQualitiesChanged changed = (SourceEvent.AudioQualitiesChanged) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(changed, "value");
        hm.c1_2 serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // A fresh AudioQuality list serializer is built on every call. The same construction is
        // repeated in deserialize, and the two must match for values to round-trip.
        output.encodeSerializableElement(serialDescriptor, 0, new ArrayListSerializer<>(new ContextualSerializer<>(jl.c0_2.a(AudioQuality.class), null, new KSerializer[0])), changed.oldAudioQualities);
        output.encodeSerializableElement(serialDescriptor, 1, new ArrayListSerializer<>(new ContextualSerializer<>(jl.c0_2.a(AudioQuality.class), null, new KSerializer[0])), changed.newAudioQualities);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // The result is discarded, so the loop below handles every format and reads the two
        // elements in either order.
        input.decodeSequentially();
        // Both lists stay null unless their element is read; the mask check below keeps a null
        // from reaching the event.
        Object newAudioQualities = null;
        Object oldAudioQualities = null;
        int reading = 1;
        int seen = 0;

        while (reading != 0) {
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = 0;
                    // break only leaves the switch; with reading now 0, the while condition ends
                    // the loop.
                    break;
                case 0:
                    oldAudioQualities = input.decodeSerializableElement(serialDescriptor, 0, new ArrayListSerializer<>(new ContextualSerializer<>(jl.c0_2.a(AudioQuality.class), null, new KSerializer[0])), oldAudioQualities);
                    // The old list sets bit 1 and the new list sets bit 2, so reading both gives
                    // 3.
                    seen |= 1;
                    break;
                case 1:
                    newAudioQualities = input.decodeSerializableElement(serialDescriptor, 1, new ArrayListSerializer<>(new ContextualSerializer<>(jl.c0_2.a(AudioQuality.class), null, new KSerializer[0])), newAudioQualities);
                    seen |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(serialDescriptor);
        // Both fields are required.
        if (3 != (seen & 3)) {
            // Example: if only the old list was read, seen is 1, and 1 & 3 is 1, not 3, so this
            // branch runs. throw null raises NullPointerException if the call returns, so no event
            // is built.
            ad.k0_2.c(seen, 3, serialDescriptor);
            throw null;
        }
        // The decoded lists are passed directly to the event constructor through a cast to the raw
        // List type.
        return new SourceEvent.AudioQualitiesChanged((List) oldAudioQualities, (List) newAudioQualities);
    }
}
