/*
 * Maps SourceEvent.VideoDownloadQualityChanged to a structure with "sourceQuality" at index 0 and
 * "targetQuality" at index 1. Both are VideoQuality values that may be null. Each element's
 * serializer is a ContextualSerializer, looked up in the encoder's or decoder's serializers module
 * when it is used. serialize writes both elements whether or not they are null, and deserialize
 * requires both to be present before it builds the event.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.video.quality.VideoQuality;

import factory.PluginGeneratedSerialDescriptorFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.UnknownFieldException;

public final class VideoDownloadQualityChangedSerializer implements KSerializer {

    public final static VideoDownloadQualityChangedSerializer INSTANCE = new VideoDownloadQualityChangedSerializer();

    /**
     * Created with "sourceQuality" as the first element; the static block below adds
     * "targetQuality" as index 1, and both are non-optional.
     */
    public final static PluginGeneratedSerialDescriptor descriptor = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.event.SourceEvent.VideoDownloadQualityChanged", null, 2, "sourceQuality", false);

    static {
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        pluginGeneratedSerialDescriptor.addElement("targetQuality", false);
    }


    private VideoDownloadQualityChangedSerializer() {
    }


    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, final Object obj) {
        SourceEvent.VideoDownloadQualityChanged videoDownloadQualityChanged = (SourceEvent.VideoDownloadQualityChanged) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(videoDownloadQualityChanged, "value");

        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        final CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The nullable element path writes a null sourceQuality as an explicit null rather than
        // leaving it out, so the element is still present for the required-field check when
        // decoding.
        compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, new ContextualSerializer(Reflection.getOrCreateKotlinClass(VideoQuality.class), null, new KSerializer[0]), videoDownloadQualityChanged.sourceQuality);
        compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, new ContextualSerializer(Reflection.getOrCreateKotlinClass(VideoQuality.class), null, new KSerializer[0]), videoDownloadQualityChanged.targetQuality);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);

    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeDecoder.decodeSequentially();
        Object obj = null;
        Object targetQuality = null;
        boolean running = true;
        // Bit 0 (value 1) marks sourceQuality and bit 1 (value 2) marks targetQuality as read,
        // whether or not the decoded value was null.
        int i = 0;
        while (running) {
            final int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                running = false;
            } else if (index != 0) {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                // The earlier targetQuality is passed as the previous value, so a repeated element
                // keeps the last one read.
                targetQuality = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, new ContextualSerializer(Reflection.getOrCreateKotlinClass(VideoQuality.class), null, new KSerializer[0]), targetQuality);
                i |= 2;
            } else {
                obj = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, new ContextualSerializer(Reflection.getOrCreateKotlinClass(VideoQuality.class), null, new KSerializer[0]), obj);
                i |= 1;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // both elements are required, even though their values may be null
        if (3 == (i & 3)) {
            return new SourceEvent.VideoDownloadQualityChanged((VideoQuality) obj, (VideoQuality) targetQuality);
        }
        // Example: input with sourceQuality null and targetQuality absent gives i = 1, and 1 & 3
        // is 1, so targetQuality is reported missing. An explicit null for both gives i = 3 and
        // succeeds.
        PluginExceptionsKt.throwMissingFieldException(i, 3, pluginGeneratedSerialDescriptor);
        throw null;
    }
}
