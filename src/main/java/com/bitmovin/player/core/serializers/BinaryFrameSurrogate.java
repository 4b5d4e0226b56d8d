/*
 * Holds a binary frame as a byte array plus a string id and type, and carries its own serializer
 * for a three-element structure. The nested serializer decodes elements in any order and tracks
 * which ones arrived in a bitmask. It hands that mask to the checking constructor, which throws
 * unless data, id and type were all present. The other constructor is for building values in code
 * and rejects null arguments. equals, hashCode and toString cover all three fields.
 */
package com.bitmovin.player.core.serializers;

import hashing.HashCodes;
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
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import text.StringBuilderFactory;

import java.util.Arrays;

@Serializable
public final class BinaryFrameSurrogate {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final byte[] data;

    @NotNull
    public final String id;

    @NotNull
    public final String type;

    /**
     * The descriptor and the child serializers must stay in the same index order: data is a byte
     * array, and id and type are plain strings.
     */
    public static final class BinaryFrameSurrogateSerializer implements GeneratedSerializer<BinaryFrameSurrogate> {

        @NotNull
        public static final BinaryFrameSurrogateSerializer INSTANCE = new BinaryFrameSurrogateSerializer();

        @NotNull
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The serial name is a fixed string, separate from this class's package, and it is the
            // name that identifies the structure in encoded output.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.BinaryFrameSurrogate", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("data", false);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private BinaryFrameSurrogateSerializer() {
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // Returns one serializer per element, in the same index order as the addElement calls
            // above.
            return new KSerializer[]{ByteArraySerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
            return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        @NotNull
        public BinaryFrameSurrogate deserialize(@NotNull Decoder aDecoder) {
            Intrinsics.checkNotNullParameter(aDecoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder composite = aDecoder.beginStructure(pluginGeneratedSerialDescriptor);
            int decodeDone = -1;
            composite.decodeSequentially();
            boolean running = true;
            byte[] data = null;
            String id = null;
            String type = null;
            // Bits 1, 2 and 4 stand for data, id and type; the checking constructor compares them
            // against mask 7.
            int seen = 0;
            while (running) {
                int index = composite.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (index == decodeDone) {
                    running = false;
                    decodeDone = -1;
                } else if (index == 0) {
                    // The previous array is passed along, so a repeated data element is decoded
                    // with it as the old value.
                    data = (byte[]) composite.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, ByteArraySerializer.INSTANCE, data);
                    seen |= 1;
                    decodeDone = -1;
                } else if (index == 1) {
                    id = composite.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    seen |= 2;
                    decodeDone = -1;
                } else {
                    if (index != 2) {
                        // An index past 2 maps to no field, so decoding stops here.
                        throw new UnknownFieldException(index);
                    }
                    type = composite.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                    seen |= 4;
                    decodeDone = -1;
                }
            }
            composite.endStructure(pluginGeneratedSerialDescriptor);
            // Required elements are checked in the constructor, not here, so a missing element
            // surfaces only after endStructure has run.
            return new BinaryFrameSurrogate(seen, data, id, type);
        }

        @Override
        public void serialize(@NotNull Encoder aEncoder, @NotNull BinaryFrameSurrogate aValue) {
            Intrinsics.checkNotNullParameter(aEncoder, "encoder");
            Intrinsics.checkNotNullParameter(aValue, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder composite = aEncoder.beginStructure(pluginGeneratedSerialDescriptor);
            // Elements are written strictly in index order 0, 1, 2, which is the order the
            // descriptor declares.
            composite.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, ByteArraySerializer.INSTANCE, aValue.data);
            composite.encodeStringElement(pluginGeneratedSerialDescriptor, 1, aValue.id);
            composite.encodeStringElement(pluginGeneratedSerialDescriptor, 2, aValue.type);
            composite.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The deserialize method uses this checking constructor. Example: data and type decoded but no
     * id gives seen = 1 | 4 = 5. Since 5 & 7 = 5, which is not 7, it throws the missing-field
     * exception before any field is assigned.
     */
    public BinaryFrameSurrogate(int seen, byte[] data, String id, String type) {
        if (7 != (seen & 7)) {
            BinaryFrameSurrogateSerializer.INSTANCE.getClass();
            // always throws for the missing elements
            PluginExceptionsKt.throwMissingFieldException(seen, 7, BinaryFrameSurrogateSerializer.descriptor);
            throw null;
        }
        this.data = data;
        this.id = id;
        this.type = type;
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if ((obj instanceof BinaryFrameSurrogate) && Intrinsics.areEqual(this.data, ((BinaryFrameSurrogate) obj).data) && Intrinsics.areEqual(this.id, ((BinaryFrameSurrogate) obj).id) && Intrinsics.areEqual(this.type, ((BinaryFrameSurrogate) obj).type)) {
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The array contributes through Arrays.hashCode, so its contents, not its identity, feed
        // the hash. That value times 31 goes with id into HashCodes.combine, and type's hash is
        // added last.
        return this.type.hashCode() + HashCodes.combine(this.id, Arrays.hashCode(this.data) * 31, 31);
    }

    @NotNull
    public String toString() {
        // Builds the text from the class name and each field label in declaration order;
        // Arrays.toString prints the array element by element.
        StringBuilder builder = StringBuilderFactory.newBuilder("BinaryFrameSurrogate(data=");
        builder.append(Arrays.toString(this.data));
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", type=");
        return androidx.constraintlayout.core.motion.a_2.c(builder, this.type, ')');
    }

    /**
     * Constructor for code that already has all three values. Each must be non-null, and the array
     * reference is stored as given, not copied.
     */
    public BinaryFrameSurrogate(@NotNull byte[] data, @NotNull String id, @NotNull String type) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        this.data = data;
        this.id = id;
        this.type = type;
    }
}
