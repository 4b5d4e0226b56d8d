/*
 * Implements the public player API by routing each call to a local PlayerFacade or to an optional
 * CastPlayerAdapter, after wiring the playlist into the local playback engine at construction. The
 * constructor builds one media source per playlist source and sets up the loader's track selector
 * with per-source codec priorities, the configured video bitrate cap and, when no VR source
 * exists, tunneling. It then hands the media sources to the engine and, if a RemoteMediaLoader is
 * given, loads the same playlist remotely. Two selectors pick the target: getActivePlayer chooses
 * the cast player while casting or connecting and serves play, pause, seek, isPaused and
 * isPlaying, while getCurrentPlayer chooses it only while casting and serves most other calls.
 * dispose releases the injected services, the local facade's components and the cast parts, then
 * clears the PlaybackState entry and emits Inactive.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.media3.exoplayer.drm.UnsupportedDrmException;
import com.bitmovin.media3.exoplayer.trackselection.DefaultTrackSelector;
import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.casting.RemoteControlApi;
import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.api.event.EventEmitter;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.api.vr.VrContentType;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.actions.PlaybackState;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.ads.AdVolumeSynchronizer;
import com.bitmovin.player.core.audio.AudioTrackRegistry;
import com.bitmovin.player.core.audio.RemoteSelectedAudioTrackProcessor;
import com.bitmovin.player.core.buffer.BufferSettingsProcessingService;
import com.bitmovin.player.core.cast.CastPlaybackController;
import com.bitmovin.player.core.cast.CastSessionRegistry;
import com.bitmovin.player.core.cast.CastStateSource;
import com.bitmovin.player.core.cast.RemoteMediaLoader;
import com.bitmovin.player.core.component.OptionalPlayerComponent;
import com.bitmovin.player.core.errors.ErrorMessages;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exceptions.InitializationException;
import com.bitmovin.player.core.factory.PlayerControls;
import com.bitmovin.player.core.factory.PlayerFactoryKt;
import com.bitmovin.player.core.metadata.MetadataService;
import com.bitmovin.player.core.playlist.CafStateConverterCore;
import com.bitmovin.player.core.playlist.PlaylistApiImpl;
import com.bitmovin.player.core.di2.VideoQualityTracker;
import com.bitmovin.player.core.source.PlaybackAnalyticsListener;
import com.bitmovin.player.core.subtitle3.ExternallyControlledSubtitleHandler;
import com.bitmovin.player.core.subtitle3.RemoteSelectedSubtitleTrackProcessor;
import com.bitmovin.player.core.sync.CastPlayerSync;
import com.bitmovin.player.core.cast2.PlaybackTimeTranslator;
import com.bitmovin.player.core.cast2.PlayheadModeProcessor;
import com.bitmovin.player.core.vr.RoutingVrApi;
import callbacks.TrackSelectorCallback;
import cast.OnCastStartedReference;
import cast.OnCastStoppingReference;
import cast.OnCastWaitingReference;
import cast.OnPlayingReference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class PlayerController implements PlayerApi {
    public final OptionalPlayerComponent disposable;
    public final BufferSettingsProcessingService bufferSettingsProcessingService;
    public final CafStateConverterCore playlistTransitioningService;
    public final PlaybackStateHolder store;
    public final PlayheadModeProcessor playheadModeProcessingService;
    public final ExoPlayerStateSynchronizer exoPlayerPlaybackStateTranslator;
    public final RoutingVrApi vrController;
    public final PlayerFacade localPlayer;
    public final SourceRepository sourceProvider;
    public final CastPlayerAdapter castPlayer;
    public final CastPlaybackController castSessionHandler;
    public final RemoteSelectedAudioTrackProcessor auxiliaryHandler;
    public final PlaybackStallHandler playbackProcessingService;
    public final MetadataService metadataService;
    public final RemoteSelectedSubtitleTrackProcessor auxiliaryController;
    public final PlaybackAnalyticsListener activePeriodTranslator;
    public final EventEmitter2 eventEmitter;
    public final PlaybackTimeTranslator playbackTimeTranslator;
    public final VideoQualityTracker playbackQualityTranslator;
    public final PlaylistApiImpl playlistApi;
    public final SourceRegistry sourceRegistry;
    public final BufferApi bufferApi;
    public final CastStateSource castController;
    public final LocalStartOffsetService startOffsetService;
    public final ExternallyControlledSubtitleHandler externallyControlledSubtitleHandler;

    public PlayerController(
        PlaylistConfig playlistConfig,
        PlaybackStateHolder store,
        EventEmitter2 eventEmitter,
        SourceRegistry sourceRegistry,
        SourceRepository sourceProvider,
        LocalSourceLoader localSourceLoader,
        PlayerFacade localPlayer,
        OptionalPlayerComponent disposable,
        CafStateConverterCore playlistTransitioningService,
        ExoPlayerStateSynchronizer exoPlayerPlaybackStateTranslator,
        PlaybackStallHandler playbackProcessingService,
        PlayheadModeProcessor playheadModeProcessingService,
        PlaylistApiImpl playlistApi,
        BufferApi bufferApi,
        BufferSettingsProcessingService bufferSettingsProcessingService,
        MetadataService metadataService,
        PlaybackAnalyticsListener activePeriodTranslator,
        VideoQualityTracker playbackQualityTranslator,
        ExternallyControlledSubtitleHandler externallyControlledSubtitleHandler,
        PlaybackTimeTranslator playbackTimeTranslator,
        LocalStartOffsetService startOffsetService,
        CastStateSource castController,
        RemoteMediaLoader remoteMediaLoader,
        CastPlayerAdapter castPlayer,
        CastPlaybackController castSessionHandler,
        RemoteSelectedSubtitleTrackProcessor auxiliaryController,
        RemoteSelectedAudioTrackProcessor auxiliaryHandler
    ) {
        // The cast-related arguments castController, castPlayer, castSessionHandler,
        // auxiliaryController and auxiliaryHandler, as well as disposable and remoteMediaLoader,
        // are treated as optional: the methods below test each one for null before dereferencing
        // it.
        this.playheadModeProcessingService = playheadModeProcessingService;
        this.exoPlayerPlaybackStateTranslator = exoPlayerPlaybackStateTranslator;
        this.eventEmitter = eventEmitter;
        this.sourceRegistry = sourceRegistry;
        this.sourceProvider = sourceProvider;
        this.castController = castController;
        this.castPlayer = castPlayer;
        this.castSessionHandler = castSessionHandler;
        this.auxiliaryController = auxiliaryController;
        this.auxiliaryHandler = auxiliaryHandler;
        this.localPlayer = localPlayer;
        this.disposable = disposable;
        this.playlistTransitioningService = playlistTransitioningService;
        this.playbackProcessingService = playbackProcessingService;
        this.store = store;
        this.playlistApi = playlistApi;
        this.bufferApi = bufferApi;
        this.bufferSettingsProcessingService = bufferSettingsProcessingService;
        this.metadataService = metadataService;
        this.activePeriodTranslator = activePeriodTranslator;
        this.playbackQualityTranslator = playbackQualityTranslator;
        this.externallyControlledSubtitleHandler = externallyControlledSubtitleHandler;
        this.playbackTimeTranslator = playbackTimeTranslator;
        this.startOffsetService = startOffsetService;
        // Created only for its side effects; the instance is not kept.
        new CastPlayerSync(localPlayer, castController);
        // getVr hands out this one instance for the controller's lifetime; it receives both
        // players and the cast state source.
        this.vrController = new RoutingVrApi(localPlayer, castPlayer, castController);
        List<PlayerSource> sources = PlayerFactoryKt.toInternalSources(playlistConfig);
        // sources is a List, so collectionSizeOrDefault yields its size and the 10 is never used
        // here; for three sources the list starts with capacity 3.
        ArrayList mediaSources = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sources, 10));
        for (PlayerSource source : sources) {
            Object mediaSource;
            // The first source whose media source cannot be created aborts construction: no later
            // source is converted, the track selector is left unconfigured and the engine receives
            // nothing.
            try {
                mediaSource = source.getMediaSourceFactory().createMediaSource(source.getDrmSessionManagerProvider());
            } catch (Exception e) {
                System.out.print(e);
                PlaybackLogging.logger.error("could not create media source", e);
                SourceErrorCode code;
                // An UnsupportedDrmException maps to DrmUnsupported; every other exception type
                // maps to General.
                if (e instanceof UnsupportedDrmException) {
                    code = SourceErrorCode.DrmUnsupported;
                } else {
                    code = SourceErrorCode.General;
                }
                String message = ErrorMessages.Formatter.format(localSourceLoader.context, code, e.toString());
                // The SourceFailure carries the failing source's id together with an Error event
                // holding the code, the formatted message and the cause.
                throw new InitializationException.SourceFailure(source.getId(), new SourceEvent.Error(code, message, e));
            }
            // Media sources are appended in playlist order, which is the order the engine receives
            // them in.
            mediaSources.add(mediaSource);
        }
        AudioTrackRegistry trackSelector = localSourceLoader.trackSelector;
        // The selector gets the loader's state and fresh, empty codec-priority maps, replacing
        // anything stored earlier before the per-source entries below are added.
        trackSelector.sourceLoaderState = localSourceLoader.sourceLoaderState;
        trackSelector.videoCodecPriorities = new LinkedHashMap<>();
        localSourceLoader.trackSelector.audioCodecPriorities = new LinkedHashMap<>();
        AudioTrackRegistry configuredTrackSelector = localSourceLoader.trackSelector;
        configuredTrackSelector.callback = new TrackSelectorCallback(localSourceLoader, 2);
        // The configured maximum selectable video bitrate is applied before any source is
        // prepared. setMaxSelectableVideoBitrate later writes the same builder field.
        DefaultTrackSelector.Parameters.Builder builder = configuredTrackSelector.l();
        builder.d = localSourceLoader.config.adaptationConfig.maxSelectableVideoBitrate;
        DefaultTrackSelector bitrateTrackSelector = localSourceLoader.trackSelector;
        bitrateTrackSelector.y(new DefaultTrackSelector.Parameters(builder));
        // Per-source preferences fall back to the player-wide defaults when a source sets none.
        for (PlayerSource source : PlayerFactoryKt.toInternalSources(playlistConfig)) {
            Collection videoCodecPriority = source.getConfig().videoCodecPriority;
            if (videoCodecPriority.isEmpty()) {
                videoCodecPriority = localSourceLoader.config.playbackConfig.videoCodecPriority;
            }
            List audioCodecPriority = source.getConfig().audioCodecPriority;
            if (audioCodecPriority.isEmpty()) {
                audioCodecPriority = localSourceLoader.config.playbackConfig.audioCodecPriority;
            }
            ((Map) localSourceLoader.trackSelector.videoCodecPriorities).put(source.getId(), videoCodecPriority);
            localSourceLoader.trackSelector.audioCodecPriorities.put(source.getId(), audioCodecPriority);
        }
        boolean hasVrSource = false;
        // VR is detected from the source repository's sources, not from playlistConfig; the scan
        // stops at the first source whose content type is not None, and an empty repository counts
        // as having no VR.
        for (PlayerSource source : localSourceLoader.sourceRepository.getAll()) {
            if (source.getConfig().vrConfig.contentType != VrContentType.None) {
                hasVrSource = true;
                break;
            }
        }
        // Tunneling is requested only when the player config enables it and no VR source was
        // found; with even one VR source the bitrate update above is the only Parameters change
        // made here.
        if (!hasVrSource && localSourceLoader.config.playbackConfig.isTunneledPlaybackEnabled) {
            DefaultTrackSelector.Parameters.Builder tunnelingBuilder = localSourceLoader.trackSelector.l();
            tunnelingBuilder.L = true;
            DefaultTrackSelector tunnelingTrackSelector = localSourceLoader.trackSelector;
            tunnelingTrackSelector.y(new DefaultTrackSelector.Parameters(tunnelingBuilder));
        }
        try {
            // The second argument is the negation of preloadAllSources: with preloadAllSources
            // true the engine gets false. Any exception here is reported as a General
            // PlayerFailure, unlike the per-source codes above.
            localSourceLoader.engine.setMediaSources(mediaSources, !playlistConfig.options.preloadAllSources);
        } catch (Exception e) {
            PlaybackLogging.logger.error("could not prepare video source", e);
            PlayerErrorCode code = PlayerErrorCode.General;
            String message = ErrorMessages.Formatter.format(localSourceLoader.context, code, e.toString());
            throw new InitializationException.PlayerFailure(new PlayerEvent.Error(code, message, e));
        }
        // The remote playlist load only happens after the local engine accepted the media sources,
        // since any earlier failure throws. The speed comes from the cast playback service when a
        // cast adapter exists, otherwise 1.0.
        if (remoteMediaLoader != null) {
            RemoteMediaLoader.loadPlaylistWithDefaults(
                remoteMediaLoader,
                playlistConfig,
                castPlayer != null ? castPlayer.playbackService.getPlaybackSpeed() : 1.0,
                null,
                null,
                60
            );
        }
    }

    /**
     * Serves play, pause, seek, isPaused and isPlaying, so these reach the cast player already
     * while a connection is being set up, whereas getCurrentPlayer waits for an established
     * session. With no cast adapter or no cast state source the local player is used.
     */
    public final PlayerControls getActivePlayer() {
        // Playback commands go to the cast player while casting or while a cast connection is being set up.
        if (this.castPlayer != null) {
            CastStateSource castController = this.castController;
            if (castController != null && (castController.isCasting() || castController.isConnecting())) {
                return this.castPlayer;
            }
        }
        return this.localPlayer;
    }

    /**
     * Teardown order: the optional disposable and injected services first, then the local engine
     * and facade components, then the cast adapter parts and cast session listeners, the source
     * registry, and last the store entry and the Inactive event, so listeners are notified only
     * after everything else has been released.
     */
    @Override
    public void dispose() {
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        this.bufferSettingsProcessingService.dispose();
        this.playbackProcessingService.dispose();
        this.playheadModeProcessingService.dispose();
        this.metadataService.dispose();
        this.playlistTransitioningService.dispose();
        this.exoPlayerPlaybackStateTranslator.dispose();
        this.activePeriodTranslator.dispose();
        this.playbackQualityTranslator.dispose();
        RemoteSelectedSubtitleTrackProcessor auxiliaryController = this.auxiliaryController;
        if (auxiliaryController != null) {
            auxiliaryController.dispose();
        }
        RemoteSelectedAudioTrackProcessor auxiliaryHandler = this.auxiliaryHandler;
        if (auxiliaryHandler != null) {
            auxiliaryHandler.dispose();
        }
        this.externallyControlledSubtitleHandler.dispose();
        this.playbackTimeTranslator.dispose();
        this.startOffsetService.dispose();
        PlayerFacade playerFacade = this.localPlayer;
        // The local engine is stopped, its load position set to 0 and then prepared again, before
        // the facade's own components are disposed.
        playerFacade.playerEngine.stop();
        playerFacade.playerEngine.setLoadPosition(0L);
        playerFacade.playerEngine.prepare();
        PlayerFacade localPlayer = this.localPlayer;
        AdVolumeSynchronizer adVolumeSynchronizer = localPlayer.adVolumeSynchronizer;
        // The ad volume synchronizer and the advertising service are optional on the facade and
        // are disposed only when present.
        if (adVolumeSynchronizer != null) {
            adVolumeSynchronizer.dispose();
        }
        Disposable adsController = localPlayer.advertisingService;
        if (adsController != null) {
            adsController.dispose();
        }
        localPlayer.frameRateService.dispose();
        localPlayer.subtitleDefaults.dispose();
        localPlayer.videoQualityProvider.dispose();
        localPlayer.audioQualityService.dispose();
        localPlayer.vrController.dispose();
        localPlayer.timeChangedEventEmittingService.dispose();
        localPlayer.playbackController.dispose();
        localPlayer.livePlaybackPosition.dispose();
        localPlayer.timeShiftController.dispose();
        localPlayer.playerErrorHandler.dispose();
        CastPlayerAdapter castPlayerAdapter = this.castPlayer;
        // The cast adapter's parts are released only when a cast adapter exists; a few of them are
        // ended with destroy or release instead of dispose.
        if (castPlayerAdapter != null) {
            castPlayerAdapter.castMessagingService.dispose();
            castPlayerAdapter.castSourcesManager.dispose();
            castPlayerAdapter.castSourcesMapper.destroy();
            castPlayerAdapter.cafStateConverter.release();
            castPlayerAdapter.remoteTrackChangeObserver.dispose();
            castPlayerAdapter.playbackService.dispose();
            castPlayerAdapter.playbackTimeProvider.dispose();
            castPlayerAdapter.timeService.dispose();
            castPlayerAdapter.videoQualityService.dispose();
            castPlayerAdapter.audioQualityService.dispose();
            castPlayerAdapter.remoteDurationObserver.dispose();
        }
        CastPlaybackController castPlaybackController = this.castSessionHandler;
        if (castPlaybackController != null) {
            // Three playback listeners are removed from the session handler's event emitter and
            // the cast-stopping listener from its separate cast event emitter.
            EventEmitter eventEmitter = castPlaybackController.eventEmitter;
            eventEmitter.off(new OnPlayingReference(castPlaybackController));
            eventEmitter.off(new OnCastWaitingReference(castPlaybackController));
            eventEmitter.off(new OnCastStartedReference(castPlaybackController));
            castPlaybackController.castEventEmitter.off(new OnCastStoppingReference(castPlaybackController));
        }
        this.sourceRegistry.dispose();
        // The PlaybackState entry is removed from the store before listeners hear Inactive.
        this.store.removeState(jl.c0_2.a(PlaybackState.class), null);
        this.eventEmitter.emit(new PlayerEvent.Inactive());
    }

    /**
     * Counts only an established cast session. While a connection is still being set up, these
     * queries, unload and scheduleAd still go to the local player.
     */
    public PlayerControls getCurrentPlayer() {
        // Both a cast adapter and a cast state source must be present; if either is null, or no
        // session is established, the local player answers.
        if (this.castPlayer != null) {
            RemoteControlApi castController = this.castController;
            if (castController != null && castController.isCasting()) {
                return this.castPlayer;
            }
        }
        return this.localPlayer;
    }

    @Override
    public void reset() {
        // reset acts only on the cast side: with no cast adapter, no current cast session or no
        // media client it does nothing, and the local player is not touched here.
        CastPlayerAdapter castPlayerAdapter = this.castPlayer;
        if (castPlayerAdapter != null) {
            gb.e_2 castSession = CastSessionRegistry.getCurrentSession(castPlayerAdapter.castContext);
            if (castSession != null) {
                hb.h_2 mediaClient = castSession.n();
                if (mediaClient != null) {
                    sb.r_2.e("Must be called from the main thread.");
                    if (!mediaClient.L()) {
                        hb.h_2.D();
                    } else {
                        hb.h_2.M(new hb.v_2(mediaClient));
                    }
                }
            }
        }
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        // The speed is applied to the cast player when one exists and to the local player every
        // time, independent of the cast state.
        CastPlayerAdapter castPlayerAdapter = this.castPlayer;
        if (castPlayerAdapter != null) {
            castPlayerAdapter.playbackService.setPlaybackSpeed(speed);
        }
        this.localPlayer.playbackController.setPlaybackSpeed(speed);
    }

    @Override
    public void setMaxSelectableVideoBitrate(int bitrate) {
        PlayerFacade playerFacade = this.localPlayer;
        // The local track selector is updated in every cast state; the value is not forwarded to
        // the cast player.
        DefaultTrackSelector.Parameters.Builder builder = playerFacade.audioTrackRegistry.l();
        builder.d = bitrate;
        playerFacade.audioTrackRegistry.y(builder.g());
        RemoteControlApi remoteControlApi = this.castController;
        // The warning depends only on isCasting, so a call made while still connecting updates the
        // local selector silently; it also needs a cast adapter, whose event emitter carries the
        // warning.
        if (remoteControlApi != null && remoteControlApi.isCasting()) {
            CastPlayerAdapter castPlayerAdapter = this.castPlayer;
            if (castPlayerAdapter != null) {
                PlayerWarnings.emitWarning(
                    castPlayerAdapter.eventEmitter,
                    "Limiting the maximum selectable video bitrate is not supported while connected to a cast-compatible device."
                );
            }
        }
    }

    /**
     * The injected BufferApi is returned in every cast state; no routing by player happens here.
     */
    @Override
    public BufferApi getBuffer() {
        return this.bufferApi;
    }

    /**
     * The source comes from the source repository in every cast state, not from the selected
     * player.
     */
    @Override
    public PlayerSource getSource() {
        return this.sourceProvider.getCurrent();
    }

    /**
     * The current player's getDurationOrNull result is passed through unchanged, including null.
     */
    @Override
    public Double getAdDuration() {
        return getCurrentPlayer().getDurationOrNull();
    }

    @Override
    public boolean isAd() {
        return getCurrentPlayer().isAdActive();
    }

    @Override
    public void skipAd() {
        getCurrentPlayer().skipAd();
    }

    @Override
    public boolean isMuted() {
        return getCurrentPlayer().isMuted();
    }

    @Override
    public VideoQuality getVideoQuality() {
        return getCurrentPlayer().getVideoQuality();
    }

    @Override
    public double getCurrentTime() {
        return getCurrentPlayer().getCurrentTime();
    }

    @Override
    public int getDroppedVideoFrames() {
        return getCurrentPlayer().getDroppedVideoFrames();
    }

    @Override
    public double getMaxTimeShift() {
        return getCurrentPlayer().getMaxTimeShift();
    }

    @Override
    public float getPlaybackSpeed() {
        return getCurrentPlayer().getPlaybackSpeed();
    }

    @Override
    public double getTimeShift() {
        return getCurrentPlayer().getTimeShift();
    }

    @Override
    public void unload() {
        getCurrentPlayer().unload();
    }

    @Override
    public void scheduleAd(AdItem adItem) {
        getCurrentPlayer().scheduleAd(adItem);
    }

    /**
     * isPaused and isPlaying follow getActivePlayer, unlike isStalled and the other queries here:
     * while a cast connection is being set up they report the cast player while getCurrentTime,
     * for example, still reports the local one.
     */
    @Override
    public boolean isPaused() {
        return getActivePlayer().isPaused();
    }

    @Override
    public boolean isPlaying() {
        return getActivePlayer().isPlaying();
    }

    @Override
    public boolean isStalled() {
        return getCurrentPlayer().isStalled();
    }

    @Override
    public AudioQuality getAudioQuality() {
        return getCurrentPlayer().getAudioQuality();
    }

    @Override
    public double getTimeOffset() {
        return getCurrentPlayer().getBufferLevel();
    }

    @Override
    public double getPlaybackOffset() {
        return getCurrentPlayer().getBufferLength();
    }

    /**
     * Playback commands use getActivePlayer, so a pause, play or seek issued during connection
     * setup goes to the cast player.
     */
    @Override
    public void pause() {
        getActivePlayer().pause();
    }

    @Override
    public void play() {
        getActivePlayer().play();
    }

    @Override
    public void seek(double time) {
        getActivePlayer().seek(time);
    }

    @Override
    public void timeShift(double offset) {
        // On a non-live stream the call is ignored without any event or exception;
        // getCurrentPlayer is resolved separately for the check and for the shift.
        if (getCurrentPlayer().isLive()) {
            getCurrentPlayer().timeShift(offset);
        }
    }

    /**
     * Always the RoutingVrApi built in the constructor, whichever player is selected.
     */
    @Override
    public VrApi getVr() {
        return this.vrController;
    }
}
