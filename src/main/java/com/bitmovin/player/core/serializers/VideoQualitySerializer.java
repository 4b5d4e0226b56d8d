/*
 * Encodes a VideoQuality as a seven-element structure (id, label, bitrate, codec, frameRate,
 * width, height at indices 0 to 6) and decodes it back into a new VideoQuality. The static block
 * creates the single INSTANCE and the descriptor that serialize and deserialize pass to every
 * call, so an element added or reordered there has to be matched in both methods and in the bit
 * mask. Decoding accepts elements in any order and tracks each one as a bit in seenI.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.media.video.quality.VideoQuality;

import org.jetbrains.annotations.NotNull;

import descriptors.PluginGeneratedSerialDescriptorFactory;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Custom serializer to serialize a {@link VideoQuality} manually.
 */
public final class VideoQualitySerializer implements KSerializer {
    
    @NotNull
    public static final VideoQualitySerializer INSTANCE;
    
    @NotNull
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        VideoQualitySerializer videoQualitySerializer = new VideoQualitySerializer();
        INSTANCE = videoQualitySerializer;
        // The first element name goes to the factory and each addElement call appends the next
        // index, so id is 0 and height is 6; the count of 7 matches the seven names.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptorFactory.createDescriptor("com.bitmovin.player.api.media.video.quality.VideoQuality", null, 7, "id", false);
        pluginGeneratedSerialDescriptor.addElement("label", false);
        pluginGeneratedSerialDescriptor.addElement("bitrate", false);
        pluginGeneratedSerialDescriptor.addElement("codec", false);
        pluginGeneratedSerialDescriptor.addElement("frameRate", false);
        pluginGeneratedSerialDescriptor.addElement("width", false);
        pluginGeneratedSerialDescriptor.addElement("height", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private VideoQualitySerializer() {
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        VideoQuality videoQuality = (VideoQuality) value;
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeStringElement(serialDesc, 0, videoQuality.id);
        // label and codec go through the nullable element call with StringSerializer, so a null
        // value is written as null rather than rejected.
        output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, videoQuality.label);
        output.encodeIntElement(serialDesc, 2, videoQuality.bitrate);
        output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, videoQuality.codec);
        output.encodeFloatElement(serialDesc, 4, videoQuality.frameRate);
        output.encodeIntElement(serialDesc, 5, videoQuality.width);
        output.encodeIntElement(serialDesc, 6, videoQuality.height);
        output.endStructure(serialDesc);
    }

    @NotNull
    @Override
    public Object deserialize(@NotNull Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        input.decodeSequentially();
        // These starting values are placeholders; the mask check below rejects the input before
        // any unread one could reach the constructor.
        String id = null;
        String label = null;
        int bitrate = 0;
        String codec = null;
        float frameRate = 0.0F;
        int width = 0;
        int height = 0;
        int seenI = 0;
        boolean running = true;
        while (running) {
            int i = input.decodeElementIndex(serialDesc);
            int index = i;
            switch (i) {
                case -1:
                    running = false;
                    break;
                case 0:
                    id = input.decodeStringElement(serialDesc, 0);
                    // Each case sets its own bit, 1 << index: id 1, label 2, bitrate 4, codec 8,
                    // frameRate 16, width 32, height 64.
                    seenI |= 1;
                    break;
                case 1:
                    // The current label is passed as the old value, which is null unless the label
                    // element already appeared earlier in the input.
                    label = (String) input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, label);
                    seenI |= 2;
                    break;
                case 2:
                    bitrate = input.decodeIntElement(serialDesc, 2);
                    seenI |= 4;
                    break;
                case 3:
                    codec = (String) input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, codec);
                    seenI |= 8;
                    break;
                case 4:
                    frameRate = input.decodeFloatElement(serialDesc, 4);
                    seenI |= 16;
                    break;
                case 5:
                    width = input.decodeIntElement(serialDesc, 5);
                    seenI |= 32;
                    break;
                case 6:
                    height = input.decodeIntElement(serialDesc, 6);
                    seenI |= 64;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDesc);
        // 127 is all seven bits set; if height is missing, seenI is 63 and 63 & 127 = 63 ≠ 127, so
        // the missing-field exception is raised.
        int it = seenI & 127;
        if (it != 127) {
            PluginExceptionsKt.throwMissingFieldException(seenI, 127, serialDesc);
            // not reached: the call above always throws
            throw null;
        } else {
            return new VideoQuality(id, label, bitrate, codec, frameRate, width, height);
        }
    }
}
