/*
 * Writes a DefaultImaAdData by copying its getters into an AdDataSurrogate and handing that to the
 * surrogate's serializer. It shares that serializer's descriptor, so the reported schema matches
 * what is written. Reading is not supported: deserialize throws for every input.
 */
package com.bitmovin.player.core.serializers;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DefaultImaAdDataSerializer implements KSerializer {
    public static final DefaultImaAdDataSerializer INSTANCE = new DefaultImaAdDataSerializer();
    public static final hm.c1_2 descriptor;

    static {
        descriptor = AdDataSurrogate.AdDataSurrogateSerializer.descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Throws before reading anything from the decoder, so a structure containing this type
        // cannot be decoded through this serializer.
        throw new UnsupportedOperationException("Deserializing DefaultImaAdData not implemented");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        com.bitmovin.player.core.ads.DefaultImaAdData adData = (com.bitmovin.player.core.ads.DefaultImaAdData) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(adData, "value");
        // Nineteen getter values are passed by position, so their order must match the parameter
        // order of the AdDataSurrogate constructor.
        encoder.encodeSerializableValue(AdDataSurrogate.AdDataSurrogateSerializer.INSTANCE, new AdDataSurrogate(adData.getMimeType(), adData.getBitrate(), adData.getMinBitrate(), adData.getMaxBitrate(), adData.getDealId(), adData.getTraffickingParameters(), adData.getAdTitle(), adData.getAdSystem(), adData.getWrapperAdIds(), adData.getAdDescription(), adData.getAdvertiser(), adData.getApiFramework(), adData.getCreative(), adData.getMediaFileId(), adData.getDelivery(), adData.getCodec(), adData.getMinSuggestedDuration(), adData.getPricing(), adData.getSurvey()));
    }

    private DefaultImaAdDataSerializer() {
    }
}
