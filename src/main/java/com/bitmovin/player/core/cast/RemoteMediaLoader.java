/*
 * Loads a playlist onto the current cast session. loadPlaylist resolves the autoplay flag, start
 * index and start time from its arguments, the player config and the current local source. It then
 * builds a BitmovinMediaQueue from the playlist's sources and passes a
 * MediaQueueLoader.loadMediaQueue call, with the CastMediaLoader's scope, to ad.u0_2.c.
 * loadPlaylistWithDefaults lets callers null out autoplay or start time through a bit mask before
 * delegating. With no current session, or when the session's c() is false, nothing is loaded and
 * no error is raised.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.casting.RemoteControlConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceOptions;
import com.bitmovin.player.core.factory.PlayerFactoryKt;
import com.bitmovin.player.core.mime.HandlerClockFactoryKt;
import com.bitmovin.player.core.playback.PlayerSource;
import com.bitmovin.player.core.playback.SourceRepository;
import cast.MediaQueueLoader;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteMediaLoader {
    public final gb.b_2 castContext;
    public final CastMediaLoader castMediaLoader;
    public final CastSourcesMapper2 castSourcesMapper;
    public final PlayerConfig playerConfig;
    public final SourceRepository sourceProvider;

    public RemoteMediaLoader(PlayerConfig playerConfig, HandlerClockFactoryKt dependencyCreator, SourceRepository sourceProvider, gb.b_2 castContext, CastMediaLoader castMediaLoader, CastSourcesMapper2 castSourcesMapper) {
        Intrinsics.checkNotNullParameter(playerConfig, "playerConfig");
        Intrinsics.checkNotNullParameter(dependencyCreator, "dependencyCreator");
        Intrinsics.checkNotNullParameter(sourceProvider, "sourceProvider");
        Intrinsics.checkNotNullParameter(castContext, "castContext");
        Intrinsics.checkNotNullParameter(castMediaLoader, "castMediaLoader");
        Intrinsics.checkNotNullParameter(castSourcesMapper, "castSourcesMapper");
        this.playerConfig = playerConfig;
        this.sourceProvider = sourceProvider;
        this.castContext = castContext;
        this.castMediaLoader = castMediaLoader;
        this.castSourcesMapper = castSourcesMapper;
    }

    // Bit 4 of the mask drops the autoplay flag, bit 16 the start time.
    public static void loadPlaylistWithDefaults(RemoteMediaLoader remoteMediaLoader, PlaylistConfig playlistConfig, double playbackSpeed, Boolean autoplay, Double startTime, int defaultsMask) {
        // Worked example: mask 20 (4 + 16) nulls both values, so loadPlaylist falls back to the
        // config's autoplay setting and the source's configured start time; mask 40 leaves both as
        // passed.
        if ((defaultsMask & 4) != 0) {
            autoplay = null;
        }
        if ((defaultsMask & 16) != 0) {
            startTime = null;
        }
        // startIndex is always null on this path, so the index comes from the current source's
        // position in the playlist; forceLoad is always false.
        remoteMediaLoader.loadPlaylist(playlistConfig, playbackSpeed, autoplay, (Integer) null, startTime, false);
    }

    public final void loadPlaylist(PlaylistConfig playlistConfig, double playbackSpeed, Boolean autoplay, Integer startIndex, Double startTime, boolean forceLoad) {
        Intrinsics.checkNotNullParameter(playlistConfig, "playlistConfig");
        // The current source comes from the repository, not from playlistConfig, and it decides
        // both the default index and the default start time.
        Source source = this.sourceProvider.getCurrentOrNull();
        gb.e_2 castSession = CastSessionRegistry.getCurrentSession(this.castContext);
        if (castSession != null) {
            CastMediaLoader mediaLoader = this.castMediaLoader;
            List<PlayerSource> internalSources = PlayerFactoryKt.toInternalSources(playlistConfig);
            PlayerConfig config = this.playerConfig;
            RemoteControlConfig cast = config.remoteControlConfig;
            // A null autoplay falls back to the player config's autoplay setting; any non-null
            // value, false included, takes precedence.
            boolean shouldAutoplay = autoplay != null ? autoplay.booleanValue() : config.playbackConfig.isAutoplayEnabled;
            int index;
            if (startIndex != null) {
                index = startIndex.intValue();
            } else {
                List<Source> sources = playlistConfig.sources;
                // Worked example: if the current source is third in the list, the index is 2. If
                // it is absent or null, indexOf gives -1 and the load starts at 0.
                index = sources.indexOf(source);
                if (index < 0) {
                    index = 0;
                }
            }
            // An explicit startTime, including 0.0, is kept. Only null falls back to the current
            // source's configured start time, which may itself be null.
            if (startTime == null && source != null) {
                SourceConfig sourceConfig = source.getConfig();
                if (sourceConfig != null) {
                    SourceOptions options = sourceConfig.options;
                    if (options != null) {
                        startTime = SourceOptionsUtilKt.startTimeOrNull(options);
                    }
                }
            }
            BitmovinMediaQueue queueItemFactory = new BitmovinMediaQueue(internalSources, cast, mediaLoader.dependencyCreator);
            if (castSession.c()) {
                // index and startTime are reassigned above, so they are copied into effectively
                // final locals that the lambda may capture.
                int startIndexToLoad = index;
                Double startTimeToLoad = startTime;
                // loadPlaylist returns nothing, so no load outcome reaches its caller from here.
                ad.u0_2.c(mediaLoader.scope, (scope, continuation) -> new MediaQueueLoader().loadMediaQueue(mediaLoader, castSession, forceLoad, queueItemFactory, startIndexToLoad, playbackSpeed, shouldAutoplay, startTimeToLoad, (kotlin.coroutines.Continuation) continuation));
            }
        }
    }
}
