/*
 * Holds a linear ad's width, height, linear flag, id, media and click URLs, AdData, duration and
 * optional skip offset, and serializes it under a surrogate serial name with nine required
 * elements. The nested Serializer's static descriptor fixes the element order 0 to 8. Its
 * deserialize gathers values into locals and a bit mask and passes both to the mask-checking
 * constructor, while serialize writes all nine fields in descriptor order. The static
 * childSerializers array supplies the AdData serializer at slot 6 for both paths, and equals,
 * hashCode and toString cover all nine fields.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdData;

import em.ContextualSerializer;
import em.KSerializer;
import em.PolymorphicSerializer;
import em.Serializable;
import gm.CompositeDecoder;
import gm.CompositeEncoder;
import gm.Decoder;
import gm.Encoder;
import hm.BooleanSerializer;
import hm.DoubleSerializer;
import hm.GeneratedSerializer;
import hm.IntSerializer;
import hm.PluginGeneratedSerialDescriptor;
import hm.StringSerializer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import jl.Reflection;

import java.lang.annotation.Annotation;
import java.util.Objects;

import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class DefaultLinearAd {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Only slot 6 holds a serializer: a ContextualSerializer for AdData built with a polymorphic
     * AdData serializer, passed through ad.c0_2.h, as its fallback argument. The null slots belong
     * to elements whose built-in serializers are named directly where they are used.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, null, null, null, null, null, new ContextualSerializer(Reflection.getOrCreateKotlinClass(AdData.class), ad.c0_2.h(new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(AdData.class), new Annotation[0])), new KSerializer[0]), null, null};
    public final AdData data;
    public final double duration;
    public final int height;
    public final String id;
    public final String mediaFileUrl;
    /**
     * This is a boxed Double so that it can be null and encoded as nullable, unlike the primitive
     * duration.
     */
    public final Double skippableAfter;
    public final boolean isLinear;
    public final String clickThroughUrl;
    public final int width;

    /**
     * INSTANCE is created in the static block before the descriptor because the descriptor takes
     * this serializer as its second argument.
     */
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        private Serializer() {
        }

        @Override
        public void d() {
        }

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // There are nine elements, all flagged false and so all required. The serial name is
            // the surrogate name rather than this class's name, and toString prints the same
            // prefix.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.DefaultLinearAdSurrogate", serializer, 9);
            pluginGeneratedSerialDescriptor.addElement("width", false);
            pluginGeneratedSerialDescriptor.addElement("height", false);
            pluginGeneratedSerialDescriptor.addElement("isLinear", false);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("mediaFileUrl", false);
            pluginGeneratedSerialDescriptor.addElement("clickThroughUrl", false);
            pluginGeneratedSerialDescriptor.addElement("data", false);
            pluginGeneratedSerialDescriptor.addElement("duration", false);
            pluginGeneratedSerialDescriptor.addElement("skippableAfter", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = DefaultLinearAd.childSerializers;
            // This returns one serializer per element in descriptor order. id, mediaFileUrl,
            // clickThroughUrl, data and skippableAfter go through ad.c0_2.h, while width, height,
            // isLinear and duration use the plain int, boolean and double serializers.
            return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, ad.c0_2.h(StringSerializer.INSTANCE), ad.c0_2.h(StringSerializer.INSTANCE), ad.c0_2.h(StringSerializer.INSTANCE), ad.c0_2.h(serializers[6]), DoubleSerializer.INSTANCE, ad.c0_2.h(DoubleSerializer.INSTANCE)};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            // The array is read once, so slot 6 here is the same contextual serializer that
            // serialize uses.
            KSerializer<Object>[] serializers = DefaultLinearAd.childSerializers;
            compositeDecoder.decodeSequentially();
            Object id = null;
            double duration = 0.0d;
            Object mediaFileUrl = null;
            Object clickThroughUrl = null;
            Object skippableAfter = null;
            Object data = null;
            // Bit i is set when element i is read: width 1, height 2, isLinear 4, id 8,
            // mediaFileUrl 16, clickThroughUrl 32, data 64, duration 128 and skippableAfter 256.
            int seen = 0;
            int width = 0;
            int height = 0;
            boolean isLinear = false;
            boolean readNext = true;
            while (readNext) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        readNext = false;
                        break;
                    case 0:
                        width = compositeDecoder.decodeIntElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        height = compositeDecoder.decodeIntElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        isLinear = compositeDecoder.decodeBooleanElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        id = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, id);
                        seen |= 8;
                        break;
                    case 4:
                        mediaFileUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, mediaFileUrl);
                        seen |= 16;
                        break;
                    case 5:
                        clickThroughUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, clickThroughUrl);
                        seen |= 32;
                        break;
                    case 6:
                        // AdData is decoded through the shared contextual serializer, and a null
                        // value is accepted.
                        data = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, serializers[6], data);
                        seen |= 64;
                        break;
                    case 7:
                        duration = compositeDecoder.decodeDoubleElement(descriptor, 7);
                        seen |= 128;
                        break;
                    case 8:
                        skippableAfter = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, DoubleSerializer.INSTANCE, skippableAfter);
                        seen |= 256;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(descriptor);
            // The mask is checked inside the constructor, not here. The casts succeed for null
            // values, so nullable elements pass through unchanged.
            return new DefaultLinearAd(seen, width, height, isLinear, (String) id, (String) mediaFileUrl, (String) clickThroughUrl, (AdData) data, duration, (Double) skippableAfter);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Every element is written in index order 0 to 8, nulls included, which matches every
            // element being required when reading.
            DefaultLinearAd defaultLinearAd = (DefaultLinearAd) obj;
            PluginGeneratedSerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            compositeEncoder.encodeIntElement(descriptor, 0, defaultLinearAd.width);
            compositeEncoder.encodeIntElement(descriptor, 1, defaultLinearAd.height);
            compositeEncoder.encodeBooleanElement(descriptor, 2, defaultLinearAd.isLinear);
            // One StringSerializer reference is reused for the three string elements at indexes 3
            // to 5.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, stringSerializer, defaultLinearAd.id);
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, stringSerializer, defaultLinearAd.mediaFileUrl);
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, stringSerializer, defaultLinearAd.clickThroughUrl);
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, DefaultLinearAd.childSerializers[6], defaultLinearAd.data);
            compositeEncoder.encodeDoubleElement(descriptor, 7, defaultLinearAd.duration);
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, DoubleSerializer.INSTANCE, defaultLinearAd.skippableAfter);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public PluginGeneratedSerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * This constructor is used by deserialize. 511 is 2^9 - 1, one bit per element. For example,
     * if skippableAfter is missing then seen = 255, and 255 & 511 = 255 is not 511, so the fields
     * are never assigned.
     */
    public DefaultLinearAd(int seen, int width, int height, boolean isLinear, String id, String mediaFileUrl, String clickThroughUrl, AdData data, double duration, Double skippableAfter) {
        // All nine elements are required
        if (511 != (seen & 511)) {
            ad.k0_2.c(seen, 511, Serializer.descriptor);
            throw null;
        }
        this.width = width;
        this.height = height;
        this.isLinear = isLinear;
        this.id = id;
        this.mediaFileUrl = mediaFileUrl;
        this.clickThroughUrl = clickThroughUrl;
        this.data = data;
        this.duration = duration;
        this.skippableAfter = skippableAfter;
    }

    /**
     * This is the direct constructor. It takes no mask and checks nothing, so the reference fields
     * may be null.
     */
    public DefaultLinearAd(int width, int height, boolean isLinear, String id, String mediaFileUrl, String clickThroughUrl, AdData data, double duration, Double skippableAfter) {
        this.width = width;
        this.height = height;
        this.isLinear = isLinear;
        this.id = id;
        this.mediaFileUrl = mediaFileUrl;
        this.clickThroughUrl = clickThroughUrl;
        this.data = data;
        this.duration = duration;
        this.skippableAfter = skippableAfter;
    }

    /**
     * All nine fields are compared. duration uses Double.compare, so NaN equals NaN while 0.0 and
     * -0.0 differ. Nullable fields use Objects.equals, so two nulls match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultLinearAd)) {
            return false;
        }
        DefaultLinearAd defaultLinearAd = (DefaultLinearAd) obj;
        if (this.width != defaultLinearAd.width) {
            return false;
        }
        if (this.height != defaultLinearAd.height) {
            return false;
        }
        if (this.isLinear != defaultLinearAd.isLinear) {
            return false;
        }
        if (!Objects.equals(this.id, defaultLinearAd.id)) {
            return false;
        }
        if (!Objects.equals(this.mediaFileUrl, defaultLinearAd.mediaFileUrl)) {
            return false;
        }
        if (!Objects.equals(this.clickThroughUrl, defaultLinearAd.clickThroughUrl)) {
            return false;
        }
        if (!Objects.equals(this.data, defaultLinearAd.data)) {
            return false;
        }
        if (Double.compare(this.duration, defaultLinearAd.duration) != 0) {
            return false;
        }
        if (Objects.equals(this.skippableAfter, defaultLinearAd.skippableAfter)) {
            return true;
        }
        return false;
    }

    /**
     * Fields are folded in the same order as equals, multiplying by 31 at each step, with each
     * null adding 0. For example, width 2 and height 3 give (2*31+3)*31 = 2015, and isLinear true
     * then gives (2015+1)*31 = 62496. Int overflow wraps around.
     */
    public int hashCode() {
        int hashCode;
        int sizeHash = ((this.width * 31) + this.height) * 31;
        int linearHash = (sizeHash + (this.isLinear ? 1 : 0)) * 31;
        String str = this.id;
        int skippableHash = 0;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        int idHash = (linearHash + hashCode) * 31;
        String str2 = this.mediaFileUrl;
        if (str2 == null) {
            hashCode = 0;
        } else {
            hashCode = str2.hashCode();
        }
        int mediaFileUrlHash = (idHash + hashCode) * 31;
        String str3 = this.clickThroughUrl;
        if (str3 == null) {
            hashCode = 0;
        } else {
            hashCode = str3.hashCode();
        }
        int clickThroughUrlHash = (mediaFileUrlHash + hashCode) * 31;
        AdData adData = this.data;
        if (adData == null) {
            hashCode = 0;
        } else {
            hashCode = adData.hashCode();
        }
        // duration is hashed through its 64-bit pattern, with the high half XORed into the low
        // half. This agrees with the bit-based Double.compare in equals.
        long durationBits = Double.doubleToLongBits(this.duration);
        int result = (((clickThroughUrlHash + hashCode) * 31) + (int) (durationBits ^ (durationBits >>> 32))) * 31;
        Double skippable = this.skippableAfter;
        if (skippable != null) {
            skippableHash = skippable.hashCode();
        }
        return result + skippableHash;
    }

    /**
     * This prints the surrogate name rather than the class name, the same as the serial name.
     */
    public String toString() {
        return "DefaultLinearAdSurrogate(width=" + this.width + ", height=" + this.height + ", isLinear=" + this.isLinear + ", id=" + this.id + ", mediaFileUrl=" + this.mediaFileUrl + ", clickThroughUrl=" + this.clickThroughUrl + ", data=" + this.data + ", duration=" + this.duration + ", skippableAfter=" + this.skippableAfter + ')';
    }
}
