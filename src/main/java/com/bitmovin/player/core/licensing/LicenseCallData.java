/*
 * Holds the four optional strings of a licence call (domain, key, version and customData) and
 * carries its own kotlinx.serialization serializer. Serializing writes each non-null field under
 * element indices 0 to 3. Deserializing reads indices until the decoder reports the end, keeps the
 * latest value for each index and records which indices appeared in a bitmask. That bitmask goes
 * to a dedicated constructor, which keeps present fields and sets absent ones to null, so a
 * missing element and an explicit null end up the same. Instances are immutable and compare, hash
 * and print by all four fields.
 */
package com.bitmovin.player.core.licensing;

import ads.c0_2;
import ads.k0_2;

import em.l_2;

import hm.b0_2;
import hm.c1_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

@l_2
public final class LicenseCallData {
    public static final int SERIAL_VERSION;
    /**
     * Every field may be null. The public four-argument constructor always leaves customData null,
     * so a non-null customData comes only from the bitmask constructor that deserialize uses.
     */
    public final String domain;
    public final String key;
    public final String version;
    public final String customData;

    static {
        SERIAL_VERSION = 0;
        new Companion(null);
    }

    /**
     * Stateless serializer shared through INSTANCE. INSTANCE is declared before the static block,
     * so it already exists when descriptor is built with it.
     */
    public static final class LicenseCallDataSerializer implements b0_2 {
        public static final LicenseCallDataSerializer INSTANCE = new LicenseCallDataSerializer();
        public static final c1_2 descriptor;

        private LicenseCallDataSerializer() {
        }

        static {
            // Element indices 0–3 here must stay in step with the write indices in serialize, the read
            // indices in deserialize, the order of the array in e, and the seen bits 1, 2, 4 and 8.
            c1_2 d = new c1_2("com.bitmovin.player.core.licensing.LicenseCallData", INSTANCE, 4);
            d.j("domain", true);
            d.j("key", true);
            d.j("version", true);
            d.j("customData", true);
            descriptor = d;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            int encodeField;
            LicenseCallData self = (LicenseCallData) value;
            c1_2 desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            int serialVersion = LicenseCallData.SERIAL_VERSION;
            // Nullable fields are written only when set or when defaults must be encoded
            if(output.shouldEncodeElementDefault(desc, 0) || self.domain != null) {
                encodeField = 1;
            }
            else {
                encodeField = 0;
            }

            if(encodeField != 0) {
                output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, self.domain);
            }

            if(output.shouldEncodeElementDefault(desc, 0) || self.key != null) {
                encodeField = 1;
            }
            else {
                encodeField = 0;
            }

            if(encodeField != 0) {
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, self.key);
            }

            if(output.shouldEncodeElementDefault(desc, 0) || self.version != null) {
                encodeField = 1;
            }
            else {
                encodeField = 0;
            }

