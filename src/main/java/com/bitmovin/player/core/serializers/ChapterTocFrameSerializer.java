/*
 * Encodes a ChapterTocFrame by copying its element id, root and ordered flags, child ids,
 * sub-frames, count, id and type into a ChapterTocFrameSurrogate. That surrogate is then passed to
 * the surrogate's own serializer. The reported descriptor is the surrogate's descriptor passed
 * through DescriptorAdapter.of. Decoding is not supported.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.id3.ChapterTocFrame;
import com.bitmovin.player.api.metadata.id3.Id3Frame;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ChapterTocFrameSerializer implements KSerializer {
    public static final ChapterTocFrameSerializer INSTANCE = new ChapterTocFrameSerializer();
    public static final SerialDescriptor descriptor;

    private ChapterTocFrameSerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        ChapterTocFrame value = (ChapterTocFrame) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        String elementId = value.elementId;
        boolean isRoot = value.isRoot;
        boolean isOrdered = value.isOrdered;
        String[] children = value.children;
        int count = value.subFrameCount;
        // Sized by subFrameCount, not by the length of subFrames, so the surrogate receives
        // exactly subFrameCount entries.
        Id3Frame[] id3FrameArr = new Id3Frame[count];
        // copies the first subFrameCount frames, each of which must exist
        for (int index = 0; index < count; index++) {
            Id3Frame[] subFrames = value.subFrames;
            Intrinsics.checkNotNullParameter(subFrames, "<this>");
            // An index past the end yields null, which checkNotNull then rejects. Example: a count
            // of 3 with a two-element array fails at index 2, and so does a null entry within
            // range.
            Id3Frame subFrame = (index < 0 || index > subFrames.length - 1) ? null : subFrames[index];
            Intrinsics.checkNotNull(subFrame);
            id3FrameArr[index] = subFrame;
        }
        // The original subFrameCount is passed alongside the copied array, so the two agree in the
        // surrogate.
        ChapterTocFrameSurrogate surrogate = new ChapterTocFrameSurrogate(elementId, isRoot, isOrdered, children, id3FrameArr, value.subFrameCount, value.id, value.type);
        Objects.requireNonNull(ChapterTocFrameSurrogate.Companion);
        encoder.encodeSerializableValue(ChapterTocFrameSurrogate.ChapterTocFrameSurrogateSerializer.INSTANCE, surrogate);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // The method never returns normally: it throws the result of this call, which is built
        // from the decoder and a fixed message.
        throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserializing ChapterTocFrame not implemented");
    }

    static {
        Objects.requireNonNull(ChapterTocFrameSurrogate.Companion);
        Objects.requireNonNull(ChapterTocFrameSurrogate.ChapterTocFrameSurrogateSerializer.INSTANCE);
        // Runs at class initialisation, after the surrogate's companion and serializer singletons
        // have been touched.
        descriptor = (SerialDescriptor) fm.DescriptorAdapter.of(ChapterTocFrameSurrogate.ChapterTocFrameSurrogateSerializer.descriptor);
    }
}
