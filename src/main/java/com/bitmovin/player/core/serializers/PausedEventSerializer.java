/*
 * Writes PlayerEvent.Paused as one required element, time, a primitive double at index 0, and
 * reads it back into a new Paused. serialize and deserialize share the static DESCRIPTOR, and
 * deserialize uses a one-bit mask to require that time was present before building the event.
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

public final class PausedEventSerializer implements KSerializer {
    public static final PausedEventSerializer INSTANCE;
    public static final hm.c1_2 DESCRIPTOR = i3.a_2.a("com.bitmovin.player.api.event.PlayerEvent.Paused", null, 1, "time", false);

    static {
        PausedEventSerializer pausedEventSerializer = new PausedEventSerializer();
        INSTANCE = pausedEventSerializer;
    }

    private PausedEventSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        PlayerEvent.Paused value = (PlayerEvent.Paused) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        hm.c1_2 pluginGeneratedSerialDescriptor = DESCRIPTOR;
        CompositeEncoder composite = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // encodeDoubleElement here pairs with decodeDoubleElement in deserialize; changing one
        // without the other breaks reading what was written.
        composite.encodeDoubleElement(pluginGeneratedSerialDescriptor, 0, value.time);
        composite.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 pluginGeneratedSerialDescriptor = DESCRIPTOR;
        CompositeDecoder composite = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        composite.decodeSequentially();
        // 0.0 is a placeholder that can never reach the result, since the mask check requires time
        // to have been read.
        double time = 0.0d;
        boolean decoding = true;
        int seen = 0;
        while (decoding) {
            int index = composite.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else {
                if (index != 0) {
                    // Any index other than 0 or the end marker -1 is rejected.
                    throw new UnknownFieldException(index);
                }
                time = composite.decodeDoubleElement(pluginGeneratedSerialDescriptor, 0);
                seen |= 1;
            }
        }
        composite.endStructure(pluginGeneratedSerialDescriptor);
        // Each bit of seen marks a required element that was read.
        if (1 != (seen & 1)) {
            // Example: an empty structure leaves seen at 0, and 0 & 1 = 0, so this branch runs and
            // the method never returns normally.
            ad.k0_2.c(seen, 1, pluginGeneratedSerialDescriptor);
            throw null;
        }
        return new PlayerEvent.Paused(time);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
