package com.bitmovin.player.core.serializers;

import java.util.Objects;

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
public final class RemoteControlConfigSurrogate {
    public static final Companion Companion = new Companion(null);
    public final String receiverStylesheetUrl;

    // seenFields is the bitmask of the elements present in the decoded input
    public RemoteControlConfigSurrogate(int seenFields, String receiverStylesheetUrl) {
        // The required mask is 0 because the only element is optional; any value masked with 0 is
        // 0, so this branch cannot throw.
        if ((seenFields & 0) != 0) {
            Objects.requireNonNull(RemoteControlConfigSurrogateSerializer.INSTANCE);
            PluginExceptionsKt.throwMissingFieldException(seenFields, 0,
                    RemoteControlConfigSurrogateSerializer.descriptor);
            throw null;
        }
        // Without bit 0 the element was absent, so the field becomes null and the passed value is
        // ignored.
        if ((seenFields & 1) == 0) {
            this.receiverStylesheetUrl = null;
        } else {
            this.receiverStylesheetUrl = receiverStylesheetUrl;
        }
    }

    @Override
    public final String toString() {
        return androidx.constraintlayout.core.motion.a_2.c(
                StringBuilderFactory.create("RemoteControlConfigSurrogate(receiverStylesheetUrl="),
                this.receiverStylesheetUrl, ')');
    }

    /**
     * Matches the state of a decoded empty structure, in which the field is null.
     */
    public RemoteControlConfigSurrogate() {
        this.receiverStylesheetUrl = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteControlConfigSurrogate)) {
            return false;
        }
        RemoteControlConfigSurrogate other = (RemoteControlConfigSurrogate) obj;
        if (!Intrinsics.areEqual(this.receiverStylesheetUrl, other.receiverStylesheetUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null URL hashes to 0, so the default surrogate has hash code 0.
        String str = this.receiverStylesheetUrl;
        return str == null ? 0 : str.hashCode();
    }

    public static final class RemoteControlConfigSurrogateSerializer implements GeneratedSerializer {
        public static final RemoteControlConfigSurrogateSerializer INSTANCE = new RemoteControlConfigSurrogateSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // INSTANCE is initialised before this static block runs, so the descriptor receives a
            // non-null serializer.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.bitmovin.player.json.serializers.RemoteControlConfigSurrogate", INSTANCE, 1);
            // true marks the element as optional, which lets serialize omit it and lets decoding
            // accept an empty structure.
            serialDescriptor.addElement("receiverStylesheetUrl", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            RemoteControlConfigSurrogate surrogate = (RemoteControlConfigSurrogate) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(surrogate, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            String receiverStylesheetUrl = surrogate.receiverStylesheetUrl;
            // A null URL writes no element, and the output is an empty structure.
            if (receiverStylesheetUrl != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE,
                        receiverStylesheetUrl);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            input.decodeSequentially();
            int reading = 1;
            String receiverStylesheetUrl = null;
            int seenFields = 0;
            while (reading != 0) {
                int index = input.decodeElementIndex(serialDescriptor);
                // -1 ends decoding. Index 0 is the only element, so any other index throws
                // UnknownFieldException.
                if (index != -1) {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // An explicit null in the input sets bit 0 but still leaves the field null.
                    receiverStylesheetUrl = input.decodeNullableSerializableElement(serialDescriptor, 0,
                            StringSerializer.INSTANCE, receiverStylesheetUrl);
                    seenFields |= 1;
                    continue;
                }
                reading = 0;
            }
            input.endStructure(serialDescriptor);
            return new RemoteControlConfigSurrogate(seenFields, receiverStylesheetUrl);
        }

        private RemoteControlConfigSurrogateSerializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() { return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this); }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The element is described as a nullable string, in step with the
            // encodeNullableSerializableElement call in serialize.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
