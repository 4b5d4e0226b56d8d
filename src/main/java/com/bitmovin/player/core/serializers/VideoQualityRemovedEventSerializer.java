/*
 * Writes SourceEvent.VideoQualityRemoved as a single required element, videoQuality at index 0,
 * through a ContextualSerializer for VideoQuality, and rebuilds the event from it. Since the
 * element serializer is contextual, the VideoQuality format comes from the serializers module at
 * run time. INSTANCE is the only object, and serialize, deserialize and getDescriptor share
 * DESCRIPTOR.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.video.quality.VideoQuality;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class VideoQualityRemovedEventSerializer implements KSerializer {
    public static final VideoQualityRemovedEventSerializer INSTANCE;
    public static final hm.c1_2 DESCRIPTOR = i3.a_2.a("com.bitmovin.player.api.event.SourceEvent.VideoQualityRemoved", null, 1, "videoQuality", false);

    static {
        VideoQualityRemovedEventSerializer videoQualityRemovedEventSerializer = new VideoQualityRemovedEventSerializer();
        // DESCRIPTOR's field initializer has run before this block, so it is ready when INSTANCE
        // is assigned.
        INSTANCE = videoQualityRemovedEventSerializer;
    }

    private VideoQualityRemovedEventSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        SourceEvent.VideoQualityRemoved value = (SourceEvent.VideoQualityRemoved) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        hm.c1_2 pluginGeneratedSerialDescriptor = DESCRIPTOR;
        CompositeEncoder composite = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // With no fallback serializer passed, encoding needs a VideoQuality serializer registered
        // in the encoder's context.
        composite.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, new ContextualSerializer<>(jl.c0_2.a(VideoQuality.class), null, new KSerializer[0]), value.videoQuality);
        composite.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 pluginGeneratedSerialDescriptor = DESCRIPTOR;
        CompositeDecoder composite = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        composite.decodeSequentially();
        Object videoQuality = null;
        boolean decoding = true;
        int seen = 0;
        while (decoding) {
            int index = composite.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else {
                if (index != 0) {
                    // The only element index is 0; any other value besides the end marker -1
                    // throws UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                // A second videoQuality in the input replaces the first, with the earlier value
                // passed as the previous value.
                videoQuality = composite.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, new ContextualSerializer<>(jl.c0_2.a(VideoQuality.class), null, new KSerializer[0]), videoQuality);
                seen |= 1;
            }
        }
        composite.endStructure(pluginGeneratedSerialDescriptor);
        // Each bit of seen marks a required element that was read.
        if (1 != (seen & 1)) {
            // Example: no elements leaves seen at 0, and 0 & 1 = 0, so this branch runs and the
            // method never returns normally; one videoQuality gives seen = 1 and the event is
            // built.
            ad.k0_2.c(seen, 1, pluginGeneratedSerialDescriptor);
            throw null;
        }
        return new SourceEvent.VideoQualityRemoved((VideoQuality) videoQuality);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
