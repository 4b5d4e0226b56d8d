/*
 * Represents a thumbnail track as a url with an optional id and an optional default flag, and
 * carries its own serializer for a three-element structure. The serializer always writes url and
 * writes the two optional fields only when they are non-null. deserialize collects a mask of the
 * elements it read and passes it to the mask constructor, which requires url and sets the fields
 * for clear bits to null. The class also defines equality, hashing and a string form over the same
 * three fields.
 */
package com.bitmovin.player.core.serializers;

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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;

@em.l_2 public final class ThumbnailTrackSurrogate {
    public static final Companion Companion = new Companion(null);
    public final String id;
    public final Boolean isDefault;
    public final String url;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Implements hm.b0_2; e() and d() are that type's methods, next to the usual serialize,
     * deserialize and getDescriptor.
     */
    public static final class ThumbnailTrackSurrogateSerializer
            implements hm.b0_2<ThumbnailTrackSurrogate> {
        public static final ThumbnailTrackSurrogateSerializer INSTANCE;
        public static final hm.c1_2 descriptor;

        static {
            // INSTANCE is assigned before the descriptor is built, because the descriptor
            // constructor takes this serializer object as its second argument.
            ThumbnailTrackSurrogateSerializer serializer = new ThumbnailTrackSurrogateSerializer();
            INSTANCE = serializer;
            // The index order (url 0, id 1, default 2) is shared with serialize, deserialize, e() and the mask bits
            // in the constructor. Only url is passed false. The field isDefault goes out under the
            // name "default".
            hm.c1_2 serialDescriptor = new hm.c1_2(
                    "com.bitmovin.player.json.serializers.ThumbnailTrackSurrogate", serializer, 3);
            serialDescriptor.j("url", false);
            serialDescriptor.j("id", true);
            serialDescriptor.j("default", true);
            descriptor = serialDescriptor;
        }

        /**
         * url is written even when null, as a nullable string. id and isDefault are skipped when
         * null, and deserialize leaves their bits clear, which the mask constructor turns back
         * into null.
         */
        @Override public void serialize(Encoder encoder, ThumbnailTrackSurrogate thumbnailTrackSurrogate) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(thumbnailTrackSurrogate, "value");
            hm.c1_2 serialDesc = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDesc);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 0, stringSerializer, thumbnailTrackSurrogate.url);
            String id = thumbnailTrackSurrogate.id;
            if (id != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDesc, 1, stringSerializer, id);
            }
            Boolean isDefault = thumbnailTrackSurrogate.isDefault;
            if (isDefault != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDesc, 2, BooleanSerializer.INSTANCE, isDefault);
            }
            compositeEncoder.endStructure(serialDesc);
        }

        /**
         * Collects elements in any order until index -1, without checking for url itself. That
         * check happens in the mask constructor, so input without url fails only at the
         * construction on the last line.
         */
        @Override public ThumbnailTrackSurrogate deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            hm.c1_2 serialDesc = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
            compositeDecoder.decodeSequentially();
            Object isDefault = null;
            Object id = null;
            Object url = null;
            boolean go = true;
            int mask = 0;
            while (go) {
                int index = compositeDecoder.decodeElementIndex(serialDesc);
                if (index == -1) {
                    go = false;
                } else if (index == 0) {
                    url = compositeDecoder.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, url);
                    mask |= 1;
                } else if (index == 1) {
                    id = compositeDecoder.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, id);
                    mask |= 2;
                } else if (index == 2) {
                    isDefault = compositeDecoder.decodeNullableSerializableElement(serialDesc, 2, BooleanSerializer.INSTANCE, isDefault);
                    mask |= 4;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDesc);
            // The mask goes to the constructor unchanged. For example, reading url then default
            // gives mask 5.
            return new ThumbnailTrackSurrogate(mask, (String) url, (String) id, (Boolean) isDefault);
        }

        /**
         * Returns the element serializers in index order (url, id, default), each passed through
         * ad.c0_2.h. The order must match the names registered in the static block.
         */
        @Override public KSerializer<?>[] e() {
            KSerializer[] serializers = new KSerializer[3];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = ad.c0_2.h(stringSerializer);
            serializers[1] = ad.c0_2.h(stringSerializer);
            serializers[2] = ad.c0_2.h(BooleanSerializer.INSTANCE);
            return serializers;
        }

        @Override public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override public void d() {
        }

        private ThumbnailTrackSurrogateSerializer() {
        }
    }

    /**
     * Used by deserialize. Bit 0 (url) must be set; otherwise ad.k0_2.c is called with required mask 1 and
     * the constructor ends in a throw. For example, mask 6 (id and default read, no url) fails,
     * while mask 5 gives url and isDefault with id null.
     */
    public ThumbnailTrackSurrogate(int mask, String url, String id, Boolean isDefault) {
        if (1 == (mask & 1)) {
            this.url = url;
            if ((mask & 2) == 0) {
                this.id = null;
            } else {
                this.id = id;
            }
            if ((mask & 4) == 0) {
                this.isDefault = null;
            } else {
                this.isDefault = isDefault;
            }
        } else {
            Objects.requireNonNull(ThumbnailTrackSurrogateSerializer.INSTANCE);
            ad.k0_2.c(mask, 1, ThumbnailTrackSurrogateSerializer.descriptor);
            throw null;
        }
    }

    /**
     * Labels isDefault as "default", the same name it has in the descriptor.
     */
    public String toString() {
        return "ThumbnailTrackSurrogate(url=" + this.url + ", id=" + this.id + ", default=" + this.isDefault + ')';
    }

    /**
     * Assigns the three values as given, with no mask check, so here even url may be null.
     */
    public ThumbnailTrackSurrogate(String url, String id, Boolean isDefault) {
        this.url = url;
        this.id = id;
        this.isDefault = isDefault;
    }

    /**
     * Compares url, id and isDefault in that order with the null-aware Intrinsics.areEqual, and
     * returns false at the first difference.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThumbnailTrackSurrogate)) {
            return false;
        }
        ThumbnailTrackSurrogate thumbnailTrackSurrogate = (ThumbnailTrackSurrogate) obj;
        if (!Intrinsics.areEqual(this.url, thumbnailTrackSurrogate.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, thumbnailTrackSurrogate.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isDefault, thumbnailTrackSurrogate.isDefault)) {
            return false;
        }
        return true;
    }

    /**
     * Computes (h(url) * 31 + h(id)) * 31 + h(isDefault), with a null field counting as 0. It
     * covers the same fields as equals, and an instance whose fields are all null hashes to 0.
     */
    public int hashCode() {
        String url = this.url;
        int i = 0;
        int hashCode = (url == null ? 0 : url.hashCode()) * 31;
        String id = this.id;
        int hashCode2 = (hashCode + (id == null ? 0 : id.hashCode())) * 31;
        Boolean isDefault = this.isDefault;
        if (isDefault != null) {
            i = isDefault.hashCode();
        }
        return hashCode2 + i;
    }
}
