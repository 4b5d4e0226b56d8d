/*
 * Holds the eight fields of a chapter table-of-contents ID3 frame and converts them to and from a
 * structure of eight required elements. The nested serializer reads elements by index into locals
 * and records each in a bit mask. It then passes the mask to a constructor that refuses anything
 * short of all eight. serialize writes the fields in index order. The static childSerializers
 * array supplies the serializers for the two array fields, children as strings and subFrames as
 * polymorphic Id3Frame values, and both directions share it.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.id3.Id3Frame;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ReferenceArraySerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ChapterTocFrameSurrogate {

    public final String elementId;

    public final boolean isRoot;

    public final boolean isOrdered;

    public final String[] children;

    public final Id3Frame[] subFrames;

    public final int subFrameCount;

    public final String id;

    public final String type;

    /**
     * Used by the serializer; all eight elements are required.
     */
    public ChapterTocFrameSurrogate(int seen, String elementId, boolean isRoot, boolean isOrdered,
            String[] children, Id3Frame[] subFrames, int subFrameCount, String id, String type) {
        // 255 has bits 0 to 7 set, one per element. If only type is missing, seen is 127, and 127
        // & 255 = 127, so the missing-field path runs and names type.
        if (255 != (seen & 0xff)) {
            // Reading INSTANCE initializes the nested serializer class, so its descriptor is set
            // before it is passed to the error below.
            Objects.requireNonNull(ChapterTocFrameSurrogateSerializer.INSTANCE);
            PluginExceptionsKt.throwMissingFieldException(seen, 255, ChapterTocFrameSurrogateSerializer.descriptor);
            throw null;
        }

        // Fields are stored as given. This constructor checks only presence through seen, not
        // nulls.
        this.elementId = elementId;
        this.isRoot = isRoot;
        this.isOrdered = isOrdered;
        this.children = children;
        this.subFrames = subFrames;
        this.subFrameCount = subFrameCount;
        this.id = id;
        this.type = type;
    }

    /**
     * elementId, children, subFrames, id and type must be non-null here.
     */
    public ChapterTocFrameSurrogate(String elementId, boolean isRoot, boolean isOrdered,
            String[] children, Id3Frame[] subFrames, int subFrameCount, String id, String type) {
        // Unlike the constructor used by the serializer, this one rejects null for the five
        // reference fields; the booleans and subFrameCount are primitives.
        Intrinsics.checkNotNullParameter(elementId, "elementId");
        Intrinsics.checkNotNullParameter(children, "children");
        Intrinsics.checkNotNullParameter(subFrames, "subFrames");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");

        this.elementId = elementId;
        this.isRoot = isRoot;
        this.isOrdered = isOrdered;
        this.children = children;
        this.subFrames = subFrames;
        this.subFrameCount = subFrameCount;
        this.id = id;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChapterTocFrameSurrogate)) return false;

        ChapterTocFrameSurrogate other = (ChapterTocFrameSurrogate) o;
        if (!Intrinsics.areEqual(elementId, other.elementId)) return false;
        if (isRoot != other.isRoot) return false;
        if (isOrdered != other.isOrdered) return false;
        // Intrinsics.areEqual calls equals, which compares arrays by identity. Two surrogates
        // whose children or subFrames arrays hold equal contents but are distinct arrays are
        // therefore not equal.
        if (!Intrinsics.areEqual(children, other.children)) return false;
        if (!Intrinsics.areEqual(subFrames, other.subFrames)) return false;
        if (subFrameCount != other.subFrameCount) return false;
        if (!Intrinsics.areEqual(id, other.id)) return false;
        if (!Intrinsics.areEqual(type, other.type)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Each field is added and the running total multiplied by 31, with arrays contributing
        // Arrays.hashCode of their contents. elementId, id and type must be non-null here, as
        // their hashCode is called directly.
        int result = elementId.hashCode() * 31;
        result = (result + (isRoot ? 1 : 0)) * 31;
        result = (result + (isOrdered ? 1 : 0)) * 31;
        result = (result + Arrays.hashCode(children)) * 31;
        result = (result + Arrays.hashCode(subFrames)) * 31;
        result = (result + subFrameCount) * 31;
        result = (result + id.hashCode()) * 31;
        return result + type.hashCode();
    }

    @Override
    public String toString() {
        // Arrays.toString prints the array contents rather than the array's identity string.
        return "ChapterTocFrameSurrogate(" +
                "elementId=" + elementId +
                ", isRoot=" + isRoot +
                ", isOrdered=" + isOrdered +
                ", children=" + Arrays.toString(children) +
                ", subFrames=" + Arrays.toString(subFrames) +
                ", subFrameCount=" + subFrameCount +
                ", id=" + id +
                ", type=" + type +
                ')';
    }

    public static final class ChapterTocFrameSurrogateSerializer
            implements GeneratedSerializer {
        /**
         * Declared before the static block below, so it is already set when the descriptor is
         * built with it.
         */
        public static final ChapterTocFrameSurrogateSerializer INSTANCE =
                new ChapterTocFrameSurrogateSerializer();

        public static final PluginGeneratedSerialDescriptor descriptor;

        private ChapterTocFrameSurrogateSerializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * The surrogate has no type parameters, so there are no serializers to report.
         */
        public final KSerializer[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");

            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            // Entries 3 and 4 hold the array serializers. The other entries are null and are never
            // indexed here.
            KSerializer[] serializers = ChapterTocFrameSurrogate.childSerializers;
            // The result is ignored, so elements are always read through the index loop.
            input.decodeSequentially();

            int bitMask = 0;
            boolean complete = false;

            String elementId = null;
            boolean isRoot = false;
            boolean isOrdered = false;
            String[] children = null;
            Id3Frame[] subFrames = null;
            int subFrameCount = 0;
            String id = null;
            String type = null;

            int index;
            while (!complete) {
                index = input.decodeElementIndex(desc);
                // Each case decodes one element and sets bit i for index i. A value of -1 ends the
                // loop, and any other index throws UnknownFieldException. An element that appears
                // twice is overwritten and keeps its bit set.
                switch(index) {
                    case -1:
                        complete = true;
                        break;

                    case 0:
                        elementId = input.decodeStringElement(desc, 0);
                        bitMask |= 1 << 0;
                        break;

                    case 1:
                        isRoot = input.decodeBooleanElement(desc, 1);
                        bitMask |= 1 << 1;
                        break;

                    case 2:
                        isOrdered = input.decodeBooleanElement(desc, 2);
                        bitMask |= 1 << 2;
                        break;

                    case 3:
                        // The current value is passed in as the previous one. The cast relies on
                        // serializers[3] producing a String array.
                        children = (String[]) input.decodeSerializableElement(desc, 3, serializers[3], children);
                        bitMask |= 1 << 3;
                        break;

                    case 4:
                        // serializers[4] reads each entry polymorphically, so every concrete
                        // Id3Frame subtype in the input must be registered with the format's
                        // serializers module.
                        subFrames = (Id3Frame[]) input.decodeSerializableElement(desc, 4, serializers[4], subFrames);
                        bitMask |= 1 << 4;
                        break;

                    case 5:
                        subFrameCount = input.decodeIntElement(desc, 5);
                        bitMask |= 1 << 5;
                        break;

                    case 6:
                        id = input.decodeStringElement(desc, 6);
                        bitMask |= 1 << 6;
                        break;

                    case 7:
                        type = input.decodeStringElement(desc, 7);
                        bitMask |= 1 << 7;
                        break;

                    default:
                        throw (new UnknownFieldException(index));
                }
            }

            input.endStructure(desc);

            // Validation happens in the constructor: if any bit is unset, it throws before any
            // field is stored.
            return new ChapterTocFrameSurrogate(bitMask,
                    elementId,
                    isRoot,
                    isOrdered,
                    children,
                    subFrames,
                    subFrameCount,
                    id,
                    type);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // The cast throws ClassCastException if anything other than a surrogate is passed.
            ChapterTocFrameSurrogate value = (ChapterTocFrameSurrogate) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            KSerializer[] serializers = ChapterTocFrameSurrogate.childSerializers;

            // Elements are written in index order 0 to 7, matching the descriptor and the
            // deserialize switch.
            output.encodeStringElement(desc, 0, value.elementId);
            output.encodeBooleanElement(desc, 1, value.isRoot);
            output.encodeBooleanElement(desc, 2, value.isOrdered);
            output.encodeSerializableElement(desc, 3, serializers[3], value.children);
            output.encodeSerializableElement(desc, 4, serializers[4], value.subFrames);
            output.encodeIntElement(desc, 5, value.subFrameCount);
            output.encodeStringElement(desc, 6, value.id);
            output.encodeStringElement(desc, 7, value.type);

            output.endStructure(desc);
        }

        static {
            // INSTANCE is passed as this descriptor's generated serializer. The element count of 8
            // must equal the number of addElement calls below.
            PluginGeneratedSerialDescriptor internalDesc = new PluginGeneratedSerialDescriptor(
                    "com.bitmovin.player.json.serializers.ChapterTocFrameSurrogate", INSTANCE, 8);
            PluginGeneratedSerialDescriptor innerDesc = internalDesc;
            // All eight elements are added with the optional flag false, which makes each one
            // required.
            innerDesc.addElement("elementId", false);
            innerDesc.addElement("isRoot", false);
            innerDesc.addElement("isOrdered", false);
            innerDesc.addElement("children", false);
            innerDesc.addElement("subFrames", false);
            innerDesc.addElement("subFrameCount", false);
            innerDesc.addElement("id", false);
            innerDesc.addElement("type", false);
            descriptor = internalDesc;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Builds the per-element serializers in index order. It reuses the shared array
            // entries for the two arrays, so serialize, deserialize and this method use the same
            // instances.
            KSerializer[] serializers = new KSerializer[] {null, null, null, null, null, null, null, null};
            KSerializer stringSerializer = (KSerializer) StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = BooleanSerializer.INSTANCE;
            serializers[2] = BooleanSerializer.INSTANCE;
            serializers[3] = ChapterTocFrameSurrogate.childSerializers[3];
            serializers[4] = ChapterTocFrameSurrogate.childSerializers[4];
            serializers[5] = IntSerializer.INSTANCE;
            serializers[6] = stringSerializer;
            serializers[7] = stringSerializer;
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

    public static final Companion Companion = new Companion(null);

    // Only the array elements need their own serializers
    public static final KSerializer<Object>[] childSerializers = new KSerializer[] {null, null, null,
            new ReferenceArraySerializer<>(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE),
            new ReferenceArraySerializer<>(
                    Reflection.getOrCreateKotlinClass(Id3Frame.class),
                    new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(Id3Frame.class), new Annotation[0])),
            null, null, null};
}
