/*
 * Holds the three optional strings a licence call returns (status, message and analyticsKey)
 * together with a kotlinx.serialization serializer for them. The serializer writes non-null fields
 * at indices 0 to 2 and reads them back in any order. It records each index it meets in a bitmask,
 * which the matching constructor uses to keep present values and null out the rest. Unlike
 * LicenseCallData, the fields are public and mutable, so an instance can be changed after
 * decoding, and equals and hashCode use the current values.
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
public final class LicenseCallResponse {
    public static final int SERIAL_VERSION;
    public String status;
    public String message;
    /**
     * Encoded and decoded under the element name "analytics" (index 2), not under the field name.
     */
    public String analyticsKey;

    static {
        SERIAL_VERSION = 0;
        new Companion(null);
    }

    /**
     * Stateless serializer shared through INSTANCE. descriptor is built in the static block after
     * INSTANCE is set, so it can refer to it.
     */
    public static final class LicenseCallResponseSerializer implements b0_2 {
        public static final LicenseCallResponseSerializer INSTANCE = new LicenseCallResponseSerializer();
        public static final c1_2 descriptor;

        private LicenseCallResponseSerializer() {
        }

        static {
            // Element order status, message, analytics must match indices 0–2 in serialize and deserialize, the
            // order of the array in e, and the seen bits 1, 2 and 4.
            c1_2 d = new c1_2("com.bitmovin.player.core.licensing.LicenseCallResponse", INSTANCE, 3);
            d.j("status", true);
            d.j("message", true);
            d.j("analytics", true);
            descriptor = d;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            int encodeField;
            LicenseCallResponse self = (LicenseCallResponse) value;
            c1_2 desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            int serialVersion = LicenseCallResponse.SERIAL_VERSION;
            // Nullable fields are written only when set or when defaults must be encoded
            if(output.shouldEncodeElementDefault(desc, 0) || self.status != null) {
                encodeField = 1;
            }
            else {
                encodeField = 0;
            }

            if(encodeField != 0) {
                output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, self.status);
            }

            if(output.shouldEncodeElementDefault(desc, 0) || self.message != null) {
                encodeField = 1;
            }
            else {
                encodeField = 0;
            }

            if(encodeField != 0) {
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, self.message);
            }

            if(output.shouldEncodeElementDefault(desc, 0) || self.analyticsKey != null) {
                encodeField = 1;
            }
            else {
                encodeField = 0;
            }

            if(encodeField != 0) {
                output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, self.analyticsKey);
            }

            output.endStructure(desc);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] e() {
            return new KSerializer[]{c0_2.h(StringSerializer.INSTANCE), c0_2.h(StringSerializer.INSTANCE), c0_2.h(StringSerializer.INSTANCE)};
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
            int seen = 0;
            Object status = null;
            Object message = null;
            Object analyticsKey = null;
            while(reading != 0) {
                int index = input.decodeElementIndex(desc);
                if(index == -1) {
                    reading = 0;
                }
                else if(index != 0) {
                    if(index != 1) {
                        if(index != 2) {
                            throw new UnknownFieldException(index);
                        }

                        analyticsKey = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, analyticsKey);
                        seen |= 4;
                    }
                    else {
                        message = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, message);
                        seen |= 2;
                    }
                }
                else {
                    status = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, status);
                    seen |= 1;
                }
            }

            input.endStructure(desc);
            // Example: input with only status and analytics gives seen = 1 | 4 = 5, so message
            // ends up null.
            return new LicenseCallResponse(seen, (String) status, (String) message, (String) analyticsKey);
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
     * Bitmask constructor used by deserialize. A field keeps its argument only when its bit (1
     * status, 2 message, 4 analyticsKey) is set in seen, so seen = 0 yields an all-null response
     * whatever is passed.
     */
    public LicenseCallResponse(int seen, String status, String message, String analyticsKey) {
        if((seen & 0) != 0) {
            k0_2.c(seen, 0, LicenseCallResponseSerializer.descriptor);
            throw null;
        }

        if((seen & 1) == 0) {
            this.status = null;
        }
        else {
            this.status = status;
        }

        if((seen & 2) == 0) {
            this.message = null;
        }
        else {
            this.message = message;
        }

        if((seen & 4) == 0) {
            this.analyticsKey = null;
        }
        else {
            this.analyticsKey = analyticsKey;
        }
    }

    /**
     * Starts every field at null, the same state as decoding an empty structure.
     */
    public LicenseCallResponse() {
        this.status = null;
        this.message = null;
        this.analyticsKey = null;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof LicenseCallResponse)) {
            return false;
        }

        if(!Objects.equals(this.status, ((LicenseCallResponse)other).status)) {
            return false;
        }

        if(!Objects.equals(this.message, ((LicenseCallResponse)other).message)) {
            return false;
        }

        if(!Objects.equals(this.analyticsKey, ((LicenseCallResponse)other).analyticsKey)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int v0 = 0;
        String status = this.status;
        int v2 = status == null ? 0 : status.hashCode();
        String message = this.message;
        int v3 = message == null ? 0 : message.hashCode();
        String analyticsKey = this.analyticsKey;
        if(analyticsKey != null) {
            v0 = analyticsKey.hashCode();
        }

        return (v2 * 31 + v3) * 31 + v0;
    }

    @Override
    public final String toString() {
        StringBuilder v0 = new StringBuilder("LicenseCallResponse(status=");
        v0.append(this.status);
        v0.append(", message=");
        v0.append(this.message);
        v0.append(", analyticsKey=");
        v0.append(this.analyticsKey);
        v0.append(')');
        return v0.toString();
    }
}
