/*
 * Encodes PlayerEvent.CastTimeUpdated as an empty structure and decodes one back. The descriptor
 * declares zero elements, so serialize writes only the opening and closing of the structure.
 * deserialize accepts nothing but the end marker and then returns a new event.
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

public final class CastTimeUpdatedSerializer implements KSerializer {
    public static final CastTimeUpdatedSerializer INSTANCE = new CastTimeUpdatedSerializer();
    /**
     * With zero declared elements, no element index is valid for this descriptor.
     */
    public static final hm.c1_2 descriptor = new hm.c1_2("com.bitmovin.player.api.event.PlayerEvent.CastTimeUpdated", null, 0);

    private CastTimeUpdatedSerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PlayerEvent.CastTimeUpdated updated = (PlayerEvent.CastTimeUpdated) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(updated, "value");
        hm.c1_2 serialDescriptor = descriptor;
        // The event's state is never read; the value is only null-checked, so every instance
        // encodes the same way.
        encoder.beginStructure(serialDescriptor).endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // The result is discarded; the loop below just waits for the end marker.
        input.decodeSequentially();
        int reading = 1;

        while (reading != 0) {
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = 0;
                    break;
                default:
                    // Any reported element index throws UnknownFieldException, because the
                    // descriptor declares none.
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(serialDescriptor);
        // A fresh instance is created on every call and carries no decoded data.
        return new PlayerEvent.CastTimeUpdated();
    }
}
