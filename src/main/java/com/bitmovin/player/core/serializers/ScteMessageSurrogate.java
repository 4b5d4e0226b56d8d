/*
 * Holds a key, a value and a type as strings and serializes them as a three-element structure. The
 * value-side constructor requires key and type to be non-null and allows a null value; the
 * decoding constructor receives a presence bitmask from the nested serializer and accepts it only
 * when all three bits are set. equals and hashCode use all three fields, treating value as
 * possibly null.
 */
package com.bitmovin.player.core.serializers;

import strings.StringBuilderFactory;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

@em.l_2
public final class ScteMessageSurrogate {
    public static final Companion Companion = new Companion(null);
    public final String key;
    public final String value;
    public final String type;

    // Used by the generated deserializer; all three elements are required.
    public ScteMessageSurrogate(int seen, String key, String value, String type) {
        // 7 is bits 1 | 2 | 4 for key, value and type; e.g. seen = 5, with value missing, falls
        // through to the failing call below.
        if (7 == (seen & 7)) {
            this.key = key;
            this.value = value;
            this.type = type;
            return;
        }
        Objects.requireNonNull(ScteMessageSurrogateSerializer.INSTANCE);
        ad.k0_2.c(seen, 7, ScteMessageSurrogateSerializer.descriptor);
        throw null;
    }

    public ScteMessageSurrogate(String key, String value, String type) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(type, "type");
        this.key = key;
        this.value = value;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScteMessageSurrogate)) {
            return false;
        }
        ScteMessageSurrogate scteMessageSurrogate = (ScteMessageSurrogate) obj;
        // Intrinsics.areEqual tolerates null, so a null value equals only another null value.
        if (!Intrinsics.areEqual(this.key, scteMessageSurrogate.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, scteMessageSurrogate.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, scteMessageSurrogate.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as (key * 31 + value) * 31 + type with a null value counting as 0, consistent
        // with equals; e.g. key "a" (97), value null and type "b" (98) give (97 * 31 + 0) * 31 +
        // 98 = 93315. key and type are dereferenced without null checks.
        int hashCode = this.key.hashCode() * 31;
        String str = this.value;
        return this.type.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // The builder holds the text through "type="; it is passed with type and ')' to
        // androidx.constraintlayout.core.motion.a_2.c, whose result is returned.
        return androidx.constraintlayout.core.motion.a_2.c(StringBuilderFactory.create("ScteMessageSurrogate(key=").append(this.key)
                .append(", value=").append(this.value).append(", type="), this.type, ')');
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Encodes and decodes the three elements by index, 0 for key, 1 for value and 2 for type,
     * recording a bit per element on decode.
     */
    public static final class ScteMessageSurrogateSerializer implements hm.b0_2 {
        public static final ScteMessageSurrogateSerializer INSTANCE = new ScteMessageSurrogateSerializer();
        public static final hm.c1_2 descriptor;

        static {
            // All three names are given false, matching the mask of 7 the decoding constructor
            // requires.
            hm.c1_2 pluginDescriptor = new hm.c1_2("com.bitmovin.player.json.serializers.ScteMessageSurrogate", INSTANCE, 3);
            pluginDescriptor.j("key", false);
            pluginDescriptor.j("value", false);
            pluginDescriptor.j("type", false);
            descriptor = pluginDescriptor;
        }

        private ScteMessageSurrogateSerializer() {
        }

        @Override
        public final void serialize(Encoder encoder, Object o) {
            ScteMessageSurrogate scteMessageSurrogate = (ScteMessageSurrogate) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(scteMessageSurrogate, "value");
            hm.c1_2 serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // key and type go through encodeStringElement, while value goes through
            // encodeNullableSerializableElement with the string serializer, so only value is
            // written as possibly null.
            output.encodeStringElement(serialDescriptor, 0, scteMessageSurrogate.key);
            output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, scteMessageSurrogate.value);
            output.encodeStringElement(serialDescriptor, 2, scteMessageSurrogate.type);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            hm.c1_2 serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // The result of decodeSequentially is not used; the index loop drives decoding.
            input.decodeSequentially();
            String key = null;
            boolean reading = true;
            Object value = null;
            String type = null;
            int seen = 0;
            // Bits 1, 2 and 4 record key, value and type as they arrive; any index other than -1,
            // 0, 1 or 2 throws UnknownFieldException.
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    key = input.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    // value is read through the nullable path, so an explicit null in the input
                    // still sets bit 2 and passes the required check.
                    value = input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value);
                    seen |= 2;
                } else if (index == 2) {
                    type = input.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDescriptor);
            // Missing elements reach the constructor as null with their bit clear, and its mask
            // check rejects them.
            return new ScteMessageSurrogate(seen, key, (String) value, type);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void d() {
        }

        @Override
        public final KSerializer<?>[] e() {
            // Only index 1 is wrapped by ad.c0_2.h, in line with value being the one element
            // written through encodeNullableSerializableElement.
            KSerializer[] serializers = new KSerializer[3];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = ad.c0_2.h(stringSerializer);
            serializers[2] = stringSerializer;
            return serializers;
        }
    }
}
