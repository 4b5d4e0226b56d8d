/*
 * Encodes PlayerEvent.Seek as two required elements, from at index 0 and to at index 1, and
 * rebuilds the event from them. Each element is a SeekPosition written and read through a
 * ContextualSerializer. Because that serializer is contextual, the SeekPosition format comes from
 * the encoder's or decoder's serializers module at run time rather than from this code.
 * deserialize records each element read in a two-bit mask and refuses to return unless both are
 * present.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.data.SeekPosition;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SeekEventSerializer implements KSerializer {
    public static final SeekEventSerializer INSTANCE;
    public static final hm.c1_2 DESCRIPTOR = i3.a_2.a("com.bitmovin.player.api.event.PlayerEvent.Seek", null, 2, "from", false);

    static {
        SeekEventSerializer seekEventSerializer = new SeekEventSerializer();
        INSTANCE = seekEventSerializer;
        // DESCRIPTOR's initializer, which names from, has already run here, so to is added second,
        // matching indices 0 and 1.
        DESCRIPTOR.j("to", false);
    }

    private SeekEventSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        PlayerEvent.Seek value = (PlayerEvent.Seek) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        hm.c1_2 pluginGeneratedSerialDescriptor = DESCRIPTOR;
        CompositeEncoder composite = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // A new ContextualSerializer for SeekPosition is built per element and per call; with no
        // fallback given, a SeekPosition serializer has to be registered in the context.
        composite.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, new ContextualSerializer<>(jl.c0_2.a(SeekPosition.class), null, new KSerializer[0]), value.from);
        composite.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, new ContextualSerializer<>(jl.c0_2.a(SeekPosition.class), null, new KSerializer[0]), value.to);
        composite.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 pluginGeneratedSerialDescriptor = DESCRIPTOR;
        CompositeDecoder composite = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        composite.decodeSequentially();
        Object from = null;
        Object to = null;
        boolean decoding = true;
        int seen = 0;
        while (decoding) {
            int index = composite.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // from is passed back as the previous value, so a repeated element is read with
                // the earlier value in hand; the later read replaces it.
                from = composite.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, new ContextualSerializer<>(jl.c0_2.a(SeekPosition.class), null, new KSerializer[0]), from);
                seen |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                to = composite.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, new ContextualSerializer<>(jl.c0_2.a(SeekPosition.class), null, new KSerializer[0]), to);
                seen |= 2;
            }
        }
        composite.endStructure(pluginGeneratedSerialDescriptor);
        // Each bit of seen marks a required element that was read.
        if (3 != (seen & 3)) {
            // Example: input holding only to gives seen = 2, and 2 & 3 = 2, not 3, so this branch
            // runs and never returns normally.
            ad.k0_2.c(seen, 3, pluginGeneratedSerialDescriptor);
            throw null;
        }
        return new PlayerEvent.Seek((SeekPosition) from, (SeekPosition) to);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
