/*
 * A value type holds an ad source type, an offset string and a tag string, and a nested serializer
 * encodes and decodes it as a three-element structure in the order client, offset, tag.
 * deserialize records each decoded element in a bitmask and passes it to the mask-taking
 * constructor, which rejects input that lacks any of the three. The two-string public constructor
 * is for direct use and fixes client to a constant.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdSourceType;

import ads.PluginExceptionsKt;
import em.KSerializer;
import em.Serializable;
import fm.SerialDescriptor;
import gm.CompositeDecoder;
import gm.CompositeEncoder;
import gm.Decoder;
import gm.Encoder;
import hm.GeneratedSerializer;
import hm.PluginGeneratedSerialDescriptor;
import hm.StringSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class SingleSourceAdItemSurrogate {
    /**
     * equals compares this field with !=, so two surrogates match only if they hold the same
     * AdSourceType instance.
     */
    public final AdSourceType client;
    public final String offset;
    public final String tag;
    public static final SingleSourceAdItemSurrogateCompanion Companion = new SingleSourceAdItemSurrogateCompanion(null);

    public static final class SingleSourceAdItemSurrogateSerializer implements GeneratedSerializer {
        /**
         * This field initializer runs before the static block below, so the descriptor built there
         * receives a non-null serializer.
         */
        public static final SingleSourceAdItemSurrogateSerializer INSTANCE = new SingleSourceAdItemSurrogateSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.SingleSourceAdItemSurrogate", INSTANCE, 3);
            // The order of the addElement calls fixes the indices: 0 client, 1 offset, 2 tag. All
            // three are marked as not optional.
            pluginGeneratedSerialDescriptor.addElement("client", false);
            pluginGeneratedSerialDescriptor.addElement("offset", false);
            pluginGeneratedSerialDescriptor.addElement("tag", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private SingleSourceAdItemSurrogateSerializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Index order matches the descriptor: client first, then the two strings.
            return new KSerializer[]{em.DelegatingSerializer.of(AdSourceType.$serializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void typeParametersSerializers() {
        }

        @Override
        public SingleSourceAdItemSurrogate deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            compositeDecoder.decodeSequentially();
            boolean running = true;
            String offset = null;
            Object client = null;
            String tag = null;
            int seen = 0;
            // The loop runs until decodeElementIndex returns -1. Indices 0 and 1 are handled
            // first, and anything other than 2 in the final branch throws UnknownFieldException
            // before tag is touched.
            while (running) {
                int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    // client is held as Object and cast only at construction; its current value is
                    // passed as the previous value when the index repeats.
                    client = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, AdSourceType.$serializer.INSTANCE, client);
                    seen |= 1;
                } else if (index == 1) {
                    offset = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    tag = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                    seen |= 4;
                }
            }
            compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
            // The mask goes to the checking constructor, which raises the missing-field exception
            // if any bit is unset.
            return new SingleSourceAdItemSurrogate(seen, (AdSourceType) client, offset, tag);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            SingleSourceAdItemSurrogate singleSourceAdItemSurrogate = (SingleSourceAdItemSurrogate) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(singleSourceAdItemSurrogate, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            // Writes all three elements in index order, with client going through AdSourceType's
            // serializer.
            compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, AdSourceType.$serializer.INSTANCE, singleSourceAdItemSurrogate.client);
            compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, singleSourceAdItemSurrogate.offset);
            compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 2, singleSourceAdItemSurrogate.tag);
            compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    /**
     * Companion with no members beyond its constructors.
     */
    public static final class SingleSourceAdItemSurrogateCompanion {
        private SingleSourceAdItemSurrogateCompanion() {
        }

        public SingleSourceAdItemSurrogateCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // Used by the serializer; all three fields must have been decoded.
    public SingleSourceAdItemSurrogate(int seen1, AdSourceType adSourceType, String offset, String tag) {
        // 7 is binary 111, one bit per element. For example, if tag is absent, seen is 1|2 = 3,
        // and 3 & 7 = 3, so the missing-field exception is raised.
        if (7 != (seen1 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 7, SingleSourceAdItemSurrogateSerializer.INSTANCE.getDescriptor());
        }
        this.client = adSourceType;
        this.offset = offset;
        this.tag = tag;
    }

    /**
     * Returns true for the same reference. Otherwise client is compared by reference and offset
     * and tag through Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SingleSourceAdItemSurrogate)) {
                return false;
            }
            SingleSourceAdItemSurrogate singleSourceAdItemSurrogate = (SingleSourceAdItemSurrogate) other;
            if (this.client != singleSourceAdItemSurrogate.client || !Intrinsics.areEqual(this.offset, singleSourceAdItemSurrogate.offset) || !Intrinsics.areEqual(this.tag, singleSourceAdItemSurrogate.tag)) {
                return false;
            }
        }
        return true;
    }

    /**
     * For field hashes c, o and t, the result is (c*31 + o)*31 + t, with int overflow wrapping. No
     * field is null-checked.
     */
    @Override
    public final int hashCode() {
        int result = this.client.hashCode() * 31;
        result = (result + this.offset.hashCode()) * 31;
        return result + this.tag.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SingleSourceAdItemSurrogate(client=");
        sb.append(this.client);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(", tag=");
        sb.append(this.tag);
        sb.append(')');
        return sb.toString();
    }

    // The client is always IMA for this surrogate.
    public SingleSourceAdItemSurrogate(String offset, String tag) {
        AdSourceType adSourceType = AdSourceType.Ima;
        // Only offset and tag are checked for null, since client is a constant.
        Intrinsics.checkNotNullParameter(offset, "offset");
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.client = adSourceType;
        this.offset = offset;
        this.tag = tag;
    }
}
