/*
 * Serializes the VideoQualityAdded source event as a structure with one element, videoQuality,
 * whose serializer is looked up at runtime through ContextualSerializer. deserialize loops until
 * the decoder reports the end, records the element in a one-bit mask, and builds the event only
 * when that bit is set. serialize writes b_4 of the event as element 0.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import descriptors.PluginGeneratedSerialDescriptorFactory;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class VideoQualityAddedSerializer implements KSerializer {

    public static final VideoQualityAddedSerializer INSTANCE = new VideoQualityAddedSerializer();

    /**
     * Descriptor with the event's serial name and a single element, videoQuality, at index 0; both
     * directions use it.
     */
    public static final hm.c1_2 descriptor = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.event.SourceEvent.VideoQualityAdded", null, 1, "videoQuality", false);

    private VideoQualityAddedSerializer() {
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // The result of decodeSequentially is not used; the index loop drives decoding.
        input.decodeSequentially();
        boolean reading = true;
        int seen = 0;
        Object videoQuality = null;
        while (reading) {
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // A new element serializer is built on every read and every write. Reading uses
                // decodeSerializableElement, and writing at 721 uses encodeSerializableElement.
                videoQuality = input.decodeSerializableElement(serialDescriptor, 0, new ContextualSerializer<>(jl.c0_2.a(VideoQuality.class), null, new KSerializer[0]), videoQuality);
                seen |= 1;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDescriptor);
        // videoQuality is required: if it never arrived, seen stays 0 and the call below throws,
        // so no event is built without it.
        if (1 == (seen & 1)) {
            return new SourceEvent.VideoQualityAdded((VideoQuality) videoQuality);
        }
        ad.k0_2.c(seen, 1, serialDescriptor);
        throw null;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        SourceEvent.VideoQualityAdded videoQualityAdded = (SourceEvent.VideoQualityAdded) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(videoQualityAdded, "value");
        hm.c1_2 serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // ContextualSerializer resolves the VideoQuality serializer from the encoder's serializers
        // module, so encoding fails with an error when none is registered there.
        output.encodeSerializableElement(serialDescriptor, 0, new ContextualSerializer<>(jl.c0_2.a(VideoQuality.class), null, new KSerializer[0]), videoQualityAdded.b_4);
        output.endStructure(serialDescriptor);
    }
}
