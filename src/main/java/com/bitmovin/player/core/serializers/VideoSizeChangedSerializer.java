/*
 * Serializes a video-size event as three required elements: width and height as ints and
 * aspectRatio as a float. serialize writes them in index order. deserialize accepts them in any
 * order, records each in a bitmask, and checks the mask itself before it builds the event from the
 * three values.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import ads.PluginExceptionsKt;
import em.KSerializer;
import fm.SerialDescriptor;
import gm.CompositeDecoder;
import gm.CompositeEncoder;
import gm.Decoder;
import gm.Encoder;
import hm.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class VideoSizeChangedSerializer implements KSerializer {
    public static final VideoSizeChangedSerializer INSTANCE = new VideoSizeChangedSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // No owning serializer is given. The addElement calls fix the indices: 0 width, 1 height,
        // 2 aspectRatio, all marked not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.VideoSizeChanged", null, 3);
        pluginGeneratedSerialDescriptor.addElement("width", false);
        pluginGeneratedSerialDescriptor.addElement("height", false);
        pluginGeneratedSerialDescriptor.addElement("aspectRatio", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private VideoSizeChangedSerializer() {
    }

    @Override
    public PlayerEvent.VideoSizeChanged deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeDecoder.decodeSequentially();
        // The defaults 0 and 0.0f never reach the event, because the mask check below raises the
        // missing-field exception whenever an element is absent.
        int seen = 0;
        int height = 0;
        int width = 0;
        float aspectRatio = 0.0f;
        boolean running = true;
        // The loop runs until decodeElementIndex returns -1. Indices 0 to 2 set bits 1, 2 and 4,
        // and any other index throws UnknownFieldException.
        while (running) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                width = compositeDecoder.decodeIntElement(pluginGeneratedSerialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                height = compositeDecoder.decodeIntElement(pluginGeneratedSerialDescriptor, 1);
                seen |= 2;
            } else {
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                aspectRatio = compositeDecoder.decodeFloatElement(pluginGeneratedSerialDescriptor, 2);
                seen |= 4;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // All three fields are required.
        if (7 != (seen & 7)) {
            // For example, with only width and aspectRatio present, seen is 1|4 = 5, and 5 & 7 =
            // 5, so the exception names the descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, pluginGeneratedSerialDescriptor);
        }
        // The constructor takes width, height and aspectRatio in that order.
        return new PlayerEvent.VideoSizeChanged(width, height, aspectRatio);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        PlayerEvent.VideoSizeChanged videoSizeChanged = (PlayerEvent.VideoSizeChanged) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(videoSizeChanged, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // All three elements are always written, in index order.
        compositeEncoder.encodeIntElement(pluginGeneratedSerialDescriptor, 0, videoSizeChanged.width);
        compositeEncoder.encodeIntElement(pluginGeneratedSerialDescriptor, 1, videoSizeChanged.height);
        compositeEncoder.encodeFloatElement(pluginGeneratedSerialDescriptor, 2, videoSizeChanged.aspectRatio);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }
}
