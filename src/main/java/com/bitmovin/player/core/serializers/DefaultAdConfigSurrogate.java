/*
 * Stores an ad configuration with a single value, an optional replaceContentDuration, and exposes
 * it through the AdConfig interface. The nested serializer writes that value as a nullable double.
 * It reads the value back through an index loop that sets bit 0 of a mask when the element
 * appears. The checking constructor takes the mask and throws if the element was absent. Equality
 * and hashing depend only on this one field.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdConfig;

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
import kotlinx.serialization.internal.DoubleSerializer;

@em.l_2
public final class DefaultAdConfigSurrogate implements AdConfig {
    public static final Companion Companion = new Companion(null);
    /**
     * Null means no duration was given; the value is written and read as a nullable element.
     */
    public final Double replaceContentDuration;

    // Used by the generated serializer; fails when a required field was not read.
    public DefaultAdConfigSurrogate(int seenFields, Double replaceContentDuration) {
        // The element must be present even though its value may be null. Example: input holding
        // the element with a null value gives seenFields 1 and passes. Input without the element
        // gives 0, and 0 & 1 is 0, so construction fails.
        if (1 != (seenFields & 1)) {
            Objects.requireNonNull(DefaultAdConfigSurrogateSerializer.INSTANCE);
            ad.k0_2.c(seenFields, 1, DefaultAdConfigSurrogateSerializer.descriptor);
            // The call above always throws.
            throw null;
        }
        this.replaceContentDuration = replaceContentDuration;
    }

    @Override
    public final String toString() {
        return builders.StringBuilders.create("DefaultAdConfigSurrogate(replaceContentDuration=").append(replaceContentDuration).append(')').toString();
    }

    /**
     * Direct constructor with no presence check; any Double, including null, is stored.
     */
    public DefaultAdConfigSurrogate(Double replaceContentDuration) {
        this.replaceContentDuration = replaceContentDuration;
    }

    @Override
    public final Double getReplaceContentDuration() {
        return replaceContentDuration;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefaultAdConfigSurrogate)) {
            return false;
        }
        DefaultAdConfigSurrogate other = (DefaultAdConfigSurrogate) o;
        if (!Intrinsics.areEqual((Object) replaceContentDuration, other.replaceContentDuration)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Double duration = replaceContentDuration;
        // Null hashes to 0. Otherwise Double.hashCode is used, which works on the value's bit
        // pattern like Double.equals does, so 0.0 and -0.0 count as different values in both
        // methods.
        return duration == null ? 0 : duration.hashCode();
    }

    public static final class DefaultAdConfigSurrogateSerializer implements hm.b0_2 {
        public static final DefaultAdConfigSurrogateSerializer INSTANCE = new DefaultAdConfigSurrogateSerializer();
        /**
         * Describes one element, replaceContentDuration, at index 0.
         */
        public static final hm.c1_2 descriptor;

        static {
            // The serial name is fixed text, so moving this class does not change it.
            hm.c1_2 generatedDescriptor = new hm.c1_2("com.bitmovin.player.json.serializers.DefaultAdConfigSurrogate", INSTANCE, 1);
            generatedDescriptor.j("replaceContentDuration", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            DefaultAdConfigSurrogate surrogate = (DefaultAdConfigSurrogate) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(surrogate, "value");
            hm.c1_2 serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Companion companion = DefaultAdConfigSurrogate.Companion;
            // DoubleSerializer is used through the nullable element call, so a null duration is
            // written as null instead of being refused.
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, DoubleSerializer.INSTANCE, surrogate.replaceContentDuration);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            hm.c1_2 serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            compositeDecoder.decodeSequentially();
            int reading = 1;
            Object duration = null;
            int seenFields = 0;
            // The loop ends when decodeElementIndex returns -1. Index 0 is the only known element,
            // and any other index throws UnknownFieldException.
            while (reading != 0) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    duration = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, DoubleSerializer.INSTANCE, duration);
                    // Setting bit 0 again leaves the mask at 1, so a repeated element does not
                    // change the presence check.
                    seenFields |= 1;
                    continue;
                }
                reading = 0;
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new DefaultAdConfigSurrogate(seenFields, (Double) duration);
        }

        private DefaultAdConfigSurrogateSerializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void d() {}

        @Override
        public final KSerializer<?>[] e() {
            // Returns one entry to match the one element, with DoubleSerializer passed through
            // ad.c0_2.h. Index 0 is also the element that uses the nullable encode and decode
            // calls.
            return new KSerializer[]{ad.c0_2.h(DoubleSerializer.INSTANCE)};
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
