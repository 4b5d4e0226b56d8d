/*
 * Serializes PlayerEvent.TimeShifted as an element-less structure that holds no event data.
 * Decoding opens the structure, accepts only the end signal and closes it again. It then returns a
 * newly constructed TimeShifted each time.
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

public final class PlayerEventTimeShiftedSerializer implements KSerializer {
    public static final PlayerEventTimeShiftedSerializer INSTANCE = new PlayerEventTimeShiftedSerializer();
    /**
     * Has zero elements and no element names, registered under the TimeShifted serial name.
     */
    public static final hm.c1_2 descriptor = new hm.c1_2("com.bitmovin.player.api.event.PlayerEvent.TimeShifted", null, 0);

    private PlayerEventTimeShiftedSerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        PlayerEvent.TimeShifted value = (PlayerEvent.TimeShifted) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        hm.c1_2 desc = descriptor;
        // Nothing is written between begin and end, because the event exposes no fields here.
        encoder.beginStructure(desc).endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        // The return value is discarded, so the loop below runs instead.
        composite.decodeSequentially();
        boolean running = true;
        while (running) {
            int index = composite.decodeElementIndex(desc);
            // The only accepted index is -1. Any reported element index throws
            // UnknownFieldException, which leaves the structure unclosed.
            if (index != -1) {
                throw new UnknownFieldException(index);
            }
            running = false;
        }
        composite.endStructure(desc);
        // Built fresh, since there are no decoded values to pass to it.
        return new PlayerEvent.TimeShifted();
    }
}
