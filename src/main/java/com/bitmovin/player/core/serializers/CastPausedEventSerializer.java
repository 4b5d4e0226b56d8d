/*
 * Encodes PlayerEvent.CastPaused as a structure with no elements and decodes it by checking that
 * the input holds nothing but the end marker. serialize and deserialize share DESCRIPTOR, and the
 * returned event is always a new CastPaused built with its no-argument constructor, since no input
 * data flows into it.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class CastPausedEventSerializer implements KSerializer {
    public static final CastPausedEventSerializer INSTANCE = new CastPausedEventSerializer();
    public static final hm.c1_2 DESCRIPTOR = new hm.c1_2("com.bitmovin.player.api.event.PlayerEvent.CastPaused", null, 0);

    private CastPausedEventSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        PlayerEvent.CastPaused value = (PlayerEvent.CastPaused) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        hm.c1_2 pluginGeneratedSerialDescriptor = DESCRIPTOR;
        // The structure is opened and closed even though nothing is written, matching deserialize,
        // which calls beginStructure and expects the end marker right away.
        encoder.beginStructure(pluginGeneratedSerialDescriptor).endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 pluginGeneratedSerialDescriptor = DESCRIPTOR;
        CompositeDecoder composite = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        composite.decodeSequentially();
        // The event has no elements, so any index other than the end marker is unknown.
        boolean decoding = true;
        while (decoding) {
            int index = composite.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // decodeElementIndex returns -1 when no elements remain; input carrying any element,
            // for example index 0, throws UnknownFieldException on the first pass.
            if (index != -1) {
                throw new UnknownFieldException(index);
            }
            decoding = false;
        }
        composite.endStructure(pluginGeneratedSerialDescriptor);
        return new PlayerEvent.CastPaused();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
