/*
 * Converts ThumbnailTrack to and from ThumbnailTrackSurrogate, so a track's encoded shape is
 * exactly the surrogate's. serialize copies url, id and isDefault into a surrogate and encodes it.
 * deserialize decodes a surrogate and rebuilds the track from url alone or from url and id. The
 * descriptor comes from the surrogate serializer, so both describe the same structure.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.media.Track;
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ThumbnailTrackSerializer implements KSerializer {
    public static final ThumbnailTrackSerializer INSTANCE = new ThumbnailTrackSerializer();
    public static final hm.c1_2 descriptor;

    static {
        Objects.requireNonNull(ThumbnailTrackSurrogate.Companion);
        Objects.requireNonNull(ThumbnailTrackSurrogate.ThumbnailTrackSurrogateSerializer.INSTANCE);
        // Because the descriptor is read from ThumbnailTrackSurrogateSerializer, any element added
        // to the surrogate appears here as well.
        descriptor = ThumbnailTrackSurrogate.ThumbnailTrackSurrogateSerializer.descriptor;
    }

    private ThumbnailTrackSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        Track value = (ThumbnailTrack) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // isDefault is boxed into the surrogate, but deserialize does not pass it on, so a decoded
        // track gets whatever isDefault its ThumbnailTrack constructor sets.
        ThumbnailTrackSurrogate thumbnailTrackSurrogate = new ThumbnailTrackSurrogate(value.url, value.id, Boolean.valueOf(value.isDefault));
        Objects.requireNonNull(ThumbnailTrackSurrogate.Companion);
        encoder.encodeSerializableValue(ThumbnailTrackSurrogate.ThumbnailTrackSurrogateSerializer.INSTANCE, thumbnailTrackSurrogate);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Objects.requireNonNull(ThumbnailTrackSurrogate.Companion);
        ThumbnailTrackSurrogate surrogate = decoder.decodeSerializableValue(ThumbnailTrackSurrogate.ThumbnailTrackSurrogateSerializer.INSTANCE);
        // A null id selects the one-argument ThumbnailTrack constructor. In both branches
        // Intrinsics.checkNotNull requires url to be non-null.
        if (surrogate.id == null) {
            String url = surrogate.url;
            Intrinsics.checkNotNull(url);
            return new ThumbnailTrack(url);
        }
        String url2 = surrogate.url;
        Intrinsics.checkNotNull(url2);
        String id = surrogate.id;
        return new ThumbnailTrack(url2, id);
    }
}