            if(encodeField != 0) {
                output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, self.version);
            }

            if(output.shouldEncodeElementDefault(desc, 0) || self.customData != null) {
                encodeField = 1;
            }
            else {
                encodeField = 0;
            }

            if(encodeField != 0) {
                output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, self.customData);
            }

            // Must pair with the beginStructure call above, since the encoder expects every opened
            // structure to be closed.
            output.endStructure(desc);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] e() {
            return new KSerializer[]{c0_2.h(StringSerializer.INSTANCE), c0_2.h(StringSerializer.INSTANCE), c0_2.h(StringSerializer.INSTANCE), c0_2.h(StringSerializer.INSTANCE)};
        }

        @Override
        public final void d() {
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            c1_2 desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            input.decodeSequentially();
            int reading = 1;
            // Bits 1, 2, 4 and 8 record that domain, key, version and customData were read.
            int seen = 0;
            Object domain = null;
            Object key = null;
            Object version = null;
            Object customData = null;
            while(reading != 0) {
                int index = input.decodeElementIndex(desc);
                // -1 is CompositeDecoder.DECODE_DONE, which ends the loop after the last element.
                if(index == -1) {
                    reading = 0;
                }
                else if(index != 0) {
                    if(index != 1) {
                        if(index != 2) {
                            if(index != 3) {
                                // Any index outside 0 to 3 stops decoding with
                                // UnknownFieldException, and endStructure is then not reached.
                                throw new UnknownFieldException(index);
                            }

                            // The current value is passed as the previous one, so if an index
                            // appears twice the later read replaces the earlier one, and its bit
                            // is set either way.
                            customData = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, customData);
                            seen |= 8;
                        }
                        else {
                            version = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, version);
                            seen |= 4;
                        }
                    }
                    else {
                        key = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, key);
                        seen |= 2;
                    }
                }
                else {
                    domain = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, domain);
                    seen |= 1;
                }
            }

            input.endStructure(desc);
            // Example: input with only key and version leaves seen at 2 | 4 = 6, so the
            // constructor keeps those two and sets domain and customData to null.
            return new LicenseCallData(seen, (String) domain, (String) key, (String) version, (String) customData);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * 15 is 1 | 2 | 4 | 8, so all three arguments are replaced by null. Bit 8 has no matching
     * argument, because that constructor always stores null for customData.
     */
    public LicenseCallData() {
        this(null, null, null, 15);
    }

    // Each set bit of defaults replaces the matching argument with null
    public LicenseCallData(String domain, String key, String version, int defaults) {
        if((defaults & 1) != 0) {
            domain = null;
        }

        if((defaults & 2) != 0) {
            key = null;
        }

        if((defaults & 4) != 0) {
            version = null;
        }

        this.domain = domain;
        this.key = key;
        this.version = version;
        // This constructor has no customData parameter.
        this.customData = null;
    }

    /**
     * Builds an instance from decoded values: each field takes its argument only if its bit in
     * seen is set, and is null otherwise. With seen = 5 (1 | 4), domain and version are kept,
     * while key and customData become null even if non-null values were passed.
     */
    public LicenseCallData(int seen, String domain, String key, String version, String customData) {
        if((seen & 0) != 0) {
            k0_2.c(seen, 0, LicenseCallDataSerializer.descriptor);
            throw null;
        }

        if((seen & 1) == 0) {
            this.domain = null;
        }
        else {
            this.domain = domain;
        }

        if((seen & 2) == 0) {
            this.key = null;
        }
        else {
            this.key = key;
        }

        if((seen & 4) == 0) {
            this.version = null;
        }
        else {
            this.version = version;
        }

        if((seen & 8) == 0) {
            this.customData = null;
        }
        else {
            this.customData = customData;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof LicenseCallData)) {
            return false;
        }

        if(!Objects.equals(this.domain, ((LicenseCallData)other).domain)) {
            return false;
        }

        if(!Objects.equals(this.key, ((LicenseCallData)other).key)) {
            return false;
        }

        if(!Objects.equals(this.version, ((LicenseCallData)other).version)) {
            return false;
        }

        if(!Objects.equals(this.customData, ((LicenseCallData)other).customData)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int v0 = 0;
        String domain = this.domain;
        int v2 = domain == null ? 0 : domain.hashCode();
        String key = this.key;
        int v3 = key == null ? 0 : key.hashCode();
        String version = this.version;
        int v4 = version == null ? 0 : version.hashCode();
        String customData = this.customData;
        if(customData != null) {
            v0 = customData.hashCode();
        }

        return ((v2 * 31 + v3) * 31 + v4) * 31 + v0;
    }

    @Override
    public final String toString() {
        StringBuilder v0 = new StringBuilder("LicenseCallData(domain=");
        v0.append(this.domain);
        v0.append(", key=");
        v0.append(this.key);
        v0.append(", version=");
        v0.append(this.version);
        v0.append(", customData=");
        v0.append(this.customData);
        v0.append(')');
        return v0.toString();
    }
}
