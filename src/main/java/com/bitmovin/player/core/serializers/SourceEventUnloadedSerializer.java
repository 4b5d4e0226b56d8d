/*
 * Writes SourceEvent.Unloaded as an empty structure and reads it back by consuming an empty
 * structure and returning a new instance. The event carries no data, so nothing of the encoded
 * object survives beyond its type.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SourceEventUnloadedSerializer implements KSerializer {
    public static final SourceEventUnloadedSerializer INSTANCE = new SourceEventUnloadedSerializer();
    /**
     * The descriptor declares zero elements, so no element index is valid for this structure.
     */
    public static final hm.c1_2 descriptor = new hm.c1_2("com.bitmovin.player.api.event.SourceEvent.Unloaded", null, 0);

    @Override
    public final void serialize(Encoder encoder, Object o) {
        SourceEvent.Unloaded value = (SourceEvent.Unloaded) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // beginStructure is followed directly by endStructure, so only the structure's opening and
        // closing are written.
        encoder.beginStructure(descriptor).endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        CompositeDecoder input = decoder.beginStructure(descriptor);
        input.decodeSequentially();
        boolean reading = true;

        // the event has no elements, so any index other than the end marker is unknown
        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(descriptor);
        // Each successful decode yields a new instance; the identity of the encoded event is not
        // preserved.
        return new SourceEvent.Unloaded();
    }

    private SourceEventUnloadedSerializer() {}

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
