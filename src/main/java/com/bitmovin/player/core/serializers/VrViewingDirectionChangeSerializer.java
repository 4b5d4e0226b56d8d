/*
 * Serializes PlayerEvent.VrViewingDirectionChange as a structure with no elements. serialize opens
 * and closes an empty structure, and deserialize accepts only an empty one. Because the descriptor
 * is built with zero elements, any element index the decoder reports fails with
 * UnknownFieldException. No field of the event is read or written, so each decoded event is a new
 * instance from the no-argument constructor.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class VrViewingDirectionChangeSerializer implements KSerializer<PlayerEvent.VrViewingDirectionChange> {
    public static final VrViewingDirectionChangeSerializer INSTANCE = new VrViewingDirectionChangeSerializer();
    public static final hm.c1_2 descriptor = new hm.c1_2(
            "com.bitmovin.player.api.event.PlayerEvent.VrViewingDirectionChange", null, 0);

    @Override public void serialize(Encoder encoder, PlayerEvent.VrViewingDirectionChange vrViewingDirectionChange) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(vrViewingDirectionChange, "value");
        hm.c1_2 serialDesc = descriptor;
        CompositeEncoder encoder2 = encoder.beginStructure(serialDesc);
        encoder2.endStructure(serialDesc);
    }

    @Override public PlayerEvent.VrViewingDirectionChange deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 serialDesc = descriptor;
        CompositeDecoder decoder2 = decoder.beginStructure(serialDesc);
        decoder2.decodeSequentially();
        boolean go = true;
        while (go) {
            // With zero declared elements, any index other than -1 stops decoding.
            int index = decoder2.decodeElementIndex(serialDesc);
            if (index == -1) {
                go = false;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        decoder2.endStructure(serialDesc);
        return new PlayerEvent.VrViewingDirectionChange();
    }

    @Override public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private VrViewingDirectionChangeSerializer() {
    }
}
