/*
 * Holds the five string fields of a comment frame and carries its own serializer, which writes
 * them as a fixed structure of five string elements and reads them back in whatever order the
 * decoder reports. Writing goes through the public constructor, which rejects nulls. Reading
 * records in a bitmask which elements arrived and hands that mask to the other constructor, which
 * checks it before setting any field. equals, hashCode and toString cover the same five fields in
 * the same order.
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
public final class CommentFrameSurrogate {
    public static final Companion Companion = new Companion(null);
    /**
     * The declaration order of the five fields matches element indices 0 to 4 in Serializer.
     */
    public final String language;
    public final String description;
    public final String text;
    public final String id;
    public final String type;

    /**
     * Used by Serializer.deserialize. Bits 1, 2, 4, 8 and 16 of seen mark language, description, text, id
     * and type, and 31 means all five were read. A seen of 23 lacks id (bit 8), so construction
     * fails before any field is set.
     */
    public CommentFrameSurrogate(int seen, String language, String description, String text, String id, String type) {
        // all five elements are required
        if (31 != (seen & 31)) {
            ad.k0_2.c(seen, 31, Serializer.descriptor);
            // throw null keeps this branch from reaching the assignments below even if the call
            // above returns normally.
            throw null;
        }
        this.language = language;
        this.description = description;
        this.text = text;
        this.id = id;
        this.type = type;
    }

    @Override
    public final int hashCode() {
        // Folds the five hashes with a factor of 31 in field order; with every field set to "a"
        // (hash 97) the running result is 97, 3104, 96321, 2986048 and finally 92567585. Each
        // field is dereferenced, so hashCode expects non-null values, which the checked
        // constructor enforces.
        int result = this.language.hashCode();
        result = result * 31 + this.description.hashCode();
        result = result * 31 + this.text.hashCode();
        result = result * 31 + this.id.hashCode();
        result = result * 31 + this.type.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Lists the fields in declaration order, e.g. CommentFrameSurrogate(language=eng,
        // description=d, text=t, id=i, type=x).
        return "CommentFrameSurrogate(language=" + this.language + ", description=" + this.description + ", text=" + this.text + ", id=" + this.id + ", type=" + this.type + ')';
    }

    /**
     * Used by CommentFrameSerializer; every argument is checked for null before any field is
     * assigned, so a failed check leaves no partly built object.
     */
    public CommentFrameSurrogate(String language, String description, String text, String id, String type) {
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        this.language = language;
        this.description = description;
        this.text = text;
        this.id = id;
        this.type = type;
    }

    /**
     * Returns false at the first differing field, and Intrinsics.areEqual treats two nulls as
     * equal. Comparing the same fields as hashCode keeps equal surrogates on equal hash codes.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CommentFrameSurrogate)) {
            return false;
        } else {
            CommentFrameSurrogate surrogate = (CommentFrameSurrogate) other;
            if (!Intrinsics.areEqual(this.language, surrogate.language)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, surrogate.description)) {
                return false;
            } else if (!Intrinsics.areEqual(this.text, surrogate.text)) {
                return false;
            } else if (!Intrinsics.areEqual(this.id, surrogate.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, surrogate.type)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Encodes and decodes a surrogate as five string elements; INSTANCE is what
     * CommentFrameSerializer delegates to, and its descriptor is shared with that class.
     */
    public static final class Serializer implements hm.b0_2 {
        public static final Serializer INSTANCE = new Serializer();
        public static final hm.c1_2 descriptor;

        static {
            // Element names and their order fix indices 0 to 4, which serialize, deserialize and the bits of seen
            // all depend on.
            hm.c1_2 serialDescriptor = new hm.c1_2("com.bitmovin.player.json.serializers.CommentFrameSurrogate", INSTANCE, 5);
            serialDescriptor.j("language", false);
            serialDescriptor.j("description", false);
            serialDescriptor.j("text", false);
            serialDescriptor.j("id", false);
            serialDescriptor.j("type", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object o) {
            CommentFrameSurrogate value = (CommentFrameSurrogate) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            hm.c1_2 serialDescriptor = descriptor;
            // Every element is written, in index order, with no check for defaults or nulls.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeStringElement(serialDescriptor, 0, value.language);
            output.encodeStringElement(serialDescriptor, 1, value.description);
            output.encodeStringElement(serialDescriptor, 2, value.text);
            output.encodeStringElement(serialDescriptor, 3, value.id);
            output.encodeStringElement(serialDescriptor, 4, value.type);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            hm.c1_2 serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // Element order is not assumed; the loop below asks decodeElementIndex for the next
            // index each time, so elements may arrive in any order.
            input.decodeSequentially();
            String language = null;
            String description = null;
            String text = null;
            String id = null;
            String type = null;
            boolean reading = true;
            // Bit n is set once the element at index n has been read: 1, 2, 4, 8 and 16 for
            // indices 0 to 4.
            int seen = 0;

            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        language = input.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        description = input.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        text = input.decodeStringElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        id = input.decodeStringElement(serialDescriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        type = input.decodeStringElement(serialDescriptor, 4);
                        seen |= 16;
                        break;
                    default:
                        // An index outside 0 to 4 has no element in this structure, so decoding
                        // stops with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(serialDescriptor);
            // A missing element leaves its bit clear: a structure without type yields seen 15,
            // which the constructor refuses. A repeated element overwrites the earlier value and
            // sets the same bit again.
            return new CommentFrameSurrogate(seen, language, description, text, id, type);
        }

        private Serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void d() {
        }

        @Override
        public final KSerializer<?>[] e() {
            // Returns one StringSerializer per element, in index order 0 to 4, matching the five
            // names in descriptor.
            KSerializer[] serializers = new KSerializer[5];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            serializers[4] = stringSerializer;
            return serializers;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
