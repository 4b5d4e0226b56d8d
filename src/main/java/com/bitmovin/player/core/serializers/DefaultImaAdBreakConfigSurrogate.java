/*
 * Holds the six values of an IMA ad break in a flat form that kotlinx.serialization can write and
 * read, and implements ImaAdBreakConfig by returning its stored fields. The nested Serializer
 * writes the fields as elements 0 to 5. It uses DoubleSerializer for the two nullable Doubles,
 * plain string calls for id and position, and entries of childSerializers for the AdTag array and
 * the single AdTag. Decoding collects elements into locals while recording each in a six-bit mask,
 * then passes the mask to the decode-side constructor, which builds no object unless all six bits
 * are set. The encode-side constructor instead checks the non-Double references for null.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdTag;
import com.bitmovin.player.api.advertising.ima.ImaAdBreakConfig;

import java.util.Arrays;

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
import kotlinx.serialization.internal.ReferenceArraySerializer;
import kotlinx.serialization.internal.StringSerializer;

@em.l_2
public final class DefaultImaAdBreakConfigSurrogate implements ImaAdBreakConfig {
    /**
     * Companion has no members and is created once with a null marker.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Indexed like elements 0 to 5. Slots 0, 1, 3 and 4 are null because serialize and deserialize
     * handle those elements with DoubleSerializer or string calls. Slot 2 serializes the AdTag
     * array with each tag resolved contextually, and slot 5 resolves the single AdTag
     * contextually. serialize, deserialize and e() all read this array.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, null, new ReferenceArraySerializer<>(jl.c0_2.a(AdTag.class), new ContextualSerializer<>(jl.c0_2.a(AdTag.class), null, new KSerializer[0])), null, null, new ContextualSerializer<>(jl.c0_2.a(AdTag.class), null, new KSerializer[0])};
    /**
     * The fields follow element order 0 to 5; only the two Doubles may be null on the encode path.
     */
    public final Double replaceContentDuration;
    public final String id;
    public final AdTag[] fallbackTags;
    public final String position;
    public final Double skippableAfter;
    public final AdTag tag;

    /**
     * Decode-side constructor. It passes none of the values through Intrinsics.checkNotNullParameter and relies on the bit
     * check instead. 63 is 0b111111, one bit for each of indices 0 to 5.
     */
    public DefaultImaAdBreakConfigSurrogate(int seen, Double replaceContentDuration, String id, AdTag[] fallbackTags, String position, Double skippableAfter, AdTag tag) {
        // All six elements are required; each bit of seen marks one that was read.
        if (63 != (seen & 63)) {
            ad.k0_2.c(seen, 63, Serializer.DESCRIPTOR);
            throw null;
        }
        // Reached only after the mask check, so every element was present in the input, though the
        // two Doubles may hold decoded nulls.
        this.replaceContentDuration = replaceContentDuration;
        this.id = id;
        this.fallbackTags = fallbackTags;
        this.position = position;
        this.skippableAfter = skippableAfter;
        this.tag = tag;
    }

    /**
     * Constructor used when encoding. Only the two Double values are not passed through Intrinsics.checkNotNullParameter.
     */
    public DefaultImaAdBreakConfigSurrogate(Double replaceContentDuration, String id, AdTag[] fallbackTags, String position, Double skippableAfter, AdTag tag) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(fallbackTags, "fallbackTags");
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.replaceContentDuration = replaceContentDuration;
        this.id = id;
        this.fallbackTags = fallbackTags;
        this.position = position;
        this.skippableAfter = skippableAfter;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared in element order with Intrinsics.areEqual, which treats two nulls as
        // equal; the first mismatch ends the comparison.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultImaAdBreakConfigSurrogate)) {
            return false;
        }
        DefaultImaAdBreakConfigSurrogate defaultImaAdBreakConfigSurrogate = (DefaultImaAdBreakConfigSurrogate) obj;
        if (!Intrinsics.areEqual((Object) this.replaceContentDuration, defaultImaAdBreakConfigSurrogate.replaceContentDuration) || !Intrinsics.areEqual(this.id, defaultImaAdBreakConfigSurrogate.id) || !Intrinsics.areEqual(this.fallbackTags, defaultImaAdBreakConfigSurrogate.fallbackTags) || !Intrinsics.areEqual(this.position, defaultImaAdBreakConfigSurrogate.position) || !Intrinsics.areEqual((Object) this.skippableAfter, defaultImaAdBreakConfigSurrogate.skippableAfter) || !Intrinsics.areEqual(this.tag, defaultImaAdBreakConfigSurrogate.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null Doubles and a null fallbackTags add 0, and fallbackTags is hashed by contents
        // through Arrays.hashCode; the final step multiplies the running value by 31 and adds
        // tag's hash.
        Double d = this.replaceContentDuration;
        int hashCode = d == null ? 0 : d.hashCode();
        int a2 = i.a_2.a(this.id, hashCode * 31, 31);
        AdTag[] adTagArr = this.fallbackTags;
        int a3 = i.a_2.a(this.position, (a2 + (adTagArr == null ? 0 : Arrays.hashCode(adTagArr))) * 31, 31);
        Double d2 = this.skippableAfter;
        return this.tag.hashCode() + ((a3 + (d2 != null ? d2.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = b.a_2.a("DefaultImaAdBreakConfigSurrogate(replaceContentDuration=");
        builder.append(this.replaceContentDuration);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", fallbackTags=");
        // Arrays.toString prints the tags themselves rather than the array's identity string.
        builder.append(Arrays.toString(this.fallbackTags));
        builder.append(", position=");
        builder.append(this.position);
        builder.append(", skippableAfter=");
        builder.append(this.skippableAfter);
        builder.append(", tag=");
        builder.append(this.tag);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final Double getReplaceContentDuration() {
        return this.replaceContentDuration;
    }

    @Override
    public final String getPosition() {
        return this.position;
    }

    @Override
    public final AdTag getTag() {
        return this.tag;
    }

    public static final class Serializer implements hm.b0_2 {
        public static final Serializer INSTANCE = new Serializer();
        public static final hm.c1_2 DESCRIPTOR;

        static {
            // INSTANCE is declared above this block, so it is already assigned when passed to the
            // descriptor here; moving this block above that declaration would pass null.
            hm.c1_2 descriptor = new hm.c1_2("com.bitmovin.player.json.serializers.DefaultImaAdBreakConfigSurrogate", INSTANCE, 6);
            // The names are listed in the order of the indices 0 to 5 that serialize and
            // deserialize use for them.
            descriptor.j("replaceContentDuration", false);
            descriptor.j("id", false);
            descriptor.j("fallbackTags", false);
            descriptor.j("position", false);
            descriptor.j("skippableAfter", false);
            descriptor.j("tag", false);
            DESCRIPTOR = descriptor;
        }

        private Serializer() {
        }

        @Override
        public final void serialize(Encoder encoder, Object o) {
            DefaultImaAdBreakConfigSurrogate value = (DefaultImaAdBreakConfigSurrogate) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            hm.c1_2 descriptor = DESCRIPTOR;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            KSerializer<Object>[] serializers = childSerializers;
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            // Indices 0 and 4 are written through encodeNullableSerializableElement with the double
            // serializer, and decode reads them back with decodeNullableSerializableElement.
            composite.encodeNullableSerializableElement(descriptor, 0, doubleSerializer, value.replaceContentDuration);
            // id and position go through encodeStringElement, matching decodeStringElement in
            // deserialize and the string serializer at slots 1 and 3 of e().
            composite.encodeStringElement(descriptor, 1, value.id);
            // Slot 2 of childSerializers, the array serializer, writes fallbackTags; deserialize
            // reads it back with the same slot.
            composite.encodeSerializableElement(descriptor, 2, serializers[2], value.fallbackTags);
            composite.encodeStringElement(descriptor, 3, value.position);
            composite.encodeNullableSerializableElement(descriptor, 4, doubleSerializer, value.skippableAfter);
            // tag uses the contextual serializer in slot 5, so a serializer for AdTag has to be
            // available from the encoder's context at run time.
            composite.encodeSerializableElement(descriptor, 5, serializers[5], value.tag);
            composite.endStructure(descriptor);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            hm.c1_2 descriptor = DESCRIPTOR;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            KSerializer<Object>[] serializers = childSerializers;
            composite.decodeSequentially();
            // Elements read through serializers are held as Object and cast only when the
            // constructor is called; each starts as null and is passed back as the previous value
            // if the element repeats.
            Object replaceContentDuration = null;
            Object tag = null;
            Object fallbackTags = null;
            Object skippableAfter = null;
            String id = null;
            String position = null;
            int seen = 0;
            boolean decoding = true;
            while (decoding) {
                // The decoder may report indices in any order. -1 ends the loop, 0 to 5 fill the
                // matching local and set bit 1 << index, and anything else throws
                // UnknownFieldException.
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        continue;
                    case 0:
                        replaceContentDuration = composite.decodeNullableSerializableElement(descriptor, 0, DoubleSerializer.INSTANCE, replaceContentDuration);
                        seen |= 1;
                        continue;
                    case 1:
                        id = composite.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        fallbackTags = composite.decodeSerializableElement(descriptor, 2, serializers[2], fallbackTags);
                        seen |= 4;
                        continue;
                    case 3:
                        position = composite.decodeStringElement(descriptor, 3);
                        seen |= 8;
                        continue;
                    case 4:
                        skippableAfter = composite.decodeNullableSerializableElement(descriptor, 4, DoubleSerializer.INSTANCE, skippableAfter);
                        seen |= 0x10;
                        continue;
                    case 5:
                        tag = composite.decodeSerializableElement(descriptor, 5, serializers[5], tag);
                        seen |= 0x20;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(descriptor);
            // The mask is checked in the constructor. Example: input lacking tag gives seen =
            // 0b011111 = 31, and 31 & 63 = 31, not 63, so no object is returned.
            return new DefaultImaAdBreakConfigSurrogate(seen, (Double) replaceContentDuration, id, (AdTag[]) fallbackTags, position, (Double) skippableAfter, (AdTag) tag);
        }

        @Override
        public final KSerializer<?>[] e() {
            // Child serializers in element order. Entries 0 and 4 wrap the double serializer
            // through ad.c0_2.h, matching the Double fields read with decodeNullableSerializableElement.
            KSerializer<Object>[] serializers = childSerializers;
            KSerializer[] result = new KSerializer[6];
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            result[0] = ad.c0_2.h(doubleSerializer);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            result[1] = stringSerializer;
            result[2] = serializers[2];
            result[3] = stringSerializer;
            result[4] = ad.c0_2.h(doubleSerializer);
            result[5] = serializers[5];
            return result;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public final void d() {
        }
    }

    /**
     * Holds nothing. Its public constructor takes a DefaultConstructorMarker argument and ignores it.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
