/*
 * Represents a subtitle track as eight serializable values: language, MIME type, forced flag, URL,
 * label, id, default flag and a list of roles. The nested serializer writes each field at a fixed
 * index. It reads them back in any order through a switch on the element index and records each
 * one in an eight-bit mask. The checking constructor requires that mask to be full. Roles go
 * through the shared childSerializers list serializer, which resolves MediaTrackRole contextually;
 * the other fields use the built-in string and boolean serializers.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.media.MediaTrackRole;

import java.util.List;
import java.util.Objects;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;

@em.l_2
public final class SubtitleTrackSurrogate {
    public static final Companion Companion = new Companion(null);
    /**
     * Indexed like the descriptor. Only index 7 (roles) takes its serializer from here; the null
     * slots are fields written with built-in serializers in serialize and deserialize.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, null, null, null, null, null, null,
            new ArrayListSerializer<>(new ContextualSerializer<>(jl.c0_2.a(MediaTrackRole.class), null, new KSerializer[0]))};
    /**
     * lang, mimeType, url and label may be null; they are the elements handled through the
     * nullable calls.
     */
    public final String lang;
    public final String mimeType;
    public final boolean isForced;
    public final String url;
    public final String label;
    /**
     * The direct constructor requires id to be non-null, and id is written with
     * encodeStringElement.
     */
    public final String id;
    /**
     * Serialized under the name default, not isDefault.
     */
    public final boolean isDefault;
    public final List<MediaTrackRole> roles;

    // Used by the generated serializer; fails when a required field was not read.
    public SubtitleTrackSurrogate(int seenFields, String lang, String mimeType, boolean isForced, String url, String label, String id, boolean isDefault, List roles) {
        // Each of the eight indices owns one bit, from 1 up to 0x80, and 255 means all eight are
        // set. Example: input missing the default element sets every bit except 0x40, giving 191.
        // 191 & 0xff is 191, not 255, so construction fails.
        if (255 != (seenFields & 0xff)) {
            Objects.requireNonNull(SubtitleTrackSurrogateSerializer.INSTANCE);
            ad.k0_2.c(seenFields, 255, SubtitleTrackSurrogateSerializer.descriptor);
            // The call above always throws.
            throw null;
        }
        this.lang = lang;
        this.mimeType = mimeType;
        this.isForced = isForced;
        this.url = url;
        this.label = label;
        this.id = id;
        this.isDefault = isDefault;
        this.roles = roles;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order. Each step adds a field's hash to the running
        // value and multiplies by 31, with 0 for a null string and 1 or 0 for a boolean. The hash
        // of roles is added last, with no further multiply.
        String lang = this.lang;
        int langHash = (lang == null ? 0 : lang.hashCode()) * 31;
        String mimeType = this.mimeType;
        int mimeTypeHash = (langHash + (mimeType == null ? 0 : mimeType.hashCode())) * 31;
        int isForced = this.isForced ? 1 : 0;
        // The conditional yields 1 for true and 0 for false, the same as isForced itself.
        int isForcedHash = (mimeTypeHash + (isForced != 0 ? 1 : isForced)) * 31;
        String url = this.url;
        int urlHash = (isForcedHash + (url == null ? 0 : url.hashCode())) * 31;
        String label = this.label;
        int labelHash = (urlHash + (label != null ? label.hashCode() : 0)) * 31;
        int idHash = hashing.HashCodes.combine(id, labelHash, 31);
        int isDefault = this.isDefault ? 1 : 0;
        int isDefaultHash = (idHash + (isDefault == 0 ? isDefault : 1)) * 31;
        return roles.hashCode() + isDefaultHash;
    }

    @Override
    public final String toString() {
        // Labels isDefault as default=, matching its serial name.
        return strings.StringFinisher.finish(builders.StringBuilders.create("SubtitleTrackSurrogate(lang=").append(lang).append(", mimeType=").append(mimeType)
                .append(", isForced=").append(isForced).append(", url=").append(url).append(", label=").append(label).append(", id=")
                .append(id).append(", default=").append(isDefault).append(", roles="), roles, ')');
    }

    /**
     * Direct constructor: only id and roles are checked for null, so the other four strings may be
     * null.
     */
    public SubtitleTrackSurrogate(String lang, String mimeType, boolean isForced, String url, String label, String id, boolean isDefault, List<MediaTrackRole> roles) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(roles, "roles");
        this.lang = lang;
        this.mimeType = mimeType;
        this.isForced = isForced;
        this.url = url;
        this.label = label;
        this.id = id;
        this.isDefault = isDefault;
        this.roles = roles;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubtitleTrackSurrogate)) {
            return false;
        }
        SubtitleTrackSurrogate other = (SubtitleTrackSurrogate) o;
        if (!Intrinsics.areEqual(lang, other.lang)) {
            return false;
        }
        if (!Intrinsics.areEqual(mimeType, other.mimeType)) {
            return false;
        }
        if (isForced != other.isForced) {
            return false;
        }
        if (!Intrinsics.areEqual(url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(label, other.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (isDefault != other.isDefault) {
            return false;
        }
        if (!Intrinsics.areEqual(roles, other.roles)) {
            return false;
        }
        return true;
    }

    public static final class SubtitleTrackSurrogateSerializer implements hm.b0_2 {
        public static final SubtitleTrackSurrogateSerializer INSTANCE = new SubtitleTrackSurrogateSerializer();
        public static final hm.c1_2 descriptor;

        static {
            // The serial name is fixed text and does not follow this class's package. The 8 goes
            // with the eight names below, whose order fixes indices 0 to 7 used in serialize, deserialize and e.
            hm.c1_2 generatedDescriptor = new hm.c1_2("com.bitmovin.player.json.serializers.SubtitleTrackSurrogate", INSTANCE, 8);
            generatedDescriptor.j("lang", false);
            generatedDescriptor.j("mimeType", false);
            generatedDescriptor.j("isForced", false);
            generatedDescriptor.j("url", false);
            generatedDescriptor.j("label", false);
            generatedDescriptor.j("id", false);
            generatedDescriptor.j("default", false);
            generatedDescriptor.j("roles", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            SubtitleTrackSurrogate surrogate = (SubtitleTrackSurrogate) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(surrogate, "value");
            hm.c1_2 serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] serializers = SubtitleTrackSurrogate.childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Indices 0, 1, 3 and 4 go through encodeNullableSerializableElement here,
            // decodeNullableSerializableElement in deserialize and ad.c0_2.h in e, while id (5) and
            // roles (7) do not. Keep the three methods in step when changing a field.
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, surrogate.lang);
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, surrogate.mimeType);
            compositeEncoder.encodeBooleanElement(serialDescriptor, 2, surrogate.isForced);
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, surrogate.url);
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, surrogate.label);
            // id is written as a plain string element, not a nullable one, in step with the
            // non-null check in the direct constructor.
            compositeEncoder.encodeStringElement(serialDescriptor, 5, surrogate.id);
            compositeEncoder.encodeBooleanElement(serialDescriptor, 6, surrogate.isDefault);
            // roles uses the non-nullable element call, with the list serializer from
            // childSerializers slot 7.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 7, serializers[7], surrogate.roles);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            hm.c1_2 serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] serializers = SubtitleTrackSurrogate.childSerializers;
            compositeDecoder.decodeSequentially();
            // Strings and roles start as null and booleans as false. These are placeholders,
            // because the constructor rejects any element that was left unread.
            Object lang = null;
            Object roles = null;
            Object mimeType = null;
            Object url = null;
            Object label = null;
            String id = null;
            int reading = 1;
            int seenFields = 0;
            boolean isForced = false;
            boolean isDefault = false;
            while (reading != 0) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // Indices come in whatever order the input has. -1 clears reading and ends the
                // loop, and each other case sets the bit 1 << index, for example 0x10 for index 4.
                switch (index) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        lang = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, lang);
                        seenFields |= 1;
                        continue;
                    case 1:
                        mimeType = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, mimeType);
                        seenFields |= 2;
                        continue;
                    case 2:
                        isForced = compositeDecoder.decodeBooleanElement(serialDescriptor, 2);
                        seenFields |= 4;
                        continue;
                    case 3:
                        url = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, url);
                        seenFields |= 8;
                        continue;
                    case 4:
                        label = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, label);
                        seenFields |= 0x10;
                        continue;
                    case 5:
                        id = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                        seenFields |= 0x20;
                        continue;
                    case 6:
                        isDefault = compositeDecoder.decodeBooleanElement(serialDescriptor, 6);
                        seenFields |= 0x40;
                        continue;
                    case 7:
                        roles = compositeDecoder.decodeSerializableElement(serialDescriptor, 7, serializers[7], roles);
                        seenFields |= 0x80;
                        continue;
                    default:
                        // Any index outside 0 to 7 is rejected.
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // The mask is passed on unchanged, and the constructor checks it before storing any
            // field.
            return new SubtitleTrackSurrogate(seenFields, (String) lang, (String) mimeType, isForced, (String) url, (String) label, id, isDefault, (List) roles);
        }

        @Override
        public final KSerializer<?>[] e() {
            KSerializer<Object>[] serializers = SubtitleTrackSurrogate.childSerializers;
            // Eight slots in descriptor order. Slot 5 uses StringSerializer without ad.c0_2.h, and
            // slot 7 reuses the roles serializer from childSerializers.
            KSerializer[] result = new KSerializer[8];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            result[0] = ad.c0_2.h(stringSerializer);
            result[1] = ad.c0_2.h(stringSerializer);
            // Stores BooleanSerializer.INSTANCE in slot 2 and keeps it in a local so slot 6 can
            // reuse it.
            BooleanSerializer booleanSerializer = (BooleanSerializer) (result[2] = BooleanSerializer.INSTANCE);
            result[3] = ad.c0_2.h(stringSerializer);
            result[4] = ad.c0_2.h(stringSerializer);
            result[5] = stringSerializer;
            result[6] = booleanSerializer;
            result[7] = serializers[7];
            return result;
        }

        private SubtitleTrackSurrogateSerializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void d() {}
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
