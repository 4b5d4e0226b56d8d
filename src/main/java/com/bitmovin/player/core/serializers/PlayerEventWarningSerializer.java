/*
 * Writes and reads a PlayerEvent.Warning as two elements: the warning code at index 0, handled by
 * PlayerWarningCodeSerializer, and the message string at index 1. Decoding takes the elements in
 * any order the decoder reports and marks each one in a bit mask. The event is built only when
 * both bits are set.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class PlayerEventWarningSerializer implements KSerializer {
    public static final PlayerEventWarningSerializer INSTANCE = new PlayerEventWarningSerializer();
    public static final hm.c1_2 descriptor;

    private PlayerEventWarningSerializer() {
    }

    static {
        // The serial name is the Warning event's class name, with two elements named in index
        // order.
        hm.c1_2 desc = new hm.c1_2("com.bitmovin.player.api.event.PlayerEvent.Warning", null, 2);
        desc.j("code", false);
        desc.j("message", false);
        descriptor = desc;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        PlayerEvent.Warning value = (PlayerEvent.Warning) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        hm.c1_2 desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // The code is delegated to its own serializer rather than written as a primitive.
        composite.encodeSerializableElement(desc, 0, PlayerWarningCodeSerializer.INSTANCE, value.code);
        composite.encodeStringElement(desc, 1, value.message);
        composite.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        composite.decodeSequentially();
        String message = null;
        Object code = null;
        boolean running = true;
        // Bit 0 marks code and bit 1 marks message, so a complete input gives 3.
        int seen = 0;
        while (running) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                // The previous code is passed as the old value, and the result stays an Object
                // until it is cast at construction.
                code = composite.decodeSerializableElement(desc, 0, PlayerWarningCodeSerializer.INSTANCE, code);
                seen |= 1;
            } else {
                if (index != 1) {
                    // Any index other than -1, 0 or 1 throws UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                message = composite.decodeStringElement(desc, 1);
                seen |= 2;
            }
        }
        composite.endStructure(desc);
        // Example: an input with only a message gives seen = 2, and 2 & 3 = 2 ≠ 3, so the mask, 3
        // and the descriptor go to ad.k0_2.c and no event is returned.
        if (3 != (seen & 3)) {
            ad.k0_2.c(seen, 3, desc);
            throw null;
        }
        return new PlayerEvent.Warning((PlayerWarningCode) code, message);
    }
}
