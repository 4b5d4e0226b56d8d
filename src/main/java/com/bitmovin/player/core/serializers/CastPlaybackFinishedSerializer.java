/*
 * Encodes an event that carries no data as an empty structure, and decodes an empty structure back
 * into a new event object. The descriptor declares zero elements and no owning serializer, so
 * decoding expects the end-of-structure marker straight away.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import em.KSerializer;
import fm.SerialDescriptor;
import gm.CompositeDecoder;
import gm.Decoder;
import gm.Encoder;
import hm.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class CastPlaybackFinishedSerializer implements KSerializer {
    public static final CastPlaybackFinishedSerializer INSTANCE = new CastPlaybackFinishedSerializer();
    /**
     * Zero elements; the string is the serial name of the empty structure.
     */
    public static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.CastPlaybackFinished", null, 0);

    private CastPlaybackFinishedSerializer() {
    }

    @Override
    public PlayerEvent.CastPlaybackFinished deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeDecoder.decodeSequentially();
        boolean running = true;
        while (running) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // With no elements declared, -1 (end of structure) is the only index accepted. Any
            // other index the decoder reports throws UnknownFieldException, so a structure with
            // fields is rejected rather than skipped.
            if (index != -1) {
                throw new UnknownFieldException(index);
            }
            running = false;
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // A fresh instance is returned on each call; nothing decoded goes into it.
        return new PlayerEvent.CastPlaybackFinished();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        PlayerEvent.CastPlaybackFinished castPlaybackFinished = (PlayerEvent.CastPlaybackFinished) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(castPlaybackFinished, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        // Opens and closes the structure at once, writing an empty object; the value is cast and
        // null-checked but none of its state is read.
        encoder.beginStructure(pluginGeneratedSerialDescriptor).endStructure(pluginGeneratedSerialDescriptor);
    }
}
