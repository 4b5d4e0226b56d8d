/*
 * Holds a license server URL and a list of HttpHeader values, both nullable, along with a nested
 * Serializer that maps them to a two-element structure. serialize omits null fields as described
 * at its checks. deserialize reads whatever elements the decoder reports, records them in a bit
 * mask, and hands that mask to the int-first constructor, which sets unseen fields to null. The
 * headers list serializer is built once in childSerializers and used by both directions. equals
 * and hashCode compare licenseUrl and headers, with null treated as an ordinary value.
 */
package com.bitmovin.player.core.serializers;

import java.util.List;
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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

@em.l_2
public final class DrmConfigContainer {
    public static final KSerializer<Object>[] childSerializers;

    /**
     * URL of the license server
     */
    public final String licenseUrl;

    /**
     * List of headers
     */
    public final List<HttpHeader> headers;

    static {
        new Companion(null);
        // Slot 1 is built from HttpHeader.Serializer and is the only slot that is read. Slot 0
        // stays null because licenseUrl goes through StringSerializer.INSTANCE directly.
        childSerializers = new KSerializer[]{null, new ArrayListSerializer<>(HttpHeader.Serializer.INSTANCE)};
    }

    /**
     * Used by Serializer.deserialize, where seenFields is its bit mask: bit 1 for licenseUrl and
     * bit 2 for headers. A field whose bit is clear is set to null whatever argument was passed.
     * For example, input with only headers gives seenFields 2, so licenseUrl ends up null.
     */
    public DrmConfigContainer(int seenFields, String licenseUrl, List headers) {
        if ((seenFields & 0) != 0) {
            Objects.requireNonNull(Serializer.INSTANCE);
            ad.k0_2.c(seenFields, 0, Serializer.descriptor);
            throw null;
        }
        if ((seenFields & 1) == 0) {
            this.licenseUrl = null;
        } else {
            this.licenseUrl = licenseUrl;
        }
        if ((seenFields & 2) == 0) {
            this.headers = null;
        } else {
            this.headers = headers;
        }
    }

    /**
     * Stores both arguments as given; the list reference is kept, not copied, and either field may
     * be null.
     */
    public DrmConfigContainer(String licenseUrl, List<HttpHeader> headers) {
        this.licenseUrl = licenseUrl;
        this.headers = headers;
    }

    /**
     * Leaves both fields null, the same state deserialize produces from an empty structure.
     */
    public DrmConfigContainer() {
        this(null, null);
    }

    public String toString() {
        return hf.l0_2.c(b.a_2.a("DrmConfigContainer(licenseUrl=").append(this.licenseUrl).append(", headers="), this.headers, ')');
    }

    /**
     * Two containers are equal when licenseUrl and headers are each equal under
     * Intrinsics.areEqual, which treats two nulls as equal. The same-instance case returns true
     * without comparing.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DrmConfigContainer)) {
                return false;
            }
            DrmConfigContainer drmConfigContainer = (DrmConfigContainer) obj;
            if (!Intrinsics.areEqual(this.licenseUrl, drmConfigContainer.licenseUrl) || !Intrinsics.areEqual(this.headers, drmConfigContainer.headers)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Combines the two hashes as urlHash * 31 + headersHash, using 0 for a null field, which keeps
     * it consistent with equals. Example: both fields null give 0, and a URL with hash 10 plus
     * null headers gives 310.
     */
    public int hashCode() {
        String url = this.licenseUrl;
        int headersHash = 0;
        int urlHash = url == null ? 0 : url.hashCode();
        List<HttpHeader> headerList = this.headers;
        if (headerList != null) {
            int index = headerList.hashCode();
            headersHash = index;
        }
        return urlHash * 31 + headersHash;
    }

    /**
     * Reads childSerializers from the outer class for the headers list. deserialize checks no
     * required bits, so any subset of the two elements decodes.
     */
    public static final class Serializer implements hm.b0_2 {
        public static final Serializer INSTANCE = new Serializer();
        public static final hm.c1_2 descriptor;

        private Serializer() {
        }

        @Override
        public final KSerializer<?>[] e() {
            KSerializer<Object>[] kSerializerArray = DrmConfigContainer.childSerializers;
            return new KSerializer[]{ad.c0_2.h(StringSerializer.INSTANCE), ad.c0_2.h(kSerializerArray[1])};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            hm.c1_2 serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] kSerializerArray = DrmConfigContainer.childSerializers;
            compositeDecoder.decodeSequentially();
            Object licenseUrl = null;
            Object headers = null;
            boolean reading = true;
            // Bit mask passed to the constructor. Since no bit is required, an empty structure
            // decodes to a container with both fields null.
            int length = 0;
            block4:
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        default: {
                            throw new UnknownFieldException(index);
                        }
                        case -1:
                            reading = false;
                            continue block4;
                        case 0:
                            licenseUrl = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, licenseUrl);
                            length |= 1;
                            continue block4;
                        // Index 1 has no body here. It falls out of the switch to the headers
                        // decode after it.
                        case 1:

                    }
                    // Uses the same slot-1 list serializer that serialize uses, so headers are
                    // read back in the form they were written.
                    headers = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, kSerializerArray[1], headers);
                    length |= 2;
                }
            compositeDecoder.endStructure(serialDescriptor);
            return new DrmConfigContainer(length, (String) licenseUrl, (List) headers);
        }

        @Override
        public final void d() {
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            DrmConfigContainer drmConfigContainer = (DrmConfigContainer) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(drmConfigContainer, "value");
            hm.c1_2 serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] kSerializerArray = DrmConfigContainer.childSerializers;
            // licenseUrl is skipped only when it is null and shouldEncodeElementDefault(descriptor)
            // is false. headers is skipped whenever it is null, with no such check. In both cases
            // the decoder gives null back.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || drmConfigContainer.licenseUrl != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, drmConfigContainer.licenseUrl);
            }
            if (drmConfigContainer.headers != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, kSerializerArray[1], drmConfigContainer.headers);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            hm.c1_2 pluginGeneratedSerialDescriptor;
            // Both names are marked true below, in line with deserialize, which requires neither
            // element.
            descriptor = pluginGeneratedSerialDescriptor = new hm.c1_2("com.bitmovin.player.json.serializers.DrmConfigContainer", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.j("LA_URL", true);
            pluginGeneratedSerialDescriptor.j("headers", true);
        }
    }

    /**
     * Instantiated once in the outer class's static block, with the result discarded.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
