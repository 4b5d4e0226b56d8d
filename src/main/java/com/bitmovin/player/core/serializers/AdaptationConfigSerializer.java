/*
 * Converts AdaptationConfig to and from a kotlinx.serialization structure with five elements:
 * initial bandwidth estimate override, maximum selectable video bitrate, allowRebuffering, preload
 * and videoAdaptation. The static descriptor fixes the element names, and serialize and
 * deserialize must use the same indices 0 to 4 for them. serialize leaves out an element that
 * holds its default value unless the encoder asks for defaults. deserialize records in a bit mask
 * which indices arrived and fills each missing element with that same default, so a round trip
 * gives back an equal configuration.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.media.AdaptationConfig;
import com.bitmovin.player.api.media.video.quality.VideoAdaptation;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LongSerializer;

public final class AdaptationConfigSerializer implements KSerializer {

    /**
     * The constructor is private, so this shared instance is the only one, and it keeps no
     * per-call state.
     */
    public static final AdaptationConfigSerializer INSTANCE = new AdaptationConfigSerializer();

    public static final hm.c1_2 descriptor;

    private AdaptationConfigSerializer() {
    }

    static {
        // The descriptor is declared with five elements; the names follow in index order
        // (initialBandwidthEstimateOverride is 0, videoAdaptation is 4), and they must line up
        // with the indices used below.
        hm.c1_2 pluginGeneratedSerialDescriptorCreate$default = i3.a_2.a("com.bitmovin.player.api.media.AdaptationConfig", null, 5, "initialBandwidthEstimateOverride", true);
        pluginGeneratedSerialDescriptorCreate$default.j("maxSelectableVideoBitrate", true);
        pluginGeneratedSerialDescriptorCreate$default.j("allowRebuffering", true);
        pluginGeneratedSerialDescriptorCreate$default.j("preload", true);
        pluginGeneratedSerialDescriptorCreate$default.j("videoAdaptation", true);
        descriptor = pluginGeneratedSerialDescriptorCreate$default;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A value that is not an AdaptationConfig fails here with ClassCastException before
        // anything is written.
        AdaptationConfig config = (AdaptationConfig) value;
        hm.c1_2 pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Optional elements are written only when defaults are requested or the value differs from its default.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || config.initialBandwidthEstimateOverride != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, LongSerializer.INSTANCE, config.initialBandwidthEstimateOverride);
        }
        // Example: a bitrate equal to DEFAULT_MAX_SELECTABLE_BITRATE is skipped when the encoder
        // does not ask for defaults, and deserialize restores the same constant when the element
        // is absent.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || config.maxSelectableVideoBitrate != AdaptationConfig.DEFAULT_MAX_SELECTABLE_BITRATE) {
            compositeEncoderBeginStructure.encodeIntElement(pluginGeneratedSerialDescriptor, 1, config.maxSelectableVideoBitrate);
        }
        // allowRebuffering is written only when it is false, because deserialize treats a missing
        // element as true.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2) || !config.allowRebuffering) {
            compositeEncoderBeginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 2, config.allowRebuffering);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3) || config.preload != AdaptationConfig.DEFAULT_PRELOAD) {
            compositeEncoderBeginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 3, config.preload);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4) || config.videoAdaptation != null) {
            // The polymorphic serializer writes the concrete VideoAdaptation subtype so that it
            // can be told apart on decode; a null value is written only when defaults are
            // requested.
            compositeEncoderBeginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, new PolymorphicSerializer<>(jl.c0_2.a(VideoAdaptation.class), new Annotation[0]), config.videoAdaptation);
        }
        // endStructure has to follow every element write so the encoder can close the object.
        compositeEncoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        hm.c1_2 pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeDecoderBeginStructure.decodeSequentially();
        Object nullableSerializableElement = null;
        boolean booleanElement = false;
        int intElement = 0;
        boolean booleanElement2 = false;
        Object nullableSerializableElement3 = null;
        boolean reading = true;
        // Bit n is set once element n has been decoded.
        int readMask = 0;
        while (reading) {
            // Elements may arrive in any order, and some may be missing; -1 means the input has no
            // more elements.
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (iDecodeElementIndex != -1) {
                if (iDecodeElementIndex == 0) {
                    // The previous value is passed as the old value, so if an element appears
                    // twice the later one wins.
                    nullableSerializableElement3 = compositeDecoderBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, LongSerializer.INSTANCE, nullableSerializableElement3);
                    readMask |= 1;
                } else if (iDecodeElementIndex == 1) {
                    intElement = compositeDecoderBeginStructure.decodeIntElement(pluginGeneratedSerialDescriptor, 1);
                    readMask |= 2;
                } else if (iDecodeElementIndex == 2) {
                    booleanElement2 = compositeDecoderBeginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 2);
                    readMask |= 4;
                } else if (iDecodeElementIndex == 3) {
                    booleanElement = compositeDecoderBeginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 3);
                    readMask |= 8;
                } else {
                    if (iDecodeElementIndex != 4) {
                        // Any index outside 0 to 4 stops decoding with UnknownFieldException.
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    nullableSerializableElement = compositeDecoderBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, new PolymorphicSerializer<>(jl.c0_2.a(VideoAdaptation.class), new Annotation[0]), nullableSerializableElement);
                    readMask |= 16;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
        if ((readMask & 0) != 0) {
            ad.k0_2.c(readMask, 0, pluginGeneratedSerialDescriptor);
        }
        // Missing elements get the defaults that serialize omits. Example: input with only preload
        // gives readMask 8, so the override becomes null, the bitrate becomes
        // DEFAULT_MAX_SELECTABLE_BITRATE, allowRebuffering becomes true, and preload keeps its
        // decoded value.
        if ((readMask & 1) == 0) {
            nullableSerializableElement3 = null;
        }
        if ((readMask & 2) == 0) {
            intElement = AdaptationConfig.DEFAULT_MAX_SELECTABLE_BITRATE;
        }
        if ((readMask & 4) == 0) {
            booleanElement2 = true;
        }
        if ((readMask & 8) == 0) {
            booleanElement = AdaptationConfig.DEFAULT_PRELOAD;
        }
        // The constructor order is override, bitrate, allowRebuffering (booleanElement2) and then
        // preload (booleanElement); the two booleans are held in swapped-looking variables, so
        // keep them in this order.
        AdaptationConfig adaptationConfig = new AdaptationConfig((Long) nullableSerializableElement3, intElement, booleanElement2, booleanElement);
        // videoAdaptation is not a constructor argument; it is assigned only when index 4 was
        // read, otherwise it keeps the value the constructor gave it.
        if ((readMask & 16) != 0) {
            adaptationConfig.videoAdaptation = (VideoAdaptation) nullableSerializableElement;
        }
        return adaptationConfig;
    }
}
