/*
 * Holds every ad-data value of ImaAdData in final public fields so kotlinx.serialization can write
 * and read them as one 19-element structure. AdDataSurrogateSerializer owns the descriptor. Its
 * serialize writes the fields in descriptor index order. Its deserialize reads elements in
 * whatever order the decoder reports them, records each in a bit mask and passes that mask to the
 * mask-checking constructor, which refuses to build a partial object. childSerializers and the e()
 * table supply the per-index serializer choices that both directions share, and equals and
 * toString cover all 19 fields.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.ima.ImaAdData;
import com.bitmovin.player.api.advertising.vast.AdPricing;
import com.bitmovin.player.api.advertising.vast.AdSurvey;
import com.bitmovin.player.api.advertising.vast.AdSystem;
import com.bitmovin.player.api.advertising.vast.Advertiser;
import com.bitmovin.player.api.advertising.vast.Creative;
import com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType;

import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.ReferenceArraySerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Flat copy of ImaAdData that is serialized field by field. Its 19 elements are encoded in the
 * order fixed by AdDataSurrogateSerializer's descriptor, not in the field declaration order below.
 * Every index in childSerializers, serialize, deserialize and e follows the descriptor.
 */
@em.l_2
public final class AdDataSurrogate implements ImaAdData {
    /**
     * Singleton companion; its class declares no members besides its two constructors, so it
     * carries no state.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Indexed by descriptor element. Only 7 adSystem, 8 wrapperAdIds, 10 advertiser, 12 creative,
     * 14 delivery, 17 pricing and 18 survey have entries. The null slots are elements whose
     * serializer is passed directly in serialize, deserialize and e. Moving an entry to another index pairs a field
     * with the wrong serializer.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, null, null, null, null, null, null,
            new ContextualSerializer<>(jl.c0_2.a(AdSystem.class), null, new KSerializer[0]),
            new ReferenceArraySerializer<>(jl.c0_2.a(String.class), StringSerializer.INSTANCE), null,
            new ContextualSerializer<>(jl.c0_2.a(Advertiser.class), null, new KSerializer[0]), null,
            new ContextualSerializer<>(jl.c0_2.a(Creative.class), null, new KSerializer[0]), null,
            new EnumSerializer<>("com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType",
            MediaFileDeliveryType.values()), null, null, new ContextualSerializer<>(jl.c0_2.a(AdPricing.class), null, new KSerializer[0]),
            new ContextualSerializer<>(jl.c0_2.a(AdSurvey.class), null, new KSerializer[0])};
    /**
     * Every field is final and set exactly once by one of the two constructors. The mask
     * constructor stores its arguments without any null check, so a null decoded for an element
     * becomes a null field.
     */
    public final AdPricing pricing;
    public final String mimeType;
    public final Integer bitrate;
    public final Integer minBitrate;
    public final Integer maxBitrate;
    public final AdSystem adSystem;
    public final MediaFileDeliveryType delivery;
    public final Creative creative;
    public final Advertiser advertiser;
    public final String dealId;
    public final String traffickingParameters;
    public final String adTitle;
    public final String[] wrapperAdIds;
    public final String adDescription;
    public final AdSurvey survey;
    public final String apiFramework;
    public final String codec;
    public final String mediaFileId;
    public final Double minSuggestedDuration;

