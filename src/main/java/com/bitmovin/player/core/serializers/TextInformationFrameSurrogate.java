/*
 * Holds the four string fields of a text information frame (description, value, id and type) with
 * a nested serializer that reads and writes them by index. The serializer decodes elements into
 * locals and records which ones arrived in a bit mask. It then passes that mask to the
 * mask-checking constructor, which refuses the object unless all four bits are set. The public
 * constructor instead null-checks value, id and type and lets description be null. equals,
 * hashCode and toString cover the same four fields.
 */
package com.bitmovin.player.core.serializers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

@em.l_2
public final class TextInformationFrameSurrogate {

    public static final Companion Companion = new Companion(null);

    /**
     * May be null: the public constructor does not check it, and the serializer reads and writes
     * it as a nullable element.
     */
    public final String description;

    public final String type;

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    // Used by the generated serializer; all four fields are required.
    public TextInformationFrameSurrogate(int seen, String description, String value, String id, String type) {
        // For example, input missing id sets bits 1, 2 and 8, so seen is 11. Then 11 & 15 is 11,
        // not 15, and ad.k0_2.c is called before any field is assigned.
        if (15 != (seen & 15)) {
            ad.k0_2.c(seen, 15, TextInformationFrameSurrogateSerializer.descriptor);
            throw null;
        }
        this.description = description;
        this.value = value;
        this.id = id;
        this.type = type;
    }

    /**
     * Only value, id and type are null-checked here. Unlike the mask constructor, this one does
     * not look at which elements were read.
     */
    public TextInformationFrameSurrogate(final String description, final String value, final String id, final String type) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        this.description = description;
        this.value = value;
        this.id = id;
        this.type = type;
    }

    public final String value;

    public final String id;

    public static final class TextInformationFrameSurrogateSerializer implements hm.b0_2 {
        public static final TextInformationFrameSurrogateSerializer INSTANCE = new TextInformationFrameSurrogateSerializer();
        public static final hm.c1_2 descriptor;

        private TextInformationFrameSurrogateSerializer() {
        }

        @Override
        public final KSerializer<?>[] e() {
            // Returns one serializer per element in index order: the result of ad.c0_2.h over
            // StringSerializer for description at index 0, then plain StringSerializer for value,
            // id and type.
            final KSerializer stringSerializer = StringSerializer.INSTANCE;
            final KSerializer nullableString = ad.c0_2.h(StringSerializer.INSTANCE);
            return new KSerializer[]{nullableString, stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public final void d() {
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            CompositeDecoder input = decoder.beginStructure(descriptor);
            input.decodeSequentially();
            int more = 1;
            String description = null;
            // Bit mask of the elements that were read.
            int seen = 0;
            String value = null;
            String id = null;
            String type = null;

            // Accepts elements in whatever order the decoder reports their indices. Each case
            // stores its field and sets that element's bit: 1, 2, 4 or 8 for indices 0 to 3.
            while (more != 0) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        more = 0;
                        break;
                    case 0:
                        // description goes through the nullable element call, so an explicit null
                        // in the input counts as present and still sets bit 1.
                        description = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, description);
                        seen |= 1;
                        break;
                    case 1:
                        value = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        id = input.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        type = input.decodeStringElement(descriptor, 3);
                        seen |= 8;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // The required-element check happens in this constructor, so a partial structure is
            // rejected only when it gets here.
            return new TextInformationFrameSurrogate(seen, description, value, id, type);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Companion companion = TextInformationFrameSurrogate.Companion;
            // All four elements are always written, description even when null, so the output
            // satisfies deserialize, which needs every bit set.
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, ((TextInformationFrameSurrogate) value).description);
            output.encodeStringElement(descriptor, 1, ((TextInformationFrameSurrogate) value).value);
            output.encodeStringElement(descriptor, 2, ((TextInformationFrameSurrogate) value).id);
            output.encodeStringElement(descriptor, 3, ((TextInformationFrameSurrogate) value).type);
            output.endStructure(descriptor);
        }

        static {
            hm.c1_2 serialDescriptor = new hm.c1_2("com.bitmovin.player.json.serializers.TextInformationFrameSurrogate", INSTANCE, 4);
            serialDescriptor.j("description", false);
            serialDescriptor.j("value", false);
            serialDescriptor.j("id", false);
            serialDescriptor.j("type", false);
            descriptor = serialDescriptor;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TextInformationFrameSurrogate)) {
            return false;
        } else {
            // Compares the fields in declaration order and stops at the first mismatch.
            // Intrinsics.areEqual treats two nulls as equal, which matters for description.
            return !Intrinsics.areEqual(this.description, ((TextInformationFrameSurrogate) other).description) ? false : (!Intrinsics.areEqual(this.value, ((TextInformationFrameSurrogate) other).value) ? false : (!Intrinsics.areEqual(this.id, ((TextInformationFrameSurrogate) other).id) ? false : Intrinsics.areEqual(this.type, ((TextInformationFrameSurrogate) other).type)));
        }
    }

    @Override
    public final int hashCode() {
        // A null description contributes 0, while the other three fields are dereferenced directly
        // and so must be non-null. With description null, the result is ((0 * 31 +
        // value.hashCode()) * 31 + id.hashCode()) * 31 + type.hashCode().
        int result = this.description != null ? this.description.hashCode() : 0;
        return (((result * 31 + this.value.hashCode()) * 31 + this.id.hashCode()) * 31 + this.type.hashCode());
    }

    @Override
    public final String toString() {
        // Prints the four fields in declaration order; a null description appears as null.
        StringBuilder builder = new StringBuilder("TextInformationFrameSurrogate(description=");
        builder.append(this.description);
        builder.append(", value=");
        builder.append(this.value);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(')');
        return builder.toString();
    }
}
