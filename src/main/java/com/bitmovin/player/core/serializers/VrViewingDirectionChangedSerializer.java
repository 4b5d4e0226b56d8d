/*
 * Maps a PlayerEvent.VrViewingDirectionChanged to an empty structure. The descriptor declares zero
 * elements, and serialize opens and closes the structure without writing anything. deserialize
 * accepts only an immediate end marker and returns a new event built with the no-argument
 * constructor.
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

public final class VrViewingDirectionChangedSerializer implements KSerializer {

    public static final VrViewingDirectionChangedSerializer INSTANCE = new VrViewingDirectionChangedSerializer();

    /**
     * Declares zero elements, so any index other than the end marker counts as unknown when
     * decoding.
     */
    public static final hm.c1_2 DESCRIPTOR = new hm.c1_2("com.bitmovin.player.api.event.PlayerEvent.VrViewingDirectionChanged", null, 0);

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    private VrViewingDirectionChangedSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        PlayerEvent.VrViewingDirectionChanged value = (PlayerEvent.VrViewingDirectionChanged) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        hm.c1_2 serialDescriptor = DESCRIPTOR;

        CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
        // Nothing is written between opening and closing the structure.
        structure.endStructure(serialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 serialDescriptor = DESCRIPTOR;

        CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
        structure.decodeSequentially();
        boolean decodeSequentially = true;
        // Runs at most once: -1 ends it, and any other index throws UnknownFieldException.
        while (decodeSequentially) {
            int decodeElementIndex = structure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                throw new UnknownFieldException(decodeElementIndex);
            }
            decodeSequentially = false;
        }
        structure.endStructure(serialDescriptor);
        // A new event on each call; nothing decoded contributes to it.
        return new PlayerEvent.VrViewingDirectionChanged();
    }
}
