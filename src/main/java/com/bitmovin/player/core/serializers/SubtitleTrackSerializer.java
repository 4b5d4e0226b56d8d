/*
 * Converts between SubtitleTrack and SubtitleTrackSurrogate so that the surrogate's serializer
 * defines the encoded form in both directions. serialize copies eight values from the track into a
 * surrogate and encodes it; deserialize decodes a surrogate and builds a SubtitleTrack from its
 * url, mimeType, label, id, isDefault, lang, isForced and roles. The descriptor is taken from the
 * surrogate's serializer, so it describes exactly what is written.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.media.subtitle.SubtitleTrack;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SubtitleTrackSerializer implements KSerializer {

    public static final SubtitleTrackSerializer INSTANCE = new SubtitleTrackSerializer();
    public static final hm.c1_2 descriptor;

    static {
        Objects.requireNonNull(SubtitleTrackSurrogate.Companion);
        Objects.requireNonNull(SubtitleTrackSurrogate.SubtitleTrackSurrogateSerializer.INSTANCE);
        descriptor = SubtitleTrackSurrogate.SubtitleTrackSurrogateSerializer.descriptor;
    }

    private SubtitleTrackSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        SubtitleTrack subtitleTrack = (SubtitleTrack) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(subtitleTrack, "value");
        // The surrogate constructor takes eight positional values, so the order of the track
        // fields passed here decides which element each one lands in.
        SubtitleTrackSurrogate subtitleTrackSurrogate = new SubtitleTrackSurrogate(subtitleTrack.P, subtitleTrack.Q, subtitleTrack.R, subtitleTrack.J, subtitleTrack.L, subtitleTrack.M, subtitleTrack.N, subtitleTrack.O);
        Objects.requireNonNull(SubtitleTrackSurrogate.Companion);
        encoder.encodeSerializableValue(SubtitleTrackSurrogate.SubtitleTrackSurrogateSerializer.INSTANCE, subtitleTrackSurrogate);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Objects.requireNonNull(SubtitleTrackSurrogate.Companion);
        SubtitleTrackSurrogate subtitleTrackSurrogate = (SubtitleTrackSurrogate) decoder.decodeSerializableValue(SubtitleTrackSurrogate.SubtitleTrackSurrogateSerializer.INSTANCE);
        // Fields go to the SubtitleTrack constructor by position, so the round trip depends on
        // this order matching that constructor's parameters.
        return new SubtitleTrack(subtitleTrackSurrogate.url, subtitleTrackSurrogate.mimeType, subtitleTrackSurrogate.label, subtitleTrackSurrogate.id, subtitleTrackSurrogate.isDefault, subtitleTrackSurrogate.lang, subtitleTrackSurrogate.isForced, subtitleTrackSurrogate.roles);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
