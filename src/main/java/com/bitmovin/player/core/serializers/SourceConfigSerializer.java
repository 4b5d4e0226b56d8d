/*
 * Converts a SourceConfig to and from a SourceConfigSurrogate, whose serializer and descriptor
 * define the encoded shape. serialize copies the config's fields into the surrogate. deserialize
 * reads a surrogate, passes it to SourceTypeResolver.resolveSource for the URL and source type,
 * and rebuilds the config, taking poster persistence and start offset values from the surrogate's
 * options. Labeling is not carried: each decoded config gets a new LabelingConfig.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.media.LabelingConfig;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceOptions;
import com.bitmovin.player.api.source.SourceType;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SourceConfigSerializer implements KSerializer {
    public static final SourceConfigSerializer INSTANCE = new SourceConfigSerializer();
    public static final hm.c1_2 descriptor;

    static {
        descriptor = SourceConfigSurrogate.SourceConfigSurrogateSerializer.descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SourceConfigSurrogate surrogate = (SourceConfigSurrogate) decoder.decodeSerializableValue(SourceConfigSurrogate.SourceConfigSurrogateSerializer.INSTANCE);
        // The pair's first value is used as the URL and its second as the SourceType, so the
        // resolver has to return them in that order.
        Pair resolvedSource = SourceTypeResolver.resolveSource(surrogate);
        String uri = (String) resolvedSource.getFirst();
        SourceType type = (SourceType) resolvedSource.getSecond();
        Boolean posterPersistent;
        SourceOptionsContainer options;
        // A missing poster persistence flag is treated as false.
        return new SourceConfig(uri, type, surrogate.title, surrogate.description, surrogate.poster, (posterPersistent = surrogate.options.persistentPoster) != null ? posterPersistent.booleanValue() : false, surrogate.subtitleTracks, surrogate.thumbnailTrack, surrogate.drm, new LabelingConfig(null, null, null, null, 15, null), surrogate.vr, surrogate.videoCodecPriority, surrogate.audioCodecPriority, new SourceOptions((options = surrogate.options).startOffset, options.startOffsetTimelineReference), surrogate.metadata);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SourceConfig config = (SourceConfig) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(config, "value");
        // Arguments are positional and must follow the SourceConfigSurrogate constructor's order.
        // options is passed as the whole SourceOptions object, whereas deserialize rebuilds
        // SourceOptions from only startOffset and startOffsetTimelineReference.
        encoder.encodeSerializableValue(SourceConfigSurrogate.SourceConfigSurrogateSerializer.INSTANCE, new SourceConfigSurrogate(config.url, config.type, config.title, config.description, config.posterSource, config.isPosterPersistent, config.options, config.subtitleTracks, config.thumbnailTrack, config.drmConfig, config.vrConfig, config.videoCodecPriority, config.audioCodecPriority, config.metadata));
    }

    private SourceConfigSerializer() {
    }
}
