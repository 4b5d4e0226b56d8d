/*
 * Holds an overlay ad's width, height, linear flag, id, media file URL, click-through URL and
 * AdData as a value type. A nested Serializer writes and reads those seven fields as elements 0 to
 * 6 of one structure. childSerializers supplies the serializer for the data element, and
 * serialize, deserialize and e all take it from there. deserialize collects each element's
 * presence into a bit mask and passes it to the mask-checking constructor, which builds no
 * instance unless all seven bits are set. The other constructor has no such check. equals,
 * hashCode and toString cover all seven fields.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdData;

import java.lang.annotation.Annotation;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

@em.l_2
public final class DefaultOverlayAdSurrogate {
    public static final Companion Companion = new Companion(null);

    /**
     * Per-element serializers in descriptor index order. Only index 6 (data) is filled; the rest
     * are null because those elements are written with primitive or StringSerializer calls
     * instead.
     */
    public static final KSerializer<Object>[] childSerializers;

    public final int width;

    public final int height;

    public final boolean isLinear;

    public final String id;

    public final String mediaFileUrl;

    public final String clickThroughUrl;

    public final AdData data;

    static {
        KSerializer<Object>[] contextualSerializerArr = new KSerializer[7];
        contextualSerializerArr[0] = null;
        contextualSerializerArr[1] = null;
        contextualSerializerArr[2] = null;
        contextualSerializerArr[3] = null;
        contextualSerializerArr[4] = null;
        contextualSerializerArr[5] = null;
        // data uses a ContextualSerializer for AdData whose fallback is built from a
        // PolymorphicSerializer for AdData.
        contextualSerializerArr[6] = new ContextualSerializer<>(jl.c0_2.a(AdData.class), ad.c0_2.h(new PolymorphicSerializer<>(jl.c0_2.a(AdData.class), new Annotation[0])), new KSerializer[0]);
        childSerializers = contextualSerializerArr;
    }

    /**
     * Called by deserialize, where bit n of seenMask is set when element n was read, so 127 covers
     * bits 0 to 6. For example, input without clickThroughUrl gives 127 - 32 = 95, and 95 & 127 !=
     * 127, so no instance is built.
     */
    public DefaultOverlayAdSurrogate(int seenMask, int width, int height, boolean isLinear, String id, String mediaFileUrl, String clickThroughUrl, AdData adData) {
        // every one of the seven elements is required
        if (127 != (seenMask & 127)) {
            Objects.requireNonNull(Serializer.INSTANCE);
            ad.k0_2.c(seenMask, 127, Serializer.DESCRIPTOR);
            throw null;
        }
        this.width = width;
        this.height = height;
        this.isLinear = isLinear;
        this.id = id;
        this.mediaFileUrl = mediaFileUrl;
        this.clickThroughUrl = clickThroughUrl;
        this.data = adData;
    }

    /**
     * Prints the fields in declaration order; null Strings and null data appear as "null" through
     * StringBuilder.append.
     */
    public String toString() {
        StringBuilder sbCreate = b.a_2.a("DefaultOverlayAdSurrogate(width=");
        sbCreate.append(this.width);
        sbCreate.append(", height=");
        sbCreate.append(this.height);
        sbCreate.append(", isLinear=");
        sbCreate.append(this.isLinear);
        sbCreate.append(", id=");
        sbCreate.append(this.id);
        sbCreate.append(", mediaFileUrl=");
        sbCreate.append(this.mediaFileUrl);
        sbCreate.append(", clickThroughUrl=");
        sbCreate.append(this.clickThroughUrl);
        sbCreate.append(", data=");
        sbCreate.append(this.data);
        sbCreate.append(')');
        return sbCreate.toString();
    }

    /**
     * Direct constructor with no presence check; any of the four reference fields may be null.
     */
    public DefaultOverlayAdSurrogate(int width, int height, boolean isLinear, String id, String mediaFileUrl, String clickThroughUrl, AdData adData) {
        this.width = width;
        this.height = height;
        this.isLinear = isLinear;
        this.id = id;
        this.mediaFileUrl = mediaFileUrl;
        this.clickThroughUrl = clickThroughUrl;
        this.data = adData;
    }

    /**
     * Primitives are compared with ==, and the four reference fields with Intrinsics.areEqual,
     * which treats two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultOverlayAdSurrogate)) {
            return false;
        }
        DefaultOverlayAdSurrogate defaultOverlayAdSurrogate = (DefaultOverlayAdSurrogate) obj;
        return this.width == defaultOverlayAdSurrogate.width && this.height == defaultOverlayAdSurrogate.height && this.isLinear == defaultOverlayAdSurrogate.isLinear && Intrinsics.areEqual(this.id, defaultOverlayAdSurrogate.id) && Intrinsics.areEqual(this.mediaFileUrl, defaultOverlayAdSurrogate.mediaFileUrl) && Intrinsics.areEqual(this.clickThroughUrl, defaultOverlayAdSurrogate.clickThroughUrl) && Intrinsics.areEqual(this.data, defaultOverlayAdSurrogate.data);
    }

    /**
     * Uses a multiplier of 31 over the fields in declaration order, with true counted as 1, false
     * as 0 and null references as 0, so objects equal under equals hash alike. For width 2, height
     * 3 and isLinear true, result = ((2*31)+3)*31 = 2015, then hash = (2015+1)*31 = 62496 before
     * the String fields. Int overflow wraps silently.
     */
    public int hashCode() {
        int result = ((this.width * 31) + this.height) * 31;
        int linearHash = this.isLinear ? 1 : 0;
        int hash = (result + linearHash) * 31;
        hash = (hash + (this.id == null ? 0 : this.id.hashCode())) * 31;
        hash = (hash + (this.mediaFileUrl == null ? 0 : this.mediaFileUrl.hashCode())) * 31;
        hash = (hash + (this.clickThroughUrl == null ? 0 : this.clickThroughUrl.hashCode())) * 31;
        AdData adData = this.data;
        return hash + (adData != null ? adData.hashCode() : 0);
    }

    public static final class Companion {
        /**
         * Delegates to the private no-argument constructor; the marker parameter is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Singleton serializer for the surrogate. The static block assigns INSTANCE first and then
     * passes that same object when creating DESCRIPTOR.
     */
    public static final class Serializer implements hm.b0_2 {

        public static final Serializer INSTANCE;

        public static final hm.c1_2 DESCRIPTOR;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The order of these j calls fixes the element indexes used in serialize, deserialize and e. Reordering
            // them shifts every index.
            hm.c1_2 pluginGeneratedSerialDescriptor = new hm.c1_2("com.bitmovin.player.json.serializers.DefaultOverlayAdSurrogate", serializer, 7);
            pluginGeneratedSerialDescriptor.j("width", false);
            pluginGeneratedSerialDescriptor.j("height", false);
            pluginGeneratedSerialDescriptor.j("isLinear", false);
            pluginGeneratedSerialDescriptor.j("id", false);
            pluginGeneratedSerialDescriptor.j("mediaFileUrl", false);
            pluginGeneratedSerialDescriptor.j("clickThroughUrl", false);
            pluginGeneratedSerialDescriptor.j("data", false);
            DESCRIPTOR = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public void d() {
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            DefaultOverlayAdSurrogate value = (DefaultOverlayAdSurrogate) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            hm.c1_2 serialDescriptor = DESCRIPTOR;
            CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
            // Only entry 6 of the array is used here, for data.
            KSerializer<Object>[] kSerializerArr = DefaultOverlayAdSurrogate.childSerializers;
            // Indexes 0 to 2 go through typed primitive calls. The Strings at indexes 3 to 5 go
            // through StringSerializer with the nullable call, so each may be null.
            structure.encodeIntElement(serialDescriptor, 0, value.width);
            structure.encodeIntElement(serialDescriptor, 1, value.height);
            structure.encodeBooleanElement(serialDescriptor, 2, value.isLinear);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            structure.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, value.id);
            structure.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, value.mediaFileUrl);
            structure.encodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, value.clickThroughUrl);
            // data is written with the same childSerializers entry that deserialize reads with.
            structure.encodeNullableSerializableElement(serialDescriptor, 6, kSerializerArr[6], value.data);
            structure.endStructure(serialDescriptor);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            hm.c1_2 serialDescriptor = DESCRIPTOR;
            CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] kSerializerArr = DefaultOverlayAdSurrogate.childSerializers;
            structure.decodeSequentially();
            // Reference elements start as null and primitives as 0 or false. Because the
            // constructor rejects any missing element, these placeholders never reach a built
            // instance.
            Object adData = null;
            Object mediaFileUrl = null;
            Object clickThroughUrl = null;
            Object id = null;
            boolean decodeMore = true;
            int seenMask = 0;
            int width = 0;
            int height = 0;
            boolean isLinear = false;
            // Each case stores its element and sets bit 1 << index: 1, 2, 4, 8, 16, 32 and 64 for
            // indexes 0 to 6. -1 ends the loop, and any other index throws UnknownFieldException.
            while (decodeMore) {
                int decodeElementIndex = structure.decodeElementIndex(serialDescriptor);
                switch (decodeElementIndex) {
                    case -1:
                        decodeMore = false;
                        continue;
                    case 0:
                        width = structure.decodeIntElement(serialDescriptor, 0);
                        seenMask |= 1;
                        continue;
                    case 1:
                        height = structure.decodeIntElement(serialDescriptor, 1);
                        seenMask |= 2;
                        continue;
                    case 2:
                        isLinear = structure.decodeBooleanElement(serialDescriptor, 2);
                        seenMask |= 4;
                        continue;
                    case 3:
                        id = structure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, id);
                        seenMask |= 8;
                        continue;
                    case 4:
                        mediaFileUrl = structure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, mediaFileUrl);
                        seenMask |= 16;
                        continue;
                    case 5:
                        clickThroughUrl = structure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, clickThroughUrl);
                        seenMask |= 32;
                        continue;
                    case 6:
                        adData = structure.decodeNullableSerializableElement(serialDescriptor, 6, kSerializerArr[6], adData);
                        seenMask |= 64;
                        continue;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            structure.endStructure(serialDescriptor);
            // Presence is checked inside the constructor, after endStructure, using seenMask.
            return new DefaultOverlayAdSurrogate(seenMask, width, height, isLinear, (String) id, (String) mediaFileUrl, (String) clickThroughUrl, (AdData) adData);
        }

        @Override
        public KSerializer<?>[] e() {
            KSerializer<Object>[] kSerializerArr = DefaultOverlayAdSurrogate.childSerializers;
            // Element serializers in index order 0 to 6. The last one comes from childSerializers,
            // so data uses the same serializer as in serialize and deserialize.
            return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, ad.c0_2.h(StringSerializer.INSTANCE), ad.c0_2.h(StringSerializer.INSTANCE), ad.c0_2.h(StringSerializer.INSTANCE), ad.c0_2.h(kSerializerArr[6])};
        }

        private Serializer() {
        }
    }
}
