package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.live.LowLatencySynchronizationConfig;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * The defaults 1.0 and 4.0 used when encoding must stay equal to the ones used when decoding, or
 * omitted values come back changed.
 */
public final class LowLatencySynchronizationConfigSerializer implements KSerializer {

    public static final LowLatencySynchronizationConfigSerializer INSTANCE = new LowLatencySynchronizationConfigSerializer();

    public static final hm.c1_2 descriptor;

    private LowLatencySynchronizationConfigSerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        LowLatencySynchronizationConfig lowLatencySynchronizationConfig = (LowLatencySynchronizationConfig) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(lowLatencySynchronizationConfig, "value");

        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // Double.compare is used, so NaN differs from 1.0 and is written. A threshold of exactly
        // 1.0 is omitted unless shouldEncodeElementDefault(descriptor) is true.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || Double.compare(lowLatencySynchronizationConfig.playbackRateThreshold, 1.0) != 0) {
            compositeEncoder.encodeDoubleElement(descriptor, 0, lowLatencySynchronizationConfig.playbackRateThreshold);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || Double.compare(lowLatencySynchronizationConfig.seekThreshold, 4.0) != 0) {
            compositeEncoder.encodeDoubleElement(descriptor, 1, lowLatencySynchronizationConfig.seekThreshold);
        }
        // playbackRate has no default and is always written, because decoding requires it.
        compositeEncoder.encodeFloatElement(descriptor, 2, lowLatencySynchronizationConfig.playbackRate);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        int length = 0;
        // These initial values are never returned: each one is either read, replaced by its
        // default, or rejected by the required check.
        float playbackRate = 0.0F;
        double seekThreshold = 0.0;
        double playbackRateThreshold = 0.0;
        block5 :
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                default: {
                    throw new UnknownFieldException(index);
                }
                case -1: {
                    reading = false;
                    continue block5;
                }
                case 0: {
                    playbackRateThreshold = compositeDecoder.decodeDoubleElement(descriptor, 0);
                    length |= 1;
                    continue block5;
                }
                case 1: {
                    seekThreshold = compositeDecoder.decodeDoubleElement(descriptor, 1);
                    length |= 2;
                    continue block5;
                }
                // Only index 2 leaves the switch to reach the lines below.
                case 2:

            }
            playbackRate = compositeDecoder.decodeFloatElement(descriptor, 2);
            length |= 4;
        }
        compositeDecoder.endStructure(descriptor);
        // "playbackRate" is required
        if (4 != (length & 4)) {
            ad.k0_2.c(length, 4, descriptor);
            throw null;
        }
        // Missing elements take the same defaults the encoder omits, so an absent seekThreshold
        // becomes 4.0 again. With length 4 the result is (1.0, 4.0, playbackRate).
        double rateThreshold = 0 != (length & 1) ? playbackRateThreshold : 1.0;
        double seekLimit = 0 != (length & 2) ? seekThreshold : 4.0;
        return new LowLatencySynchronizationConfig(rateThreshold, seekLimit, playbackRate);
    }

    static {
        hm.c1_2 pluginGeneratedSerialDescriptor = i3.a_2.a(
                "com.bitmovin.player.api.live.LowLatencySynchronizationConfig",
                null, 3,
                "playbackRateThreshold", true);
        pluginGeneratedSerialDescriptor.j("seekThreshold", true);
        pluginGeneratedSerialDescriptor.j("playbackRate", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
