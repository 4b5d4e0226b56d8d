/*
 * A flat, serializable copy of a chapter ID3 frame with nine fields: chapter id, start and end
 * times in milliseconds, start and end offsets, an array of sub-frames, a sub-frame count, an id
 * and a type. The nested serializer writes the fields in a fixed order at indices 0 to 8. It
 * decodes them in any order into a bit mask and passes that mask to a constructor, which checks
 * that all nine arrived. Sub-frames go through an array serializer wrapping a polymorphic Id3Frame
 * serializer, so each element's concrete frame type is resolved through kotlinx polymorphism.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.id3.Id3Frame;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.ReferenceArraySerializer;
import kotlinx.serialization.internal.StringSerializer;

@em.l_2
public final class ChapterFrameSurrogate {
    public static final Companion Companion = new Companion(null);
    /**
     * Indexed like the descriptor's elements. Only slot 5, the sub-frame array, has a serializer
     * here; the other slots are filled with built-in serializers in e(). The array is shared by
     * e(), deserialize and serialize.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{
        null,
        null,
        null,
        null,
        null,
        new ReferenceArraySerializer<>(jl.c0_2.a(Id3Frame.class), new PolymorphicSerializer<>(jl.c0_2.a(Id3Frame.class), new Annotation[0])),
        null,
        null,
        null,
    };
    public final String chapterId;
    public final int startTimeMs;
    public final int endTimeMs;
    public final long startOffset;
    public final long endOffset;
    public final Id3Frame[] subFrames;
    /**
     * Stored as given. This class never compares it with subFrames.length.
     */
    public final int subFrameCount;
    public final String id;
    public final String type;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChapterFrameSurrogate)) {
            return false;
        }
        ChapterFrameSurrogate chapterFrameSurrogate = (ChapterFrameSurrogate) obj;
        if (!Intrinsics.areEqual(this.chapterId, chapterFrameSurrogate.chapterId)) {
            return false;
        }
        if (this.startTimeMs != chapterFrameSurrogate.startTimeMs) {
            return false;
        }
        if (this.endTimeMs != chapterFrameSurrogate.endTimeMs) {
            return false;
        }
        if (this.startOffset != chapterFrameSurrogate.startOffset) {
            return false;
        }
        if (this.endOffset != chapterFrameSurrogate.endOffset) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subFrames, chapterFrameSurrogate.subFrames)) {
            return false;
        }
        if (this.subFrameCount != chapterFrameSurrogate.subFrameCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, chapterFrameSurrogate.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, chapterFrameSurrogate.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines fields with the usual multiply-by-31 scheme. Each long is folded into an int by
        // XOR-ing its high and low 32 bits.
        int firstPart = (((((((this.chapterId.hashCode() * 31) + this.startTimeMs) * 31) + this.endTimeMs) * 31) + (int) (this.startOffset ^ (this.startOffset >>> 32))) * 31) + (int) (this.endOffset ^ (this.endOffset >>> 32));
        // The sub-frame array contributes through Arrays.hashCode, which hashes its elements
        // rather than the array reference.
        int secondPart = (((firstPart * 31) + Arrays.hashCode(this.subFrames)) * 31) + this.subFrameCount;
        return (((secondPart * 31) + this.id.hashCode()) * 31) + this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "ChapterFrameSurrogate(chapterId=" + this.chapterId + ", startTimeMs=" + this.startTimeMs + ", endTimeMs=" + this.endTimeMs + ", startOffset=" + this.startOffset + ", endOffset=" + this.endOffset + ", subFrames=" + Arrays.toString(this.subFrames) + ", subFrameCount=" + this.subFrameCount + ", id=" + this.id + ", type=" + this.type + ")";
    }

    /**
     * Used by the decoder. Bit i of seenFields is set when element i was decoded, so a complete
     * set is 2^9 - 1 = 511.
     */
    public ChapterFrameSurrogate(int seenFields, String chapterId, int startTimeMs, int endTimeMs, long startOffset, long endOffset, Id3Frame[] subFrames, int subFrameCount, String id, String type) {
        // all nine fields are required
        if (511 != (seenFields & 511)) {
            // Example: an input lacking type yields 255, and 255 & 511 = 255 ≠ 511, so the mask is
            // reported with 511 and the descriptor and the object is never built. Unlike the
            // public constructor, this path does not null-check the reference fields.
            Objects.requireNonNull(ChapterFrameSurrogateSerializer.INSTANCE);
            ad.k0_2.c(seenFields, 511, ChapterFrameSurrogateSerializer.descriptor);
            throw null;
        }
        this.chapterId = chapterId;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.subFrames = subFrames;
        this.subFrameCount = subFrameCount;
        this.id = id;
        this.type = type;
    }

    /**
     * Singleton serializer for the surrogate. It builds the descriptor in its static block and
     * implements both directions over the same nine indices.
     */
    public static final class ChapterFrameSurrogateSerializer implements hm.b0_2 {
        public static final ChapterFrameSurrogateSerializer INSTANCE;
        public static final hm.c1_2 descriptor;

        @Override
        public final void d() {
        }

        private ChapterFrameSurrogateSerializer() {
        }

        static {
            ChapterFrameSurrogateSerializer chapterFrameSurrogateSerializer = new ChapterFrameSurrogateSerializer();
            INSTANCE = chapterFrameSurrogateSerializer;
            // The serial name is this fixed string, passed along with the singleton and the
            // element count 9. The nine names follow in index order.
            hm.c1_2 desc = new hm.c1_2("com.bitmovin.player.json.serializers.ChapterFrameSurrogate", chapterFrameSurrogateSerializer, 9);
            desc.j("chapterId", false);
            desc.j("startTimeMs", false);
            desc.j("endTimeMs", false);
            desc.j("startOffset", false);
            desc.j("endOffset", false);
            desc.j("subFrames", false);
            desc.j("subFrameCount", false);
            desc.j("id", false);
            desc.j("type", false);
            descriptor = desc;
        }

        @Override
        public final KSerializer<?>[] e() {
            KSerializer<Object>[] serializers = ChapterFrameSurrogate.childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, intSerializer, intSerializer, LongSerializer.INSTANCE, LongSerializer.INSTANCE, serializers[5], intSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            hm.c1_2 desc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            KSerializer<Object>[] serializers = ChapterFrameSurrogate.childSerializers;
            // The result is ignored, so elements are always fetched one at a time through
            // decodeElementIndex.
            composite.decodeSequentially();
            Id3Frame[] subFrames = null;
            long startOffset = 0;
            long endOffset = 0;
            String id = null;
            String type = null;
            boolean running = true;
            String chapterId = null;
            int subFrameCount = 0;
            int startTimeMs = 0;
            int endTimeMs = 0;
            // Bit i is set for element i: chapterId 1, startTimeMs 2, ... type 256.
            int seen = 0;
            while (running) {
                int index = composite.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        running = false;
                        break;
                    case 0:
                        chapterId = composite.decodeStringElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        startTimeMs = composite.decodeIntElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        endTimeMs = composite.decodeIntElement(desc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        startOffset = composite.decodeLongElement(desc, 3);
                        seen |= 8;
                        break;
                    case 4:
                        endOffset = composite.decodeLongElement(desc, 4);
                        seen |= 16;
                        break;
                    case 5:
                        // The previous array is passed as the old value, and the result is cast
                        // back to Id3Frame[].
                        subFrames = (Id3Frame[]) composite.decodeSerializableElement(desc, 5, serializers[5], subFrames);
                        seen |= 32;
                        break;
                    case 6:
                        subFrameCount = composite.decodeIntElement(desc, 6);
                        seen |= 64;
                        break;
                    case 7:
                        id = composite.decodeStringElement(desc, 7);
                        seen |= 128;
                        break;
                    case 8:
                        type = composite.decodeStringElement(desc, 8);
                        seen |= 256;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(desc);
            // Missing-element checking is left to the mask-taking constructor, which rejects
            // anything short of 511.
            return new ChapterFrameSurrogate(seen, chapterId, startTimeMs, endTimeMs, startOffset, endOffset, subFrames, subFrameCount, id, type);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object o) {
            ChapterFrameSurrogate value = (ChapterFrameSurrogate) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            hm.c1_2 desc = descriptor;
            CompositeEncoder composite = encoder.beginStructure(desc);
            KSerializer<Object>[] serializers = ChapterFrameSurrogate.childSerializers;
            composite.encodeStringElement(desc, 0, value.chapterId);
            composite.encodeIntElement(desc, 1, value.startTimeMs);
            composite.encodeIntElement(desc, 2, value.endTimeMs);
            composite.encodeLongElement(desc, 3, value.startOffset);
            composite.encodeLongElement(desc, 4, value.endOffset);
            composite.encodeSerializableElement(desc, 5, serializers[5], value.subFrames);
            composite.encodeIntElement(desc, 6, value.subFrameCount);
            composite.encodeStringElement(desc, 7, value.id);
            composite.encodeStringElement(desc, 8, value.type);
            composite.endStructure(desc);
        }
    }

    /**
     * Fails on a null chapterId, subFrames, id or type. Numeric fields are not range-checked, so
     * for example a startTimeMs of 5000 with an endTimeMs of 1000 is accepted.
     */
    public ChapterFrameSurrogate(String chapterId, int startTimeMs, int endTimeMs, long startOffset, long endOffset, Id3Frame[] subFrames, int subFrameCount, String id, String type) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Intrinsics.checkNotNullParameter(subFrames, "subFrames");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        this.chapterId = chapterId;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.subFrames = subFrames;
        this.subFrameCount = subFrameCount;
        this.id = id;
        this.type = type;
    }
}
