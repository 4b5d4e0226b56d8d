/*
 * Converts OfflineSourceConfig to and from OfflineSourceConfigSurrogate. serialize flattens the
 * config's source fields and offline fields into one surrogate and delegates to the surrogate's
 * serializer. deserialize decodes that surrogate and resolves the URL and source type through
 * SourceTypeResolver. It then rebuilds a SourceConfig, and wraps it with the DRM key, cache
 * directory, state file and offline flag in a new OfflineSourceConfig.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.offline.OfflineSourceConfig;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceOptions;
import com.bitmovin.player.api.source.SourceType;

import java.io.File;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class OfflineSourceConfigSerializer implements KSerializer {

    public static final OfflineSourceConfigSerializer INSTANCE = new OfflineSourceConfigSerializer();

    public static final hm.c1_2 descriptor;

    private OfflineSourceConfigSerializer() {
    }

    static {
        descriptor = OfflineSourceConfigSurrogate.OfflineSourceConfigSurrogateSerializer.descriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        OfflineSourceConfig config = (OfflineSourceConfig) value;
        // The arguments have to follow the surrogate constructor's parameter order exactly,
        // because many neighbouring parameters share a type.
        OfflineSourceConfigSurrogate surrogate = new OfflineSourceConfigSurrogate(config.url, config.type, config.title, config.description, config.posterSource, config.isPosterPersistent, config.options, config.subtitleTracks, config.thumbnailTrack, config.drmConfig, config.vrConfig, config.videoCodecPriority, config.audioCodecPriority, config.metadata, config.drmKey, config.cacheDir, config.stateFile, config.restrictToOffline);
        encoder.encodeSerializableValue(OfflineSourceConfigSurrogate.OfflineSourceConfigSurrogateSerializer.INSTANCE, surrogate);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        OfflineSourceConfigSurrogate surrogate = (OfflineSourceConfigSurrogate) decoder.decodeSerializableValue(OfflineSourceConfigSurrogate.OfflineSourceConfigSurrogateSerializer.INSTANCE);
        // The pair holds the URL first and the SourceType second, as the casts below show.
        Pair sourceTypeAndUrl = SourceTypeResolver.resolveSource(surrogate);
        String url = (String) sourceTypeAndUrl.getFirst();
        SourceType sourceType = (SourceType) sourceTypeAndUrl.getSecond();
        byte[] drmKey = surrogate.drmKey;
        String cacheDirPath = surrogate.cacheDirPath;
        // checkNotNull throws NullPointerException when the path is null, so a surrogate without a
        // cache directory path or a state file path cannot be decoded.
        Intrinsics.checkNotNull(cacheDirPath);
        File file = new File(cacheDirPath);
        String stateFilePath = surrogate.stateFilePath;
        Intrinsics.checkNotNull(stateFilePath);
        File stateFile = new File(stateFilePath);
        boolean restrictToOffline = surrogate.restrictToOffline;
        // Only startOffset and startOffsetTimelineReference are read from the options container to
        // build SourceOptions.
        SourceOptionsContainer options = surrogate.options;
        // The rebuilt SourceConfig uses the resolved url and sourceType rather than raw surrogate
        // fields.
        SourceConfig source = new SourceConfig(url, sourceType, surrogate.title, surrogate.description, surrogate.poster, surrogate.isPersistentPoster, surrogate.subtitleTracks, surrogate.thumbnailTrack, surrogate.drm, null, surrogate.vr, surrogate.videoCodecPriority, surrogate.audioCodecPriority, new SourceOptions(options.startOffset, options.startOffsetTimelineReference), surrogate.metadata);
        // thumbnailTrack is passed both inside the SourceConfig and as its own argument here.
        return new OfflineSourceConfig(source, surrogate.thumbnailTrack, drmKey, file, stateFile, restrictToOffline, null);
    }
}
