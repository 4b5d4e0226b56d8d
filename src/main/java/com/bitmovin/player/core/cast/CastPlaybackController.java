/*
 * Moves playback between the local player and a cast receiver. The constructor subscribes four
 * handler objects: Playing sets hasPlayed, CastWaitingForDevice records wasPlayingBeforeCast and
 * pauses locally, CastStarted calls loadCastPlaylist, and PrivateCastEvent.CastStopping calls
 * restorePlayback. The two boolean flags are the only mutable state shared between these steps.
 * The waiting event therefore has to come before CastStarted for the play state sent to the
 * receiver to be current. CastSessionManagerListener emits these events as the session changes.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceOptions;
import com.bitmovin.player.base.internal.logging.InternalLogger;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.events.CastEventEmitter;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.CastPlayerAdapter;
import com.bitmovin.player.core.playback.PlaybackController2;
import com.bitmovin.player.core.playback.PlayerFacade;
import com.bitmovin.player.core.playback.PlayerSource;
import com.bitmovin.player.core.playback.SourceRepository;
import com.bitmovin.player.core.playback2.PlayerStates2;
import com.bitmovin.player.core.playlist.Playlist;
import com.bitmovin.player.event.PrivateCastEvent;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class CastPlaybackController {
    public final CastEventEmitter castEventEmitter;
    public final EventEmitter2 eventEmitter;
    /**
     * PlayingHandler sets this to true and this class never clears it. It decides whether the cast
     * load resumes at the local current time or at the source's configured start time.
     */
    public boolean hasPlayed;
    public final PlaybackController2 localPlaybackService;
    public final PlayerFacade localPlayer;
    public final Playlist playlist;
    public final CastPlayerAdapter remotePlayer;
    public final RemoteMediaLoader remoteSourceLoader;
    public final SourceRepository sourceProvider;
    public final PlaybackStateHolder store;
    /**
     * Captured by CastWaitingHandler just before it pauses. It stays false until then, so a
     * CastStarted without a prior waiting event loads the receiver with autoplay off.
     */
    public boolean wasPlayingBeforeCast;

    public CastPlaybackController(PlaybackStateHolder store, EventEmitter2 eventEmitter, SourceRepository sourceProvider, Playlist playlist, PlaybackController2 localPlaybackService, PlayerFacade localPlayer, RemoteMediaLoader remoteSourceLoader, CastPlayerAdapter remotePlayer, CastEventEmitter castEventEmitter) {
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(eventEmitter, "eventEmitter");
        Intrinsics.checkNotNullParameter(sourceProvider, "sourceProvider");
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        Intrinsics.checkNotNullParameter(localPlaybackService, "localPlaybackService");
        Intrinsics.checkNotNullParameter(localPlayer, "localPlayer");
        Intrinsics.checkNotNullParameter(remoteSourceLoader, "remoteSourceLoader");
        Intrinsics.checkNotNullParameter(remotePlayer, "remotePlayer");
        Intrinsics.checkNotNullParameter(castEventEmitter, "castEventEmitter");
        this.store = store;
        this.eventEmitter = eventEmitter;
        this.sourceProvider = sourceProvider;
        this.playlist = playlist;
        this.localPlaybackService = localPlaybackService;
        this.localPlayer = localPlayer;
        this.remoteSourceLoader = remoteSourceLoader;
        this.remotePlayer = remotePlayer;
        this.castEventEmitter = castEventEmitter;
        // Handlers are subscribed here, and this class has no method that unsubscribes them.
        final PlayingHandler playingHandler = new PlayingHandler(this);
        eventEmitter.on(jl.c0_2.a(PlayerEvent.Playing.class), playingHandler);
        final CastStartedHandler castStartedHandler = new CastStartedHandler(this);
        eventEmitter.on(jl.c0_2.a(PlayerEvent.CastStarted.class), castStartedHandler);
        final CastWaitingHandler castWaitingHandler = new CastWaitingHandler(this);
        eventEmitter.on(jl.c0_2.a(PlayerEvent.CastWaitingForDevice.class), castWaitingHandler);
        final CastStoppingHandler castStoppingHandler = new CastStoppingHandler(this);
        // CastStopping is taken from the private cast emitter, where CastSessionManagerListener.m
        // emits it, not from the public player emitter.
        castEventEmitter.on(jl.c0_2.a(PrivateCastEvent.CastStopping.class), castStoppingHandler);
    }

    // Loads the local sources on the receiver, keeping speed, play state and position.
    public static final void loadCastPlaylist(CastPlaybackController castPlaybackController) {
        Boolean wasPlaying;
        Double startTime;
        PlayerSource defaultSource = castPlaybackController.sourceProvider.getCurrentOrNull();
        RemoteMediaLoader remoteMediaLoader = castPlaybackController.remoteSourceLoader;
        // Every source in the repository is sent, not just the current one; RemoteMediaLoader
        // picks the start index from the current source's position.
        PlaylistConfig playlistConfig = new PlaylistConfig(castPlaybackController.sourceProvider.getAll());
        double playbackSpeed = castPlaybackController.localPlayer.playbackController.getPlaybackSpeed();
        // Worked example: the mask 40 passed below is 32 + 8, so neither bit 4 nor bit 16 is set,
        // and wasPlaying and startTime reach loadPlaylist unchanged. A false wasPlaying therefore
        // turns autoplay off rather than falling back to the config.
        Boolean playingBeforeCast = castPlaybackController.wasPlayingBeforeCast;
        // Once local playback has started, the receiver resumes at the local current time. Before
        // that, it gets the current source's configured start time, or null when there is no
        // source, config or options.
        if (castPlaybackController.hasPlayed) {
            wasPlaying = playingBeforeCast;
            startTime = castPlaybackController.localPlayer.getCurrentTime();
        } else {
            wasPlaying = playingBeforeCast;
            if (defaultSource != null) {
                SourceConfig sourceConfig = defaultSource.getConfig();
                if (sourceConfig != null) {
                    SourceOptions options = sourceConfig.options;
                    startTime = options != null ? SourceOptionsUtil.startTimeOrNull(options) : null;
                } else {
                    startTime = null;
                }
            } else {
                startTime = null;
            }
        }
        // The defaults mask keeps the given play state and start time.
        RemoteMediaLoader.loadPlaylistWithDefaults(remoteMediaLoader, playlistConfig, playbackSpeed, wasPlaying, startTime, 40);
    }

    // Continues local playback from the remote position once casting stops.
    public static final void restorePlayback(CastPlaybackController castPlaybackController) {
        // Local play resumes only if the store still marks playback active and the app is not in the
        // background.
        // Play is issued before the position is moved.
        if (PlayerStates2.isPlaybackActive(castPlaybackController.store.getPlaybackState().playback.getValue()) && !castPlaybackController.store.getActionStore().appInBackground.getValue().booleanValue()) {
            castPlaybackController.localPlaybackService.play();
        }
        PlayerSource defaultSource = castPlaybackController.sourceProvider.getCurrentOrNull();
        // Without a current source, the remote position is applied straight to the local player.
        // With one, the non-live case goes through the playlist so the seek targets that source.
        if (defaultSource == null) {
            Lazy lazyLogger = InternalLogger.lazyLogger;
            // Live streams carry over the remote time-shift offset; non-live streams carry over
            // the absolute remote current time.
            if (castPlaybackController.remotePlayer.isLive()) {
                castPlaybackController.localPlayer.timeShift(castPlaybackController.remotePlayer.getTimeShift());
            } else {
                PlayerFacade localPlayer = castPlaybackController.localPlayer;
                double currentTime = castPlaybackController.remotePlayer.getCurrentTime();
                // While an ad is active the seek is skipped, so the remote position is dropped in
                // that case.
                if (!localPlayer.isAdActive()) {
                    localPlayer.playbackController.seek(currentTime);
                }
            }
        } else if (castPlaybackController.remotePlayer.isLive()) {
            castPlaybackController.localPlayer.timeShift(castPlaybackController.remotePlayer.getTimeShift());
        } else {
            castPlaybackController.playlist.seek(defaultSource, castPlaybackController.remotePlayer.getCurrentTime());
        }
    }
}
