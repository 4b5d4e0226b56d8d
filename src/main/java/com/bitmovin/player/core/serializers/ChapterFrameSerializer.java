/*
 * Serializes an ID3 ChapterFrame by copying its fields into a ChapterFrameSurrogate and delegating
 * to the surrogate's serializer, so the written shape is whatever that serializer defines.
 * Deserializing is not supported: deserialize always throws.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.id3.ChapterFrame;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ChapterFrameSerializer implements KSerializer {

    public static final ChapterFrameSerializer INSTANCE = new ChapterFrameSerializer();

    public static final hm.c1_2 DESCRIPTOR;

    static {
        // These checks require the surrogate's companion and serializer instance to be non-null
        // before their descriptor is read.
        Objects.requireNonNull(ChapterFrameSurrogate.Companion);
        Objects.requireNonNull(ChapterFrameSurrogate.ChapterFrameSurrogateSerializer.INSTANCE);
        // Reuses the surrogate's descriptor, so the declared shape matches what serialize actually writes.
        DESCRIPTOR = ChapterFrameSurrogate.ChapterFrameSurrogateSerializer.descriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    private ChapterFrameSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        ChapterFrame value = (ChapterFrame) o;
        // These checks run after the cast, so a value of another type fails with
        // ClassCastException first.
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Argument order must match the surrogate constructor: chapterId, start and end times,
        // start and end offsets, sub-frames, their count, then id and type.
        ChapterFrameSurrogate surrogate = new ChapterFrameSurrogate(value.chapterId, value.startTimeMs, value.endTimeMs, value.startOffset, value.endOffset, value.subFrames, value.subFrameCount, value.id, value.type);
        Objects.requireNonNull(ChapterFrameSurrogate.Companion);
        // encodeSerializableValue hands the whole surrogate to its serializer, so no structure is
        // opened in this method.
        encoder.encodeSerializableValue(ChapterFrameSurrogate.ChapterFrameSurrogateSerializer.INSTANCE, surrogate);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserializing ChapterFrame not implemented");
    }
}
