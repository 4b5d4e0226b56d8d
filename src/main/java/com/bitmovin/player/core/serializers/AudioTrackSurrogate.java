/*
 * Holds the serializable form of an audio track: url, label, id, default flag, language and role
 * list, with value equality over all six fields. The nested Serializer writes them as six required
 * elements in that fixed order. It reads them back in any order and records each one in a bit
 * mask, which the mask-taking constructor checks before it builds the object. The role list goes
 * through a shared list serializer whose MediaTrackRole items are resolved contextually, so the
 * serializers module in use must be able to supply a serializer for MediaTrackRole.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.media.MediaTrackRole;

import java.util.List;
import java.util.Objects;

import formatting.ListFormatter;
import hashing.HashCombiner;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import text.StringBuilderFactory;

@Serializable
public final class AudioTrackSurrogate {
    public static final Companion Companion = new Companion(null);
    /**
     * Slot 5 holds the serializer for roles: a list serializer whose items use the contextual
     * MediaTrackRole serializer. The other slots stay null because those fields use the built-in
     * string and boolean serializers directly. serialize, deserialize and childSerializers() all
     * read slot 5 from here.
     */
    public static final KSerializer[] childSerializers = {null, null, null, null, null, new ArrayListSerializer(new ContextualSerializer(Reflection.getOrCreateKotlinClass(MediaTrackRole.class), null, new KSerializer[0]))};
    public final String url;
    public final String label;
    public final String id;
    public final boolean isDefault;
    public final String lang;
    public final List<MediaTrackRole> roles;

    /**
     * Used by the deserializer. seen carries one bit per element (url 1, label 2, id 4, default 8,
     * lang 16, roles 32), and all six must be set, giving 0x3f = 63. For example, input without
     * "lang" gives seen = 47, and since 47 & 63 != 63 a missing-field exception is thrown that
     * names the absent element.
     */
    public AudioTrackSurrogate(int seen, String url, String label, String id, boolean isDefault, String lang, List roles) {
        if (63 != (seen & 0x3f)) {
            // Reading INSTANCE makes sure the Serializer class, and with it its descriptor, is
            // initialized before that descriptor is passed to the exception helper.
            Objects.requireNonNull(Serializer.INSTANCE);
            PluginExceptionsKt.throwMissingFieldException(seen, 63, Serializer.descriptor);
            throw null;
        }
        this.url = url;
        this.label = label;
        this.id = id;
        this.isDefault = isDefault;
        this.lang = lang;
        this.roles = roles;
    }

    /**
     * id and roles must be non-null, while url, label and lang may be null.
     */
    public AudioTrackSurrogate(String url, String label, String id, boolean isDefault, String lang, List<MediaTrackRole> roles) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(roles, "roles");
        this.url = url;
        this.label = label;
        this.id = id;
        this.isDefault = isDefault;
        this.lang = lang;
        this.roles = roles;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioTrackSurrogate)) {
            return false;
        }
        AudioTrackSurrogate audioTrackSurrogate = (AudioTrackSurrogate) obj;
        // Each field is compared with null-aware equality. roles is compared with List.equals, so
        // two surrogates that hold the same roles in a different order are not equal.
        if (!Intrinsics.areEqual(this.url, audioTrackSurrogate.url) || !Intrinsics.areEqual(this.label, audioTrackSurrogate.label) || !Intrinsics.areEqual(this.id, audioTrackSurrogate.id) || this.isDefault != audioTrackSurrogate.isDefault || !Intrinsics.areEqual(this.lang, audioTrackSurrogate.lang) || !Intrinsics.areEqual(this.roles, audioTrackSurrogate.roles)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null url or label counts as 0. Their hashes are folded with the multiplier 31 before
        // id is mixed in through HashCombiner, and then the flag adds 1 for true and 0 for false.
        int combine = HashCombiner.combine(this.id, ((this.url == null ? 0 : this.url.hashCode()) * 31 + (this.label == null ? 0 : this.label.hashCode())) * 31, 31) + (this.isDefault ? 1 : 0);
        // roles is hashed without a null check. The public constructor rejects a null list, and
        // the mask-taking constructor only runs once roles has been decoded.
        int intValue = (((combine * 31) + (this.lang == null ? 0 : this.lang.hashCode())) * 31) + this.roles.hashCode();
        return intValue;
    }

    @Override
    public final String toString() {
        // The flag is printed under the key "default", the same name the descriptor gives that
        // element.
        StringBuilder append = StringBuilderFactory.create("AudioTrackSurrogate(url=").append(this.url).append(", label=").append(this.label).append(", id=").append(this.id).append(", default=").append(this.isDefault).append(", lang=").append(this.lang).append(", roles=");
        // ListFormatter appends the roles list and the closing ')' to the builder.
        return ListFormatter.appendListAndClose(append, this.roles, ')');
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Stateless. INSTANCE and descriptor are its only shared values, and both are set at class
     * initialization.
     */
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        private Serializer() {
        }

        @Override // SerializationStrategy
        public final void serialize(Encoder encoder, Object value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            AudioTrackSurrogate audioTrackSurrogate = (AudioTrackSurrogate) value;
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            KSerializer[] serializers = AudioTrackSurrogate.childSerializers;
            // Elements are written in descriptor order, index 0 to 5. The nullable string fields
            // go through the nullable path, so a null url, label or lang is accepted.
            beginStructure.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, audioTrackSurrogate.url);
            beginStructure.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, audioTrackSurrogate.label);
            // id uses the plain string path and must be non-null here.
            beginStructure.encodeStringElement(descriptor2, 2, audioTrackSurrogate.id);
            beginStructure.encodeBooleanElement(descriptor2, 3, audioTrackSurrogate.isDefault);
            beginStructure.encodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, audioTrackSurrogate.lang);
            beginStructure.encodeSerializableElement(descriptor2, 5, serializers[5], audioTrackSurrogate.roles);
            beginStructure.endStructure(descriptor2);
        }

        @Override // DeserializationStrategy
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            KSerializer[] serializers = AudioTrackSurrogate.childSerializers;
            // The result is discarded, and the index loop below handles elements in any order.
            beginStructure.decodeSequentially();
            String url = null;
            boolean reading = true;
            String label = null;
            int seen = 0;
            // isDefault starts as false, but input that never supplied "default" leaves bit 8
            // unset and is rejected by the constructor, so this starting value never reaches a
            // built object.
            boolean isDefault = false;
            String id = null;
            String lang = null;
            List roles = null;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                switch (decodeElementIndex) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        url = beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, url);
                        seen |= 1;
                        break;
                    case 1:
                        label = beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, label);
                        seen |= 2;
                        break;
                    case 2:
                        id = beginStructure.decodeStringElement(descriptor2, 2);
                        seen |= 4;
                        break;
                    case 3:
                        isDefault = beginStructure.decodeBooleanElement(descriptor2, 3);
                        seen |= 8;
                        break;
                    case 4:
                        lang = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, lang);
                        seen |= 16;
                        break;
                    case 5:
                        roles = (List) beginStructure.decodeSerializableElement(descriptor2, 5, serializers[5], roles);
                        seen |= 32;
                        break;
                    // Any index outside 0 to 5, other than the -1 end marker, fails with
                    // UnknownFieldException.
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(descriptor2);
            // The mask-taking constructor, not this method, enforces that all six elements were
            // present.
            return new AudioTrackSurrogate(seen, url, label, id, isDefault, lang, roles);
        }

        @Override // SerializationStrategy, DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // GeneratedSerializer
        public final KSerializer[] childSerializers() {
            KSerializer[] serializers = AudioTrackSurrogate.childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), serializers[5]};
        }

        @Override // GeneratedSerializer
        public final KSerializer[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        static {
            // Six elements are added, all as non-optional, which is why the constructor demands
            // the full mask 63. Their order fixes the indices 0 to 5 used by serialize and
            // deserialize.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.AudioTrackSurrogate", INSTANCE, 6);
            pluginGeneratedSerialDescriptor.addElement("url", false);
            pluginGeneratedSerialDescriptor.addElement("label", false);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            // The serial name is "default", while the Java field is isDefault.
            pluginGeneratedSerialDescriptor.addElement("default", false);
            pluginGeneratedSerialDescriptor.addElement("lang", false);
            pluginGeneratedSerialDescriptor.addElement("roles", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }
}
