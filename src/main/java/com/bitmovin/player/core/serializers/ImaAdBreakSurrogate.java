/*
 * Represents an IMA ad break as a value object that implements ImaAdBreak and carries its own
 * kotlinx.serialization serializer, so an ad break can be written and read as a nine-element
 * structure. Serializer.serialize writes the elements in descriptor order and leaves out "ads"
 * when it is an empty list, unless the encoder asks for defaults. Serializer.deserialize records
 * each element it meets in a bit mask and hands the mask to the checking constructor. That
 * constructor requires the first eight elements and supplies an empty list when "ads" is missing.
 * The static childSerializers array is shared by the encode path, the decode path and
 * Serializer.childSerializers for the AdTag and Ad elements.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.Ad;
import com.bitmovin.player.api.advertising.AdTag;
import com.bitmovin.player.api.advertising.ima.ImaAdBreak;

import builders.StringBuilderFactory;
import formatting.ToStringHelper;
import hashing.HashCodes;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ReferenceArraySerializer;
import kotlinx.serialization.internal.StringSerializer;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class ImaAdBreakSurrogate implements ImaAdBreak {
    public static final Companion Companion = new Companion(null);
    // serializers of the non-primitive elements, indexed by element position
    public static final KSerializer[] childSerializers = {null, null, null,
            new ReferenceArraySerializer<>(Reflection.getOrCreateKotlinClass(AdTag.class), new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(AdTag.class), null, new KSerializer[0])), null,
            null, new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(AdTag.class), null, new KSerializer[0]), null,
            new ArrayListSerializer<>(new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(Ad.class), new Annotation[0]))};
    /**
     * Fields are declared in a different order from the elements. The serializer uses
     * replaceContentDuration, id, scheduleTime, fallbackTags, position, skippableAfter, tag,
     * currentFallbackIndex and ads as elements 0 to 8.
     */
    public final double scheduleTime;
    public final String id;
    public final String position;
    public final Double skippableAfter;
    public final Double replaceContentDuration;
    public final Integer currentFallbackIndex;
    /**
     * Element 3 is serialized as an array in which each AdTag goes through a ContextualSerializer
     * with no fallback, so AdTag must be registered in the serializers module.
     */
    public final AdTag[] fallbackTags;
    /**
     * Element 6 uses the same contextual AdTag serializer as the array entries.
     */
    public final AdTag tag;
    /**
     * Element 8 is the only optional element. Each Ad goes through a PolymorphicSerializer, so
     * concrete Ad types must be registered polymorphically in the module.
     */
    public final List<Ad> ads;

    /**
     * Used by Serializer.deserialize. Parameters follow element order, not field order, and bit i
     * of seenFields is set when element i was read.
     */
    public ImaAdBreakSurrogate(int seenFields, Double replaceContentDuration, String id, double scheduleTime, AdTag[] fallbackTags, String position, Double skippableAfter, AdTag tag, Integer currentFallbackIndex, List ads) {
        List<Ad> arrayList;
        // all elements except "ads" are required
        if (255 != (seenFields & 255)) {
            // For example, input lacking "tag" (bit 64) yields at most 511 - 64 = 447. Since 447 &
            // 255 = 191, which is not 255, MissingFieldException is thrown. The throw null only
            // marks for Java that control stops here.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 255, Serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.replaceContentDuration = replaceContentDuration;
        this.id = id;
        this.scheduleTime = scheduleTime;
        this.fallbackTags = fallbackTags;
        this.position = position;
        this.skippableAfter = skippableAfter;
        this.tag = tag;
        this.currentFallbackIndex = currentFallbackIndex;
        // Bit 256 belongs to element 8. When "ads" was absent, the list defaults to a new empty
        // ArrayList, which is the same value serialize leaves out, so an omitted list reads back
        // equal.
        if ((seenFields & 256) == 0) {
            arrayList = new ArrayList<>();
        } else {
            arrayList = ads;
        }
        this.ads = arrayList;
    }

    /**
     * Direct constructor with no presence check. The ads list is stored through a cast, so the
     * caller's list object is kept as is.
     */
    public ImaAdBreakSurrogate(Double replaceContentDuration, String id, double scheduleTime, AdTag[] fallbackTags, String position, Double skippableAfter, AdTag tag, Integer currentFallbackIndex, List<? extends Ad> ads) {
        this.replaceContentDuration = replaceContentDuration;
        this.id = id;
        this.scheduleTime = scheduleTime;
        this.fallbackTags = fallbackTags;
        this.position = position;
        this.skippableAfter = skippableAfter;
        this.tag = tag;
        this.currentFallbackIndex = currentFallbackIndex;
        this.ads = (List<Ad>) ads;
    }

    @Override
    public final double getScheduleTime() {
        return this.scheduleTime;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getPosition() {
        return this.position;
    }

    @Override
    public final AdTag getTag() {
        return this.tag;
    }

    @Override
    public final Integer getCurrentFallbackIndex() {
        return this.currentFallbackIndex;
    }

    @Override
    public final List<Ad> getAds() {
        return this.ads;
    }

    @Override // com.bitmovin.player.api.advertising.ima.ImaAdBreak
    public final Double getReplaceContentDuration() {
        return this.replaceContentDuration;
    }

    /**
     * Folds the fields in element order with multiplier 31, each step as (previous + fieldHash) *
     * 31, using 0 for a null boxed value. fallbackTags is hashed by its array contents.
     */
    @Override
    public final int hashCode() {
        Double replaceContentDuration = this.replaceContentDuration;
        int result = (replaceContentDuration == null ? 0 : replaceContentDuration.hashCode()) * 31;
        int idHash = HashCodes.combine(this.id, result, 31);
        // scheduleTime is hashed as its 64-bit pattern with the upper and lower halves XORed. For
        // example, 0.0 has all-zero bits and contributes 0, while -0.0 has only the sign bit set
        // and contributes Integer.MIN_VALUE.
        long scheduleTimeBits = Double.doubleToLongBits(this.scheduleTime);
        int fallbackTagsHash = (Arrays.hashCode(this.fallbackTags) + (idHash + (int) (scheduleTimeBits ^ scheduleTimeBits >>> 32)) * 31) * 31;
        int positionHash = HashCodes.combine(this.position, fallbackTagsHash, 31);
        Double skippableAfter = this.skippableAfter;
        int skippableAfterHash = (positionHash + (skippableAfter == null ? 0 : skippableAfter.hashCode())) * 31;
        int tagHash = (this.tag.hashCode() + skippableAfterHash) * 31;
        Integer currentFallbackIndex = this.currentFallbackIndex;
        int currentFallbackIndexHash = (tagHash + (currentFallbackIndex != null ? currentFallbackIndex.hashCode() : 0)) * 31;
        return this.ads.hashCode() + currentFallbackIndexHash;
    }

    @Override
    public final String toString() {
        // The text starts with "DefaultImaAdBreakSurrogate(", the same name the descriptor uses,
        // and fallbackTags is shown element by element through Arrays.toString.
        return ToStringHelper.finish(StringBuilderFactory.create("DefaultImaAdBreakSurrogate(replaceContentDuration=").append(this.replaceContentDuration).append(", id=")
                .append(this.id).append(", scheduleTime=").append(this.scheduleTime).append(", fallbackTags=").append(Arrays.toString(this.fallbackTags))
                .append(", position=").append(this.position).append(", skippableAfter=").append(this.skippableAfter).append(", tag=").append(this.tag)
                .append(", currentFallbackIndex=").append(this.currentFallbackIndex).append(", ads="), this.ads, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImaAdBreakSurrogate)) {
            return false;
        }
        ImaAdBreakSurrogate other = (ImaAdBreakSurrogate) obj;
        // scheduleTime is compared with Double.compare, so NaN equals NaN and 0.0 differs from
        // -0.0, consistent with the bit-based hash.
        return Objects.equals(this.replaceContentDuration, other.replaceContentDuration)
                && Objects.equals(this.id, other.id)
                && Double.compare(this.scheduleTime, other.scheduleTime) == 0
                && Objects.equals(this.fallbackTags, other.fallbackTags)
                && Objects.equals(this.position, other.position)
                && Objects.equals(this.skippableAfter, other.skippableAfter)
                && Objects.equals(this.tag, other.tag)
                && Objects.equals(this.currentFallbackIndex, other.currentFallbackIndex)
                && Objects.equals(this.ads, other.ads);
    }

    public static final class Serializer implements GeneratedSerializer<ImaAdBreakSurrogate> {
        /**
         * This initializer runs before the static block below, because static initializers run in
         * textual order, so the descriptor receives a non-null INSTANCE.
         */
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor has nine elements and takes its element serializers from
            // INSTANCE.childSerializers(). The addElement order below must therefore stay aligned
            // with that array and with the indices used in serialize and deserialize.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.DefaultImaAdBreakSurrogate", INSTANCE, 9);
            pluginGeneratedSerialDescriptor.addElement("replaceContentDuration", false);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("scheduleTime", false);
            pluginGeneratedSerialDescriptor.addElement("fallbackTags", false);
            pluginGeneratedSerialDescriptor.addElement("position", false);
            pluginGeneratedSerialDescriptor.addElement("skippableAfter", false);
            pluginGeneratedSerialDescriptor.addElement("tag", false);
            pluginGeneratedSerialDescriptor.addElement("currentFallbackIndex", false);
            // Only "ads" is marked optional, which matches the 255 mask in the checking
            // constructor.
            pluginGeneratedSerialDescriptor.addElement("ads", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private Serializer() {
        }

        @Override
        public final void serialize(Encoder encoder, ImaAdBreakSurrogate value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Entries 3, 6 and 8 of the shared array hold the contextual AdTag array serializer,
            // the contextual AdTag serializer and the list of polymorphic Ad serializers.
            KSerializer[] serializers = ImaAdBreakSurrogate.childSerializers;
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            // Nullable elements go through encodeNullableSerializableElement, so a null boxed
            // value is passed to the encoder as null.
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, doubleSerializer, value.replaceContentDuration);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, value.id);
            compositeEncoder.encodeDoubleElement(serialDescriptor, 2, value.scheduleTime);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 3, serializers[3], value.fallbackTags);
            compositeEncoder.encodeStringElement(serialDescriptor, 4, value.position);
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, doubleSerializer, value.skippableAfter);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 6, serializers[6], value.tag);
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, IntSerializer.INSTANCE, value.currentFallbackIndex);
            // "ads" is optional and left out while it holds its default
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || !Objects.equals(value.ads, new ArrayList<>())) {
                // shouldEncodeElementDefault is true when the format is set to encode defaults.
                // Otherwise the list is written only when it differs from an empty ArrayList, so
                // an empty list of any List type that follows the equals contract is also left
                // out.
                compositeEncoder.encodeSerializableElement(serialDescriptor, 8, serializers[8], value.ads);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final ImaAdBreakSurrogate deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = ImaAdBreakSurrogate.childSerializers;
            compositeDecoder.decodeSequentially();
            Double replaceContentDuration = null;
            double scheduleTime = 0.0d;
            List ads = null;
            Integer currentFallbackIndex = null;
            AdTag tag = null;
            Double skippableAfter = null;
            AdTag[] fallbackTags = null;
            String id = null;
            String position = null;
            // The locals start at placeholders. Whether an element was present is decided only by
            // seenFields, not by these values.
            int seenFields = 0;
            boolean decoding = true;
            while (decoding) {
                // -1 ends the loop, each index 0 to 8 sets bit 1 << index in seenFields, and any
                // other index throws UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        replaceContentDuration = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, DoubleSerializer.INSTANCE, replaceContentDuration);
                        seenFields |= 1;
                        break;
                    case 1:
                        id = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        scheduleTime = compositeDecoder.decodeDoubleElement(serialDescriptor, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        fallbackTags = (AdTag[]) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, serializers[3], fallbackTags);
                        seenFields |= 8;
                        break;
                    case 4:
                        position = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                        seenFields |= 16;
                        break;
                    case 5:
                        skippableAfter = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, DoubleSerializer.INSTANCE, skippableAfter);
                        seenFields |= 32;
                        break;
                    case 6:
                        tag = (AdTag) compositeDecoder.decodeSerializableElement(serialDescriptor, 6, serializers[6], tag);
                        seenFields |= 64;
                        break;
                    case 7:
                        currentFallbackIndex = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, IntSerializer.INSTANCE, currentFallbackIndex);
                        seenFields |= 128;
                        break;
                    case 8:
                        ads = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 8, serializers[8], ads);
                        seenFields |= 256;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Arguments are passed in element order, matching the checking constructor's parameter
            // list.
            return new ImaAdBreakSurrogate(seenFields, replaceContentDuration, id, scheduleTime, fallbackTags, position, skippableAfter, tag, currentFallbackIndex, ads);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = ImaAdBreakSurrogate.childSerializers;
            KSerializer[] result = new KSerializer[9];
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            result[0] = BuiltinSerializersKt.getNullable(doubleSerializer);
            result[1] = StringSerializer.INSTANCE;
            result[2] = doubleSerializer;
            result[3] = serializers[3];
            result[4] = StringSerializer.INSTANCE;
            result[5] = BuiltinSerializersKt.getNullable(doubleSerializer);
            result[6] = serializers[6];
            result[7] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
            result[8] = serializers[8];
            return result;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
            return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
