/*
 * Writes PlayerEvent.PlaybackFinished as an empty structure and reads one back, because the event
 * carries no fields. Both directions share the descriptor held next to the singleton INSTANCE.
 * deserialize still opens the structure, walks its element indices and closes it, so input that
 * holds any element fails instead of being dropped.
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

public final class PlaybackFinishedSerializer implements KSerializer {
    public static final PlaybackFinishedSerializer INSTANCE = new PlaybackFinishedSerializer();
    /**
     * serialize and deserialize share this descriptor. No element names are added to it.
     */
    public static final hm.c1_2 descriptor = new hm.c1_2("com.bitmovin.player.api.event.PlayerEvent.PlaybackFinished", null, 0);

    private PlaybackFinishedSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // The value is only cast and null-checked; nothing from it is written.
        PlayerEvent.PlaybackFinished value = (PlayerEvent.PlaybackFinished) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        hm.c1_2 descriptor2 = descriptor;
        // Begin and end are still called, so the encoder receives a complete, empty structure
        // rather than no value at all.
        encoder.beginStructure(descriptor2).endStructure(descriptor2);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 descriptor2 = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        compositeDecoder.decodeSequentially();
        boolean running = true;
        while (running) {
            int index = compositeDecoder.decodeElementIndex(descriptor2);
            // the event has no elements, so any index other than the end marker is unknown
            if (index != -1) {
                throw new UnknownFieldException(index);
            }
            running = false;
        }
        compositeDecoder.endStructure(descriptor2);
        // Each call returns a new instance, built only after endStructure has run.
        return new PlayerEvent.PlaybackFinished();
    }
}
