/*
 * Holds four required values, owner, privateData bytes, id and type, and serializes them as a
 * four-element structure in that order. The nested Serializer writes all four by index. On decode
 * it collects them with a seen bitmask, which the mask-taking constructor checks, throwing unless
 * all four appeared. The public constructor rejects nulls, so both paths produce fully populated
 * instances. toString and hashCode treat the byte array by its contents.
 */
package com.bitmovin.player.core.serializers;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class PrivFrameSurrogate {
    public static final Companion Companion = new Companion(null);
    /**
     * The fields are public and final. privateData holds the array exactly as it was passed in,
     * without a copy.
     */
    public final String id;
    public final byte[] privateData;
    public final String type;
    public final String owner;

    /**
     * Singleton. INSTANCE is assigned before the descriptor is built, because the descriptor
     * refers to it.
     */
    public static final class Serializer implements GeneratedSerializer<PrivFrameSurrogate> {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.PrivFrameSurrogate", serializer, 4);
            // Element indices follow this order: owner 0, privateData 1, id 2, type 3. The seen
            // bits are 1, 2, 4 and 8 in the same order. None of the elements is optional.
            pluginGeneratedSerialDescriptor.addElement("owner", false);
            pluginGeneratedSerialDescriptor.addElement("privateData", false);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private Serializer() {
        }

        @Override
        public final kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
            return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public final PrivFrameSurrogate deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            beginStructure.decodeSequentially();
            byte[] privateData = null;
            String owner = null;
            String id = null;
            String type = null;
            boolean decoding = true;
            int seen = 0;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (decodeElementIndex == -1) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    owner = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    // Reads the bytes with ByteArraySerializer, passing the current value in as
                    // previousValue.
                    privateData = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, ByteArraySerializer.INSTANCE, privateData);
                    seen |= 2;
                } else if (decodeElementIndex == 2) {
                    id = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                    seen |= 4;
                } else if (decodeElementIndex != 3) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    type = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
                    seen |= 8;
                }
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // Required-field checking is left to the constructor, which receives seen.
            return new PrivFrameSurrogate(seen, owner, privateData, id, type);
        }

        @Override
        public final void serialize(Encoder encoder, PrivFrameSurrogate privFrameSurrogate) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(privFrameSurrogate, "value");
            final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            // Writes the four fields in descriptor order. The public constructor forbids nulls, so
            // no null handling is needed here.
            beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 0, privFrameSurrogate.owner);
            beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, ByteArraySerializer.INSTANCE, privFrameSurrogate.privateData);
            beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 2, privFrameSurrogate.id);
            beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 3, privFrameSurrogate.type);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The order matches the descriptor: string, byte array, string, string.
            return new KSerializer[]{stringSerializer, ByteArraySerializer.INSTANCE, stringSerializer, stringSerializer};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // Used by the generated deserializer; all four elements must be present
    public PrivFrameSurrogate(int seen, String owner, byte[] privateData, String id, String type) {
        // 15 is all four bits together. Example: input that lacks type gives seen 7, and 7 & 15 =
        // 7, so the call below throws a missing-field exception for type and the throw after it is
        // not reached.
        if (15 == (seen & 15)) {
            this.owner = owner;
            this.privateData = privateData;
            this.id = id;
            this.type = type;
            return;
        }
        PluginExceptionsKt.throwMissingFieldException(seen, 15, Serializer.INSTANCE.getDescriptor());
        throw null;
    }

    public PrivFrameSurrogate(String owner, byte[] privateData, String id, String type) {
        // Each null argument is rejected with an exception before any field is assigned.
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(privateData, "privateData");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        this.owner = owner;
        this.privateData = privateData;
        this.id = id;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PrivFrameSurrogate)) {
                return false;
            }
            PrivFrameSurrogate privFrameSurrogate = (PrivFrameSurrogate) obj;
            if (!Intrinsics.areEqual(this.owner, privFrameSurrogate.owner) || !Intrinsics.areEqual(this.privateData, privFrameSurrogate.privateData) || !Intrinsics.areEqual(this.id, privFrameSurrogate.id) || !Intrinsics.areEqual(this.type, privFrameSurrogate.type)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Evaluates to ((h(owner) * 31 + Arrays.hashCode(privateData)) * 31 + h(id)) * 31 +
        // h(type). Arrays.hashCode depends on the byte values, not on the array's identity.
        int result = (this.id.hashCode() + (Arrays.hashCode(this.privateData) + (this.owner.hashCode() * 31)) * 31) * 31;
        return this.type.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Arrays.toString prints the byte values, for example [1, 2], instead of the array's
        // identity.
        sb.append("PrivFrameSurrogate(owner=" + this.owner + ", privateData=" + Arrays.toString(this.privateData) + ", id=" + this.id + ", type=");
        sb.append(this.type);
        sb.append(')');
        return sb.toString();
    }
}
