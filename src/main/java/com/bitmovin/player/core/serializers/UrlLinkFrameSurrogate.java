package com.bitmovin.player.core.serializers;

import java.util.Objects;

import hashing.HashCodeCombiner;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import strings.StringBuilderFactory;

@Serializable
public final class UrlLinkFrameSurrogate {
    public static final Companion Companion = new Companion(null);
    public final String description;
    public final String url;
    public final String id;
    public final String type;

    // seenFields is the bitmask of the elements present in the decoded input
    public UrlLinkFrameSurrogate(int seenFields, String description, String url, String id, String type) {
        // 15 is 0xf, all four elements. description is nullable yet still required: the input must
        // contain it, even if only as null. Missing id gives seenFields 0xb, and 0xb & 0xf = 11,
        // so this throws naming id.
        if (15 != (seenFields & 0xf)) {
            Objects.requireNonNull(UrlLinkFrameSurrogateSerializer.INSTANCE);
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, UrlLinkFrameSurrogateSerializer.descriptor);
            throw null;
        }
        // Values are stored as decoded. url, id and type come from decodeStringElement, which
        // returns a string rather than null.
        this.description = description;
        this.url = url;
        this.id = id;
        this.type = type;
    }

    @Override
    public final int hashCode() {
        // Folding runs in the order description, url, id, type. Only description may be null, and
        // it then counts as 0, while type is hashed directly and added last.
        String str = this.description;
        int descriptionHash = (str == null ? 0 : str.hashCode()) * 31;
        int urlHash = HashCodeCombiner.combine(this.url, descriptionHash, 31);
        int idHash = HashCodeCombiner.combine(this.id, urlHash, 31);
        return this.type.hashCode() + idHash;
    }

    @Override
    public final String toString() {
        return androidx.constraintlayout.core.motion.a_2.c(
                StringBuilderFactory.create("UrlLinkFrameSurrogate(description=").append(this.description)
                        .append(", url=").append(this.url).append(", id=").append(this.id).append(", type="),
                this.type, ')');
    }

    public UrlLinkFrameSurrogate(String description, String url, String id, String type) {
        // Each check throws a NullPointerException naming the parameter. description is not
        // checked, because it may be null.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        this.description = description;
        this.url = url;
        this.id = id;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlLinkFrameSurrogate)) {
            return false;
        }
        UrlLinkFrameSurrogate urlLinkFrameSurrogate = (UrlLinkFrameSurrogate) obj;
        if (!Intrinsics.areEqual(this.description, urlLinkFrameSurrogate.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, urlLinkFrameSurrogate.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, urlLinkFrameSurrogate.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, urlLinkFrameSurrogate.type)) {
            return false;
        }
        return true;
    }

    public static final class UrlLinkFrameSurrogateSerializer implements GeneratedSerializer {
        public static final UrlLinkFrameSurrogateSerializer INSTANCE = new UrlLinkFrameSurrogateSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // INSTANCE is already set when this block runs, because its declaration comes first.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.bitmovin.player.json.serializers.UrlLinkFrameSurrogate", INSTANCE, 4);
            // No element is marked optional, which is why the decoding constructor requires all
            // four bits.
            serialDescriptor.addElement("description", false);
            serialDescriptor.addElement("url", false);
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("type", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            UrlLinkFrameSurrogate urlLinkFrameSurrogate = (UrlLinkFrameSurrogate) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(urlLinkFrameSurrogate, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Companion companion = UrlLinkFrameSurrogate.Companion;
            // description is written even when null, as an explicit null, so this serializer's
            // output always carries element 0.
            output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE,
                    urlLinkFrameSurrogate.description);
            // url, id and type use encodeStringElement, which takes a non-null string.
            output.encodeStringElement(serialDescriptor, 1, urlLinkFrameSurrogate.url);
            output.encodeStringElement(serialDescriptor, 2, urlLinkFrameSurrogate.id);
            output.encodeStringElement(serialDescriptor, 3, urlLinkFrameSurrogate.type);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            input.decodeSequentially();
            String description = null;
            String url = null;
            String id = null;
            String type = null;
            int reading = 1;
            int seenFields = 0;
            while (reading != 0) {
                int index = input.decodeElementIndex(serialDescriptor);
                // Dispatch on the index: -1 ends the loop, 0 to 3 each read one element and set
                // its bit, and anything else throws UnknownFieldException.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    throw new UnknownFieldException(index);
                                }
                                type = input.decodeStringElement(serialDescriptor, 3);
                                seenFields |= 8;
                                continue;
                            }
                            id = input.decodeStringElement(serialDescriptor, 2);
                            seenFields |= 4;
                            continue;
                        }
                        url = input.decodeStringElement(serialDescriptor, 1);
                        seenFields |= 2;
                        continue;
                    }
                    description = input.decodeNullableSerializableElement(serialDescriptor, 0,
                            StringSerializer.INSTANCE, description);
                    seenFields |= 1;
                    continue;
                }
                reading = 0;
            }
            input.endStructure(serialDescriptor);
            // Presence is checked inside the constructor, after endStructure has consumed the
            // whole structure.
            return new UrlLinkFrameSurrogate(seenFields, description, url, id, type);
        }

        private UrlLinkFrameSurrogateSerializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() { return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this); }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Index 0 holds the nullable string serializer and indices 1 to 3 the plain one,
            // mirroring how serialize and deserialize treat each element.
            KSerializer[] serializers = new KSerializer[4];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            return serializers;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
