package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.media.video.quality.VideoQuality;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializes PlayerEvent.VideoPlaybackQualityChanged as a two-element structure of source and
 * target VideoQuality, each of which may be null. Both elements are encoded and decoded through a
 * ContextualSerializer for VideoQuality, so the actual serializer comes from the encoder's or
 * decoder's serializers module at run time, and lookup fails when none is registered, because no
 * fallback is passed. deserialize collects the elements in any order, marks each one in a bitmask,
 * and constructs the event only when both bits are set.
 */
public final class VideoPlaybackQualityChangedSerializer implements KSerializer<PlayerEvent.VideoPlaybackQualityChanged> {
    public static final VideoPlaybackQualityChangedSerializer INSTANCE = new VideoPlaybackQualityChangedSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The serial name and an element count of 2, with null in the GeneratedSerializer slot
        // because this class implements KSerializer directly. Both elements are required, so a
        // null quality must still be present in the input.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.VideoPlaybackQualityChanged", null, 2);
        pluginGeneratedSerialDescriptor.addElement("sourceQuality", false);
        pluginGeneratedSerialDescriptor.addElement("targetQuality", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, PlayerEvent.VideoPlaybackQualityChanged videoPlaybackQualityChanged) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(videoPlaybackQualityChanged, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The ContextualSerializer is rebuilt per element and per call; it carries no fallback and
        // no type-argument serializers.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(VideoQuality.class), null, new KSerializer[0]), videoPlaybackQualityChanged.sourceQuality);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(VideoQuality.class), null, new KSerializer[0]), videoPlaybackQualityChanged.targetQuality);
        compositeEncoder.endStructure(serialDescriptor);
    }

    private VideoPlaybackQualityChangedSerializer() {
    }

    @Override
    public PlayerEvent.VideoPlaybackQualityChanged deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        compositeDecoder.decodeSequentially();
        boolean decoding = true;
        // Bit n is set once element n has been read.
        int seen = 0;
        Object targetQuality = null;
        Object sourceQuality = null;
        // Runs until decodeElementIndex reports -1. Indices 0 and 1 store the source and target
        // quality and set bits 1 and 2, and any other index throws UnknownFieldException.
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // The value held so far is passed as the previous value, which the decoder may use
                // if the element is repeated.
                sourceQuality = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(VideoQuality.class), null, new KSerializer[0]), sourceQuality);
                seen |= 1;
            } else if (index == 1) {
                targetQuality = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(VideoQuality.class), null, new KSerializer[0]), targetQuality);
                seen |= 2;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        // The structure is closed before the check. Example: input with only sourceQuality leaves
        // seen = 1, 1 & 3 is not 3, and throwMissingFieldException reports targetQuality; the
        // throw null after it is unreachable.
        compositeDecoder.endStructure(serialDescriptor);
        if (3 == (seen & 3)) {
            return new PlayerEvent.VideoPlaybackQualityChanged((VideoQuality) sourceQuality, (VideoQuality) targetQuality);
        }
        PluginExceptionsKt.throwMissingFieldException(seen, 3, serialDescriptor);
        throw null;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