    // Used by the generated deserializer; all 19 fields must have been read.
    public AdDataSurrogate(int seen0, String mimeType, Integer bitrate, Integer minBitrate, Integer maxBitrate, String dealId, String traffickingParameters, String adTitle, AdSystem adSystem, String[] wrapperAdIds, String adDescription, Advertiser advertiser, String apiFramework, Creative creative, String mediaFileId, MediaFileDeliveryType delivery, String codec, Double minSuggestedDuration, AdPricing pricing, AdSurvey survey) {
        // 524287 is 2^19 - 1, the low 19 bits set, one bit per element index. deserialize sets bit
        // 1 << index for each element it reads, so a complete read gives 524287. If survey (index
        // 18) never arrived the mask is 262143, the test fails and this branch runs. Bits above
        // bit 18 are masked off and play no part.
        if (524287 != (seen0 & 524287)) {
            // requireNonNull throws NullPointerException if the serializer singleton is still
            // null, before its descriptor is read on the next line.
            Objects.requireNonNull(AdDataSurrogateSerializer.INSTANCE);
            ad.k0_2.c(seen0, 524287, AdDataSurrogateSerializer.descriptor);
            // throw null raises NullPointerException if the call above returns, so construction
            // never completes with an incomplete mask.
            throw null;
        }
        // Arguments are stored exactly as passed, in the constructor's parameter order, which is
        // the descriptor order rather than the field declaration order.
        this.mimeType = mimeType;
        this.bitrate = bitrate;
        this.minBitrate = minBitrate;
        this.maxBitrate = maxBitrate;
        this.dealId = dealId;
        this.traffickingParameters = traffickingParameters;
        this.adTitle = adTitle;
        this.adSystem = adSystem;
        this.wrapperAdIds = wrapperAdIds;
        this.adDescription = adDescription;
        this.advertiser = advertiser;
        this.apiFramework = apiFramework;
        this.creative = creative;
        this.mediaFileId = mediaFileId;
        this.delivery = delivery;
        this.codec = codec;
        this.minSuggestedDuration = minSuggestedDuration;
        this.pricing = pricing;
        this.survey = survey;
    }

    /**
     * Direct constructor that checks no presence mask. wrapperAdIds is the only argument given to
     * Intrinsics.checkNotNullParameter. It is also the only element left out of ad.c0_2.h in e().
     */
    public AdDataSurrogate(String mimeType, Integer bitrate, Integer minBitrate, Integer maxBitrate, String dealId, String traffickingParameters, String adTitle, AdSystem adSystem, String[] wrapperAdIds, String adDescription, Advertiser advertiser, String apiFramework, Creative creative, String mediaFileId, MediaFileDeliveryType delivery, String codec, Double minSuggestedDuration, AdPricing pricing, AdSurvey survey) {
        Intrinsics.checkNotNullParameter(wrapperAdIds, "wrapperAdIds");
        this.mimeType = mimeType;
        this.bitrate = bitrate;
        this.minBitrate = minBitrate;
        this.maxBitrate = maxBitrate;
        this.dealId = dealId;
        this.traffickingParameters = traffickingParameters;
        this.adTitle = adTitle;
        this.adSystem = adSystem;
        this.wrapperAdIds = wrapperAdIds;
        this.adDescription = adDescription;
        this.advertiser = advertiser;
        this.apiFramework = apiFramework;
        this.creative = creative;
        this.mediaFileId = mediaFileId;
        this.delivery = delivery;
        this.codec = codec;
        this.minSuggestedDuration = minSuggestedDuration;
        this.pricing = pricing;
        this.survey = survey;
    }

    /**
     * Each getter returns the stored field unchanged; no default is substituted for null.
     */
    @Override
    public final String getMimeType() {
        return this.mimeType;
    }

    @Override
    public final Integer getBitrate() {
        return this.bitrate;
    }

    @Override
    public final Integer getMinBitrate() {
        return this.minBitrate;
    }

    @Override
    public final Integer getMaxBitrate() {
        return this.maxBitrate;
    }

    @Override
    public final String getDealId() {
        return this.dealId;
    }

    @Override
    public final String getAdTitle() {
        return this.adTitle;
    }

