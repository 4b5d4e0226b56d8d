/*
 * Encodes an event without data as an empty structure and decodes such a structure back into a new
 * event object. The descriptor has zero elements and no owning serializer, so the decode loop only
 * accepts the end marker.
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

public final class PictureInPictureEnterSerializer implements KSerializer {
    public static final PictureInPictureEnterSerializer INSTANCE = new PictureInPictureEnterSerializer();
    /**
     * Zero elements; the string is the serial name of the empty structure.
     */
    public static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.PictureInPictureEnter", null, 0);

    private PictureInPictureEnterSerializer() {
    }

    @Override
    public PlayerEvent.PictureInPictureEnter deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeDecoder.decodeSequentially();
        boolean running = true;
        while (running) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // Any index other than -1 (end of structure) means the input has an element this empty
            // descriptor lacks, so UnknownFieldException is thrown.
            if (index != -1) {
                throw new UnknownFieldException(index);
            }
            running = false;
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // Each call returns a new instance; the decoded input contributes nothing to it.
        return new PlayerEvent.PictureInPictureEnter();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        PlayerEvent.PictureInPictureEnter pictureInPictureEnter = (PlayerEvent.PictureInPictureEnter) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(pictureInPictureEnter, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        // Begins and immediately ends the structure, writing an empty object; the event's fields
        // are not read.
        encoder.beginStructure(pluginGeneratedSerialDescriptor).endStructure(pluginGeneratedSerialDescriptor);
    }
}
