/*
 * Converts a Thumbnail to and from a ThumbnailCue, whose serializer and descriptor define the
 * encoded shape. serialize maps the thumbnail's x, y, width and height to the cue's crop fields,
 * and deserialize maps the crop fields back. Start, end, uri and text are copied across as they
 * are in both directions.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ThumbnailSerializer implements KSerializer {
    public static final ThumbnailSerializer INSTANCE = new ThumbnailSerializer();
    public static final hm.c1_2 descriptor;

    static {
        descriptor = ThumbnailCue.Serializer.descriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final ThumbnailCue thumbnailCue = (ThumbnailCue) decoder.decodeSerializableValue(ThumbnailCue.Serializer.INSTANCE);
        // The crop fields are passed in the same order in which serialize reads x, y, width and
        // height, so each one returns to the position it was taken from.
        return new Thumbnail(thumbnailCue.start, thumbnailCue.end, thumbnailCue.cropX, thumbnailCue.cropY, thumbnailCue.cropWidth, thumbnailCue.cropHeight, thumbnailCue.uri, thumbnailCue.text);
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        final Thumbnail thumbnail = (Thumbnail) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(thumbnail, "value");
        encoder.encodeSerializableValue(ThumbnailCue.Serializer.INSTANCE, new ThumbnailCue(thumbnail.start, thumbnail.end, thumbnail.x, thumbnail.y, thumbnail.width, thumbnail.height, thumbnail.uri, thumbnail.text));
    }

    private ThumbnailSerializer() {
    }
}
