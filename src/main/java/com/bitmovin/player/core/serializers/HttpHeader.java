/*
 * Holds an HTTP header as a pair of nullable name and value strings, and carries its own
 * kotlinx.serialization serializer. Serializer.serialize writes both strings as nullable elements
 * 0 and 1. Serializer.deserialize records each element the decoder reports in a bit mask and
 * passes that mask to the (int, String, String) constructor, which throws when either element
 * never appeared. An element that is present may still be null. equals and hashCode work on the
 * two strings and treat null as a regular value.
 */
package com.bitmovin.player.core.serializers;

import builders.StringBuilderFactory;
import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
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

import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class HttpHeader {
    public static final int SERIAL_VERSION;

    /**
     * May be null; the serializer, equals and hashCode all accept null.
     */
    public final String name;

    public final String value;

    static {
        SERIAL_VERSION = 0;
        new Companion(null);
    }

    public static final class Serializer implements GeneratedSerializer<HttpHeader> {

        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The serializer is created first so it can be passed into the descriptor built just
            // below.
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.bitmovin.player.json.serializers.HttpHeader", serializer, 2
            );
            pluginGeneratedSerialDescriptor.addElement("name", false);
            pluginGeneratedSerialDescriptor.addElement("value", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private Serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Element serializers are listed in index order. Both are nullable, matching the
            // nullable encode and decode calls, so a null that is written reads back as null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
            return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public final HttpHeader deserialize(Decoder decoder) {
            String name = null;
            String value = null;
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            compositeDecoder.decodeSequentially();
            boolean decoding = true;
            // Bit 0 records name and bit 1 records value. The mask is checked by the constructor,
            // not here.
            int seenFields = 0;
            while (decoding) {
                // -1 ends the loop, indices 0 and 1 fill name and value, and any other index
                // throws UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    name = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, name);
                    seenFields |= 1;
                } else if (index == 1) {
                    value = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value);
                    seenFields |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // For example, input holding only "name" gives seenFields 1, so the constructor throws
            // MissingFieldException for value.
            return new HttpHeader(seenFields, name, value);
        }

        @Override
        public final void serialize(Encoder encoder, HttpHeader httpHeader) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            int serialVersion = HttpHeader.SERIAL_VERSION;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Both elements are passed to the encoder on every call, even when null.
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, httpHeader.name);
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, httpHeader.value);
            compositeEncoder.endStructure(serialDescriptor);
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
     * Plain constructor for code that builds headers directly; it performs no field check.
     */
    public HttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpHeader)) {
            return false;
        }
        HttpHeader httpHeader = (HttpHeader) obj;
        // Objects.equals makes two null names, or two null values, count as equal.
        return Objects.equals(this.name, httpHeader.name) && Objects.equals(this.value, httpHeader.value);
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        int valueHash = 0;
        // The result is nameHash * 31 + valueHash, with 0 for null. For example, name "a" (hash
        // 97) with a null value gives 97 * 31 + 0 = 3007.
        int hashCode = (name == null ? 0 : name.hashCode()) * 31;
        String value = this.value;
        if (value != null) {
            valueHash = value.hashCode();
        }
        return hashCode + valueHash;
    }

    @Override
    public final String toString() {
        // Starts the text with "HttpHeader(name=" and appends the name and ", value=". The value
        // and the closing ')' are then handed on together with the builder.
        StringBuilder builder = StringBuilderFactory.create("HttpHeader(name=");
        builder.append(this.name);
        builder.append(", value=");
        return androidx.constraintlayout.core.motion.a_2.c(builder, this.value, ')');
    }

    /**
     * Used by Serializer.deserialize. seenFields must have both low bits set, or
     * MissingFieldException is thrown before any field is assigned.
     */
    public HttpHeader(int seenFields, String name, String value) {
        // both elements are required
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, Serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.value = value;
    }
}