    @Override
    public final AdSystem getAdSystem() {
        return this.adSystem;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller writing into it changes what this
     * object's hashCode and toString report.
     */
    @Override
    public final String[] getWrapperAdIds() {
        return this.wrapperAdIds;
    }

    @Override
    public final String getAdDescription() {
        return this.adDescription;
    }

    @Override
    public final Advertiser getAdvertiser() {
        return this.advertiser;
    }

    @Override
    public final String getApiFramework() {
        return this.apiFramework;
    }

    @Override
    public final Creative getCreative() {
        return this.creative;
    }

    @Override
    public final String getCodec() {
        return this.codec;
    }

    @Override
    public final Double getMinSuggestedDuration() {
        return this.minSuggestedDuration;
    }

    @Override
    public final AdPricing getPricing() {
        return this.pricing;
    }

    @Override
    public final AdSurvey getSurvey() {
        return this.survey;
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared in descriptor order and the method returns false at the first
        // difference; a null field equals only a null field.
        if (this == other) return true;
        if (!(other instanceof AdDataSurrogate)) return false;
        AdDataSurrogate adDataSurrogate = (AdDataSurrogate) other;
        if (!Intrinsics.areEqual(this.mimeType, adDataSurrogate.mimeType)) return false;
        if (!Intrinsics.areEqual(this.bitrate, adDataSurrogate.bitrate)) return false;
        if (!Intrinsics.areEqual(this.minBitrate, adDataSurrogate.minBitrate)) return false;
        if (!Intrinsics.areEqual(this.maxBitrate, adDataSurrogate.maxBitrate)) return false;
        if (!Intrinsics.areEqual(this.dealId, adDataSurrogate.dealId)) return false;
        if (!Intrinsics.areEqual(this.traffickingParameters, adDataSurrogate.traffickingParameters)) return false;
        if (!Intrinsics.areEqual(this.adTitle, adDataSurrogate.adTitle)) return false;
        if (!Intrinsics.areEqual(this.adSystem, adDataSurrogate.adSystem)) return false;
        // Intrinsics.areEqual calls the array's own equals, which is reference identity. Two
        // surrogates holding separate arrays with the same strings are therefore unequal here,
        // even though hashCode gives them the same value.
        if (!Intrinsics.areEqual(this.wrapperAdIds, adDataSurrogate.wrapperAdIds)) return false;
        if (!Intrinsics.areEqual(this.adDescription, adDataSurrogate.adDescription)) return false;
        if (!Intrinsics.areEqual(this.advertiser, adDataSurrogate.advertiser)) return false;
        if (!Intrinsics.areEqual(this.apiFramework, adDataSurrogate.apiFramework)) return false;
        if (!Intrinsics.areEqual(this.creative, adDataSurrogate.creative)) return false;
        if (!Intrinsics.areEqual(this.mediaFileId, adDataSurrogate.mediaFileId)) return false;
        // delivery is an enum constant, so identity comparison decides equality; two nulls compare
        // equal.
        if (this.delivery != adDataSurrogate.delivery) return false;
        if (!Intrinsics.areEqual(this.codec, adDataSurrogate.codec)) return false;
        // Comparison goes through Double.equals, so a NaN duration equals another NaN, while 0.0
        // and -0.0 are unequal.
        if (!Intrinsics.areEqual((Object) this.minSuggestedDuration, adDataSurrogate.minSuggestedDuration)) return false;
        if (!Intrinsics.areEqual(this.pricing, adDataSurrogate.pricing)) return false;
        if (!Intrinsics.areEqual(this.survey, adDataSurrogate.survey)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Accumulates one term per field in descriptor order, multiplying by 31 after each and
        // using 0 for a null field. The position of each term is part of the result, so reordering
        // these lines changes every hash.
        int result = (mimeType == null ? 0 : mimeType.hashCode()) * 31;
        result = (result + (bitrate == null ? 0 : bitrate.hashCode())) * 31;
        result = (result + (minBitrate == null ? 0 : minBitrate.hashCode())) * 31;
        result = (result + (maxBitrate == null ? 0 : maxBitrate.hashCode())) * 31;
        result = (result + (dealId == null ? 0 : dealId.hashCode())) * 31;
        result = (result + (traffickingParameters == null ? 0 : traffickingParameters.hashCode())) * 31;
        result = (result + (adTitle == null ? 0 : adTitle.hashCode())) * 31;
        // adSystem's running sum is multiplied by 31 before Arrays.hashCode adds a hash of the
        // array's contents. Arrays holding the same strings therefore hash alike, and a null array
        // adds 0.
        result = ((result + (adSystem == null ? 0 : adSystem.hashCode())) * 31 + Arrays.hashCode(this.wrapperAdIds)) * 31;
        result = (result + (adDescription == null ? 0 : adDescription.hashCode())) * 31;
        result = (result + (advertiser == null ? 0 : advertiser.hashCode())) * 31;
        result = (result + (apiFramework == null ? 0 : apiFramework.hashCode())) * 31;
        result = (result + (creative == null ? 0 : creative.hashCode())) * 31;
        result = (result + (mediaFileId == null ? 0 : mediaFileId.hashCode())) * 31;
        result = (result + (delivery == null ? 0 : delivery.hashCode())) * 31;
        result = (result + (codec == null ? 0 : codec.hashCode())) * 31;
        // pricing contributes 0 to the hash
        result = ((result + (minSuggestedDuration == null ? 0 : minSuggestedDuration.hashCode())) * 31 + 0) * 31;
        // survey is the final term and is added without a further multiplication by 31.
        return result + (survey != null ? survey.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // wrapperAdIds goes through Arrays.toString, so its strings appear, for example "[a, b]",
        // instead of the array's identity text; a null field prints as "null".
        return "AdDataSurrogate(mimeType=" + this.mimeType + ", bitrate=" + this.bitrate + ", minBitrate=" + this.minBitrate + ", maxBitrate=" + this.maxBitrate + ", dealId=" + this.dealId + ", traffickingParameters=" + this.traffickingParameters + ", adTitle=" + this.adTitle + ", adSystem=" + this.adSystem + ", wrapperAdIds=" + Arrays.toString(this.wrapperAdIds) + ", adDescription=" + this.adDescription + ", advertiser=" + this.advertiser + ", apiFramework=" + this.apiFramework + ", creative=" + this.creative + ", mediaFileId=" + this.mediaFileId + ", delivery=" + this.delivery + ", codec=" + this.codec + ", minSuggestedDuration=" + this.minSuggestedDuration + ", pricing=" + this.pricing + ", survey=" + this.survey + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only delegates to the private constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Singleton serializer for the surrogate; serialize, deserialize and e all index into the one
     * static descriptor built below.
     */
    public static final class AdDataSurrogateSerializer implements hm.b0_2 {
        public static final AdDataSurrogateSerializer INSTANCE = new AdDataSurrogateSerializer();
        public static final hm.c1_2 descriptor;

        private AdDataSurrogateSerializer() {
        }

        static {
            // The element count of 19 passed here must equal the number of names added below, the
            // length of childSerializers and the size of the e() table. The serial name is a
            // literal string and is not taken from the class.
            hm.c1_2 serialDescriptor = new hm.c1_2("com.bitmovin.player.json.serializers.AdDataSurrogate", INSTANCE, 19);
            // Names are listed in element-index order: mimeType is 0 and survey is 18. Reordering
            // or inserting a name shifts every later index used in serialize, deserialize, e and childSerializers.
            serialDescriptor.j("mimeType", false);
            serialDescriptor.j("bitrate", false);
            serialDescriptor.j("minBitrate", false);
            serialDescriptor.j("maxBitrate", false);
            serialDescriptor.j("dealId", false);
            serialDescriptor.j("traffickingParameters", false);
            serialDescriptor.j("adTitle", false);
            serialDescriptor.j("adSystem", false);
            serialDescriptor.j("wrapperAdIds", false);
            serialDescriptor.j("adDescription", false);
            serialDescriptor.j("advertiser", false);
            serialDescriptor.j("apiFramework", false);
            serialDescriptor.j("creative", false);
            serialDescriptor.j("mediaFileId", false);
            serialDescriptor.j("delivery", false);
            serialDescriptor.j("codec", false);
            serialDescriptor.j("minSuggestedDuration", false);
            serialDescriptor.j("pricing", false);
            serialDescriptor.j("survey", false);
            descriptor = serialDescriptor;
        }

        /**
         * Every caller receives the same static descriptor instance.
         */
        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // A value of another type fails this cast with ClassCastException. A null value passes
            // the cast and is then rejected by checkNotNullParameter.
            AdDataSurrogate surrogate = (AdDataSurrogate) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(surrogate, "value");
            hm.c1_2 serialDescriptor = descriptor;
            // All 19 element writes happen between beginStructure here and the endStructure call
            // at the end.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] serializers = AdDataSurrogate.childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Every index from 0 to 18 is written on each call. Nullable fields use
            // encodeNullableSerializableElement, so this method writes a null field as a null
            // element instead of skipping it.
            output.encodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, surrogate.mimeType);
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            output.encodeNullableSerializableElement(serialDescriptor, 1, intSerializer, surrogate.bitrate);
            output.encodeNullableSerializableElement(serialDescriptor, 2, intSerializer, surrogate.minBitrate);
            output.encodeNullableSerializableElement(serialDescriptor, 3, intSerializer, surrogate.maxBitrate);
            output.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, surrogate.dealId);
            output.encodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, surrogate.traffickingParameters);
            output.encodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, surrogate.adTitle);
            output.encodeNullableSerializableElement(serialDescriptor, 7, serializers[7], surrogate.adSystem);
            // wrapperAdIds is the only element written with encodeSerializableElement instead of
            // encodeNullableSerializableElement. It is also the one read with
            // decodeSerializableElement in deserialize and left unwrapped in e().
            output.encodeSerializableElement(serialDescriptor, 8, serializers[8], surrogate.wrapperAdIds);
            output.encodeNullableSerializableElement(serialDescriptor, 9, stringSerializer, surrogate.adDescription);
            output.encodeNullableSerializableElement(serialDescriptor, 10, serializers[10], surrogate.advertiser);
            output.encodeNullableSerializableElement(serialDescriptor, 11, stringSerializer, surrogate.apiFramework);
            output.encodeNullableSerializableElement(serialDescriptor, 12, serializers[12], surrogate.creative);
            output.encodeNullableSerializableElement(serialDescriptor, 13, stringSerializer, surrogate.mediaFileId);
            // delivery uses the EnumSerializer held at childSerializers[14], built from
            // MediaFileDeliveryType.values() and the enum's fully qualified name.
            output.encodeNullableSerializableElement(serialDescriptor, 14, serializers[14], surrogate.delivery);
            output.encodeNullableSerializableElement(serialDescriptor, 15, stringSerializer, surrogate.codec);
            output.encodeNullableSerializableElement(serialDescriptor, 16, DoubleSerializer.INSTANCE, surrogate.minSuggestedDuration);
            output.encodeNullableSerializableElement(serialDescriptor, 17, serializers[17], surrogate.pricing);
            output.encodeNullableSerializableElement(serialDescriptor, 18, serializers[18], surrogate.survey);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            hm.c1_2 serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] serializers = AdDataSurrogate.childSerializers;
            // The result of decodeSequentially is discarded, so the loop below runs for every
            // format and reads elements in the order decodeElementIndex reports them.
            input.decodeSequentially();
            // Each element is held as Object until the end and is cast only when the surrogate is
            // built; an element that never appears stays null.
            Object mimeType = null;
            Object bitrate = null;
            Object minBitrate = null;
            Object maxBitrate = null;
            Object dealId = null;
            Object traffickingParameters = null;
            Object adTitle = null;
            Object adSystem = null;
            Object wrapperAdIds = null;
            Object adDescription = null;
            Object advertiser = null;
            Object apiFramework = null;
            Object creative = null;
            Object mediaFileId = null;
            Object delivery = null;
            Object codec = null;
            Object minSuggestedDuration = null;
            Object pricing = null;
            Object survey = null;
            // reading stays 1 until the decoder reports the end of the structure; seen gathers one
            // bit per element index read.
            int reading = 1;
            int seen = 0;

