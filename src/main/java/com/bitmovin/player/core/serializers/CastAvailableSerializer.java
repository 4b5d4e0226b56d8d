/*
 * Writes and reads the CastAvailable player event, which carries no data, as an empty structure.
 * serialize opens and closes a structure with the zero-element descriptor. deserialize opens one,
 * expects its end at once, closes it and builds a fresh event, so nothing from the input reaches
 * the result.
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

public final class CastAvailableSerializer implements KSerializer {
    public static final CastAvailableSerializer INSTANCE = new CastAvailableSerializer();
    /**
     * The 0 goes with the empty element list. Adding a field here also needs handling in serialize and deserialize.
     */
    public static final hm.c1_2 descriptor = new hm.c1_2("com.bitmovin.player.api.event.PlayerEvent.CastAvailable", null, 0);

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PlayerEvent.CastAvailable available = (PlayerEvent.CastAvailable) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(available, "value");
        hm.c1_2 descriptor = CastAvailableSerializer.descriptor;
        // Only the structure boundaries are written, so every CastAvailable value produces the
        // same output.
        encoder.beginStructure(descriptor).endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 descriptor = CastAvailableSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        compositeDecoder.decodeSequentially();
        // The descriptor has no elements, so only the end marker is valid.
        for (int i = 1; i != 0; i = 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(descriptor);
        // A new event is created on every call, since the input holds no values to copy.
        return new PlayerEvent.CastAvailable();
    }

    private CastAvailableSerializer() {}

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
