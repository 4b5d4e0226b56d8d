/*
 * Holds a SourceConfig, a content ID and a root folder as a value object that
 * kotlinx.serialization can write and read. The nested Serializer stores them as elements "a"
 * (sourceConfig, through a contextual serializer), "b" (contentID) and "c" (rootFolder). Decoding
 * records each element it reads in a bit mask and passes that mask to the mask-checking
 * constructor, which rejects the object unless all three were present. The public three-argument
 * constructor is for direct use and null-checks its arguments instead. equals and hashCode both
 * work over the same three fields.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.source.SourceConfig;

import java.util.Objects;

import hashing.HashCodes;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import text.StringBuilderFactory;

import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class V2OfflineContentSurrogate {

    public static final Companion Companion = new Companion(null);
    /**
     * Per-element serializers shared by the nested Serializer. Index 0 is the contextual
     * SourceConfig serializer; indices 1 and 2 are null because the strings are written with
     * encodeStringElement, and childSerializers() puts StringSerializer in those slots.
     */
    public final static KSerializer<Object>[] childSerializers = new KSerializer[]{new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(SourceConfig.class), null, new KSerializer[0]), null, null};
    public final String contentID;
    public final String rootFolder;
    public final SourceConfig sourceConfig;

    /**
     * Called by Serializer.deserialize with the mask of elements read: bit 0 for sourceConfig, bit
     * 1 for contentID and bit 2 for rootFolder. Unlike the public constructor, it does not
     * null-check its arguments.
     */
    public V2OfflineContentSurrogate(final int seen, final SourceConfig sourceConfig, final String contentID, final String rootFolder) {
        // all three elements are required
        if (7 != (seen & 7)) {
            // Example: seen = 3 (rootFolder absent) gives 3 & 7 = 3, so the missing-field
            // exception is raised against Serializer.descriptor, which names element "c".
            Objects.requireNonNull(Serializer.INSTANCE);
            PluginExceptionsKt.throwMissingFieldException(seen, 7, Serializer.descriptor);
            throw null;
        }
        this.sourceConfig = sourceConfig;
        this.contentID = contentID;
        this.rootFolder = rootFolder;
    }

    @Override
    public final int hashCode() {
        // Combines sourceConfig's hash times 31 with contentID through HashCodes.add, then adds
        // rootFolder's hash. It uses the same three fields that equals compares.
        return this.rootFolder.hashCode() + HashCodes.add(this.contentID, this.sourceConfig.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // Appends each field after its label. The rootFolder value and the closing ')' are passed
        // to the final call, whose result is returned.
        final StringBuilder stringBuilder = StringBuilderFactory.create("V2OfflineContentSurrogate(sourceConfig=");
        stringBuilder.append(this.sourceConfig);
        stringBuilder.append(", contentID=");
        stringBuilder.append(this.contentID);
        stringBuilder.append(", rootFolder=");
        return androidx.constraintlayout.core.motion.a_2.c(stringBuilder, this.rootFolder, ')');
    }

    /**
     * Constructor for direct use. Each argument is checked for null, so a missing value fails here
     * with an exception naming the parameter.
     */
    public V2OfflineContentSurrogate(SourceConfig sourceConfig, String contentID, String rootFolder) {
        Intrinsics.checkNotNullParameter(sourceConfig, "sourceConfig");
        Intrinsics.checkNotNullParameter(contentID, "contentID");
        Intrinsics.checkNotNullParameter(rootFolder, "rootFolder");
        this.sourceConfig = sourceConfig;
        this.contentID = contentID;
        this.rootFolder = rootFolder;
    }
    @Override
    public final boolean equals(Object obj) {
        // Checks identity first, then type, then sourceConfig, contentID and rootFolder in turn.
        // Intrinsics.areEqual tolerates null on either side.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof V2OfflineContentSurrogate)) {
            return false;
        }
        final V2OfflineContentSurrogate v2OfflineContentSurrogate = (V2OfflineContentSurrogate) obj;
        if (!Intrinsics.areEqual(this.sourceConfig, v2OfflineContentSurrogate.sourceConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentID, v2OfflineContentSurrogate.contentID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rootFolder, v2OfflineContentSurrogate.rootFolder)) {
            return false;
        }
        return true;
    }

    /**
     * Writes and reads the surrogate as a three-element structure; the constructor is private, so
     * INSTANCE is the only instance.
     */
    public final static class Serializer implements GeneratedSerializer {

        public final static Serializer INSTANCE = new Serializer();

        public final static PluginGeneratedSerialDescriptor descriptor;

        static {
            // INSTANCE already exists when this block runs and is handed to the descriptor, which
            // takes its element descriptors from childSerializers(). The serial name given here is
            // the one formats see.
            final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.V2OfflineContentSurrogate", INSTANCE, 3);
            // The names "a", "b" and "c" appear in the encoded output. Their order fixes the
            // indices 0, 1 and 2 used by serialize and deserialize, and all three are
            // non-optional.
            pluginGeneratedSerialDescriptor.addElement("a", false);
            pluginGeneratedSerialDescriptor.addElement("b", false);
            pluginGeneratedSerialDescriptor.addElement("c", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the library's default implementation is used.
            return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public final void serialize(Encoder encoder, final Object obj) {
            V2OfflineContentSurrogate v2OfflineContentSurrogate = (V2OfflineContentSurrogate) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(v2OfflineContentSurrogate, "value");

            final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            final CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);

            final KSerializer<Object>[] serializers = V2OfflineContentSurrogate.childSerializers;
            // Elements are written in the order sourceConfig, contentID, rootFolder, matching
            // indices 0, 1 and 2 in the descriptor.
            compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, serializers[0], v2OfflineContentSurrogate.sourceConfig);
            compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, v2OfflineContentSurrogate.contentID);
            compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 2, v2OfflineContentSurrogate.rootFolder);
            compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);

        }

        @Override
        public final Object deserialize(Decoder decoder) {


            Intrinsics.checkNotNullParameter(decoder, "decoder");

            final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            final KSerializer<Object>[] serializers = V2OfflineContentSurrogate.childSerializers;
            compositeDecoder.decodeSequentially();

            // Bit mask of the elements read. It is passed unchanged to the mask-checking
            // constructor, which performs the required-field check.
            int i = 0;
            Object obj = null;
            Object contentID = null;
            Object rootFolder = null;
            boolean running = true;
            while (running) {
                final int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (index == -1) {
                    running = false;
                } else if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        }
                        rootFolder = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                        i |= 4;
                    } else {
                        contentID = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                        i |= 2;
                    }
                } else {
                    // serializers[0] is the contextual SourceConfig serializer also used by
                    // serialize; obj is passed as the previous value when the element repeats.
                    obj = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, serializers[0], obj);
                    i |= 1;
                }
            }
            compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
            // Example: input with all three elements gives i = 7 and the object is built; if
            // contentID is absent, i = 5 and the constructor throws.
            return new V2OfflineContentSurrogate(i, (SourceConfig) obj, (String) contentID, (String) rootFolder);
        }
        @Override
        public final KSerializer<?>[] childSerializers() {
            final KSerializer<Object>[] serializers = V2OfflineContentSurrogate.childSerializers;
            // Replaces the null slots of the shared array with StringSerializer, so each of the
            // three elements has a serializer.
            return new KSerializer[]{serializers[0], StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        private Serializer() {
        }
    }

    /**
     * Companion has no members; the constructor taking DefaultConstructorMarker ignores its
     * argument and delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
