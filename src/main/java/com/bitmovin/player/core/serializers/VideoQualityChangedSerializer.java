/*
 * Writes and reads the VideoQualityChanged source event as a structure holding two VideoQuality
 * values: the quality before the change and the quality after it. Both go through
 * ContextualSerializer instances with no fallback, so the format's serializers module has to
 * provide a serializer for VideoQuality. deserialize accepts the two elements in either order and
 * marks each in a two-bit mask. It builds the event only when both bits are set and throws
 * otherwise.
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

public final class VideoQualityChangedSerializer implements KSerializer {
    public static final VideoQualityChangedSerializer INSTANCE = new VideoQualityChangedSerializer();
    /**
     * Describes sourceQuality at index 0 and targetQuality at index 1, and getDescriptor returns
     * this value.
     */
    public static final hm.c1_2 descriptor;

    static {
        // Names are added in index order: sourceQuality is 0 and targetQuality is 1. serialize and deserialize use
        // those indices.
        hm.c1_2 generatedDescriptor = serializing.DescriptorFactory.create("com.bitmovin.player.api.event.SourceEvent.VideoQualityChanged", null, 2,
                "sourceQuality", false);
        generatedDescriptor.j("targetQuality", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SourceEvent.VideoQualityChanged changed = (SourceEvent.VideoQualityChanged) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(changed, "value");
        hm.c1_2 descriptor = VideoQualityChangedSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // Each quality uses a new ContextualSerializer built from VideoQuality.class, and deserialize builds the same for
        // reading.
        compositeEncoder.encodeSerializableElement(descriptor, 0, new ContextualSerializer<>(jl.c0_2.a(VideoQuality.class), null, new KSerializer[0]), changed.sourceQuality);
        // targetQuality is written at index 1, after sourceQuality, following the descriptor's
        // order.
        compositeEncoder.encodeSerializableElement(descriptor, 1, new ContextualSerializer<>(jl.c0_2.a(VideoQuality.class), null, new KSerializer[0]), changed.targetQuality);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 descriptor = VideoQualityChangedSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        compositeDecoder.decodeSequentially();
        // Both start as null and stay null only if their element never appears, which the mask
        // check below rejects.
        Object targetQuality = null;
        Object sourceQuality = null;
        int reading = 1;
        int seenFields = 0;
        while (reading != 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Indices other than 0 and 1 throw UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                    targetQuality = compositeDecoder.decodeSerializableElement(descriptor, 1, new ContextualSerializer<>(jl.c0_2.a(VideoQuality.class), null, new KSerializer[0]), targetQuality);
                    seenFields |= 2;
                    continue;
                }
                sourceQuality = compositeDecoder.decodeSerializableElement(descriptor, 0, new ContextualSerializer<>(jl.c0_2.a(VideoQuality.class), null, new KSerializer[0]), sourceQuality);
                seenFields |= 1;
                continue;
            }
            reading = 0;
        }
        compositeDecoder.endStructure(descriptor);
        // Both fields are required.
        if (3 != (seenFields & 3)) {
            // Example: input holding only sourceQuality leaves seenFields at 1, and 1 & 3 is 1, so
            // the check fails and ad.k0_2.c receives the mask and the expected 3.
            ad.k0_2.c(seenFields, 3, descriptor);
            throw null;
        }
        // The constructor receives the source quality first and the target quality second, in the
        // same order as the descriptor indices.
        return new SourceEvent.VideoQualityChanged((VideoQuality) sourceQuality, (VideoQuality) targetQuality);
    }

    private VideoQualityChangedSerializer() {}

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