            while (reading != 0) {
                // Returns CompositeDecoder.DECODE_DONE, which is -1, once no elements remain.
                int index = input.decodeElementIndex(serialDescriptor);
                int bit;
                switch (index) {
                    case -1:
                        reading = 0;
                        // continue skips the seen |= bit step below, so the end marker adds no bit
                        // and bit needs no value in this case.
                        continue;
                    case 0:
                        // The value read so far for this element is passed back in as the previous
                        // value.
                        mimeType = input.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, mimeType);
                        // Each case sets bit to 1 << index: index 0 gives 1, index 8 gives 256 and
                        // index 18 gives 262144. All 19 bits together sum to 524287, the mask the
                        // constructor checks.
                        bit = 1;
                        break;
                    case 1:
                        bitrate = input.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, bitrate);
                        bit = 2;
                        break;
                    case 2:
                        minBitrate = input.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, minBitrate);
                        bit = 4;
                        break;
                    case 3:
                        maxBitrate = input.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, maxBitrate);
                        bit = 8;
                        break;
                    case 4:
                        dealId = input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, dealId);
                        bit = 16;
                        break;
                    case 5:
                        traffickingParameters = input.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, traffickingParameters);
                        bit = 32;
                        break;
                    case 6:
                        adTitle = input.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, adTitle);
                        bit = 64;
                        break;
                    case 7:
                        adSystem = input.decodeNullableSerializableElement(serialDescriptor, 7, serializers[7], adSystem);
                        bit = 128;
                        break;
                    case 8:
                        wrapperAdIds = input.decodeSerializableElement(serialDescriptor, 8, serializers[8], wrapperAdIds);
                        bit = 256;
                        break;
                    case 9:
                        adDescription = input.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, adDescription);
                        bit = 512;
                        break;
                    case 10:
                        advertiser = input.decodeNullableSerializableElement(serialDescriptor, 10, serializers[10], advertiser);
                        bit = 1024;
                        break;
                    case 11:
                        apiFramework = input.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, apiFramework);
                        bit = 2048;
                        break;
                    case 12:
                        creative = input.decodeNullableSerializableElement(serialDescriptor, 12, serializers[12], creative);
                        bit = 4096;
                        break;
                    case 13:
                        mediaFileId = input.decodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE, mediaFileId);
                        bit = 8192;
                        break;
                    case 14:
                        delivery = input.decodeNullableSerializableElement(serialDescriptor, 14, serializers[14], delivery);
                        bit = 16384;
                        break;
                    case 15:
                        codec = input.decodeNullableSerializableElement(serialDescriptor, 15, StringSerializer.INSTANCE, codec);
                        bit = 32768;
                        break;
                    case 16:
                        minSuggestedDuration = input.decodeNullableSerializableElement(serialDescriptor, 16, DoubleSerializer.INSTANCE, minSuggestedDuration);
                        bit = 65536;
                        break;
                    case 17:
                        pricing = input.decodeNullableSerializableElement(serialDescriptor, 17, serializers[17], pricing);
                        bit = 131072;
                        break;
                    case 18:
                        survey = input.decodeNullableSerializableElement(serialDescriptor, 18, serializers[18], survey);
                        bit = 262144;
                        break;
                    default:
                        // Any index other than -1 and 0 through 18 aborts decoding with
                        // UnknownFieldException carrying that index.
                        throw new UnknownFieldException(index);
                }
                // OR-ing means a repeated element only sets its own bit again and can never stand
                // in for a missing one.
                seen |= bit;
            }

            // The structure is closed before the object is built, so a missing-element failure in
            // the constructor comes after the whole input has been consumed.
            input.endStructure(serialDescriptor);
            // Each cast matches the serializer used for that index, and a value of another type
            // fails with ClassCastException. The mask constructor then rejects the result unless
            // all 19 bits are set.
            return new AdDataSurrogate(seen, (String) mimeType, (Integer) bitrate, (Integer) minBitrate,
                    (Integer) maxBitrate, (String) dealId, (String) traffickingParameters, (String) adTitle,
                    (AdSystem) adSystem, (String[]) wrapperAdIds, (String) adDescription, (Advertiser) advertiser,
                    (String) apiFramework, (Creative) creative, (String) mediaFileId,
                    (MediaFileDeliveryType) delivery, (String) codec, (Double) minSuggestedDuration,
                    (AdPricing) pricing, (AdSurvey) survey);
        }

        /**
         * Has an empty body, so calling it has no effect.
         */
        @Override
        public final void d() {
        }

        @Override
        public final KSerializer<?>[] e() {
            // Returns one serializer per element in index order. Every element except 8 is passed
            // through ad.c0_2.h. Each entry must stay in step with the serializer used for that
            // index in serialize and deserialize.
            KSerializer<Object>[] serializers = AdDataSurrogate.childSerializers;
            // The array has 19 slots to match the descriptor's element count; any slot not filled
            // below would stay null.
            KSerializer[] result = new KSerializer[19];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            result[0] = ad.c0_2.h(stringSerializer);
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            result[1] = ad.c0_2.h(intSerializer);
            result[2] = ad.c0_2.h(intSerializer);
            result[3] = ad.c0_2.h(intSerializer);
            result[4] = ad.c0_2.h(stringSerializer);
            result[5] = ad.c0_2.h(stringSerializer);
            result[6] = ad.c0_2.h(stringSerializer);
            result[7] = ad.c0_2.h(serializers[7]);
            result[8] = serializers[8];
            result[9] = ad.c0_2.h(stringSerializer);
            result[10] = ad.c0_2.h(serializers[10]);
            result[11] = ad.c0_2.h(stringSerializer);
            result[12] = ad.c0_2.h(serializers[12]);
            result[13] = ad.c0_2.h(stringSerializer);
            result[14] = ad.c0_2.h(serializers[14]);
            result[15] = ad.c0_2.h(stringSerializer);
            result[16] = ad.c0_2.h(DoubleSerializer.INSTANCE);
            result[17] = ad.c0_2.h(serializers[17]);
            result[18] = ad.c0_2.h(serializers[18]);
            return result;
        }
    }
}
