/*
 * Serializes SourceEvent.SubtitleTracksChanged as two required list elements, oldSubtitleTracks at
 * index 0 and newSubtitleTracks at index 1, and reads them back into a new event. Each list goes
 * through an ArrayListSerializer whose items use a ContextualSerializer for SubtitleTrack, so the
 * track format is taken from the serializers module in use at run time. serialize and deserialize
 * share DESCRIPTOR. Decoding tracks which lists were read in a two-bit mask before constructing
 * the event.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;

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

public final class SubtitleTracksChangedEventSerializer implements KSerializer {
    public static final SubtitleTracksChangedEventSerializer INSTANCE;
    public static final hm.c1_2 DESCRIPTOR = i3.a_2.a("com.bitmovin.player.api.event.SourceEvent.SubtitleTracksChanged", null, 2, "oldSubtitleTracks", false);

    static {
        SubtitleTracksChangedEventSerializer subtitleTracksChangedEventSerializer = new SubtitleTracksChangedEventSerializer();
        INSTANCE = subtitleTracksChangedEventSerializer;
        // The descriptor already names oldSubtitleTracks from its field initializer;
        // newSubtitleTracks is added second, in line with index 1.
        DESCRIPTOR.j("newSubtitleTracks", false);
    }

    private SubtitleTracksChangedEventSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        SourceEvent.SubtitleTracksChanged value = (SourceEvent.SubtitleTracksChanged) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        hm.c1_2 pluginGeneratedSerialDescriptor = DESCRIPTOR;
        CompositeEncoder composite = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The same ArrayListSerializer-over-ContextualSerializer shape is rebuilt for each element
        // here and again in deserialize; the two sides must keep the same shape for a written list
        // to be readable.
        composite.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, new ArrayListSerializer<>(new ContextualSerializer<>(jl.c0_2.a(SubtitleTrack.class), null, new KSerializer[0])), value.oldSubtitleTracks);
        composite.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, new ArrayListSerializer<>(new ContextualSerializer<>(jl.c0_2.a(SubtitleTrack.class), null, new KSerializer[0])), value.newSubtitleTracks);
        composite.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 pluginGeneratedSerialDescriptor = DESCRIPTOR;
        CompositeDecoder composite = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        composite.decodeSequentially();
        // Both lists start as null and are passed to the event only after the mask check shows
        // each was read.
        Object oldTracks = null;
        Object newTracks = null;
        int seen = 0;
        boolean decoding = true;
        while (decoding) {
            int index = composite.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // oldTracks is handed in as the previous value; if index 0 appears twice, the
                // later list replaces the earlier one.
                oldTracks = composite.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, new ArrayListSerializer<>(new ContextualSerializer<>(jl.c0_2.a(SubtitleTrack.class), null, new KSerializer[0])), oldTracks);
                seen |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                newTracks = composite.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, new ArrayListSerializer<>(new ContextualSerializer<>(jl.c0_2.a(SubtitleTrack.class), null, new KSerializer[0])), newTracks);
                seen |= 2;
            }
        }
        composite.endStructure(pluginGeneratedSerialDescriptor);
        // Each bit of seen marks a required element that was read.
        if (3 != (seen & 3)) {
            // Example: input with both lists sets seen = 1 | 2 = 3 and skips this branch; with
            // only newSubtitleTracks, seen = 2 and the method never returns normally.
            ad.k0_2.c(seen, 3, pluginGeneratedSerialDescriptor);
            throw null;
        }
        return new SourceEvent.SubtitleTracksChanged((List) oldTracks, (List) newTracks);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
