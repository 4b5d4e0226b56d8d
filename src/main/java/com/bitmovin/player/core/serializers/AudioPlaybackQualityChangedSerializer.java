/*
 * Converts a PlayerEvent.AudioPlaybackQualityChanged to and from a structure with two required
 * elements, sourceQuality at index 0 and targetQuality at index 1. deserialize decodes each
 * AudioQuality through a contextual serializer and marks it in a bit mask, and it builds the event
 * only when both bits are set. serialize writes both elements in index order, nulls included.
 * Because the lookup is contextual, the format's serializers module must register a serializer for
 * AudioQuality, and that applies to both directions.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;

import em.ContextualSerializer;
import em.KSerializer;
import fm.SerialDescriptor;
import gm.CompositeDecoder;
import gm.CompositeEncoder;
import gm.Decoder;
import gm.Encoder;
import hm.GeneratedSerializer;
import hm.PluginGeneratedSerialDescriptor;
import jl.Reflection;

import kotlinx.serialization.UnknownFieldException;

public final class AudioPlaybackQualityChangedSerializer implements KSerializer {
    public static final AudioPlaybackQualityChangedSerializer INSTANCE = new AudioPlaybackQualityChangedSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Two elements, both flagged false, so both are required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AudioPlaybackQualityChanged", (GeneratedSerializer) null, 2);
        pluginGeneratedSerialDescriptor.addElement("sourceQuality", false);
        pluginGeneratedSerialDescriptor.addElement("targetQuality", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private AudioPlaybackQualityChangedSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor = AudioPlaybackQualityChangedSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        compositeDecoder.decodeSequentially();
        Object targetQuality = null;
        Object sourceQuality = null;
        boolean readNext = true;
        // Bit 1 stands for sourceQuality and bit 2 for targetQuality.
        int seen = 0;
        while (readNext) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index == -1) {
                readNext = false;
            } else if (index == 0) {
                // A ContextualSerializer is built on every read. It has no fallback, so
                // AudioQuality is resolved only through the serializers module the format carries.
                sourceQuality = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, new ContextualSerializer(Reflection.getOrCreateKotlinClass(AudioQuality.class), null, new KSerializer[0]), sourceQuality);
                seen |= 1;
            } else if (index == 1) {
                // The same contextual lookup is used for the target, with the previous value
                // passed in for a repeated key.
                targetQuality = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, new ContextualSerializer(Reflection.getOrCreateKotlinClass(AudioQuality.class), null, new KSerializer[0]), targetQuality);
                seen |= 2;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(descriptor);
        // 3 requires both bits. For example, input that holds only sourceQuality gives seen = 1,
        // and 1 & 3 = 1 is not 3, so the event is not built.
        if (3 != (seen & 3)) {
            ad.k0_2.c(seen, 3, descriptor);
            throw null;
        }
        // The constructor takes source first and then target, which matches the element order.
        return new PlayerEvent.AudioPlaybackQualityChanged((AudioQuality) sourceQuality, (AudioQuality) targetQuality);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        PlayerEvent.AudioPlaybackQualityChanged audioPlaybackQualityChanged = (PlayerEvent.AudioPlaybackQualityChanged) obj;
        PluginGeneratedSerialDescriptor descriptor = AudioPlaybackQualityChangedSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // Elements are written in descriptor order 0 then 1, each with a freshly built contextual
        // serializer, and null qualities are written as nulls.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, new ContextualSerializer(Reflection.getOrCreateKotlinClass(AudioQuality.class), null, new KSerializer[0]), audioPlaybackQualityChanged.sourceQuality);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, new ContextualSerializer(Reflection.getOrCreateKotlinClass(AudioQuality.class), null, new KSerializer[0]), audioPlaybackQualityChanged.targetQuality);
        compositeEncoder.endStructure(descriptor);
    }
}
