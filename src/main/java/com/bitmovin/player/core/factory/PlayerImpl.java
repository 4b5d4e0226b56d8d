/*
 * Implements the public player API as a facade over at most one active playback session plus
 * player-wide services such as the store, engine, cast and DRM cache. Queries read activeSession
 * into a local and fall back to fixed defaults when nothing is loaded. Commands first return early
 * with a warning once the player is destroyed, then use requireActiveSession, so misuse emits
 * warnings instead of throwing. loadPlaylist replaces the session through playerComponent, and
 * errors forwarded from the event emitter dispose it again via onError on the main handler.
 * releaseResources tears everything down once and sets destroyed, after which the guarded calls
 * only warn.
 */
package com.bitmovin.player.core.factory;

import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.bitmovin.media3.exoplayer.drm.DrmSession;
import com.bitmovin.media3.exoplayer.util.EventLogger;
import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.casting.RemoteControlApi;
import com.bitmovin.player.api.deficiency.ErrorEvent;
import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.deficiency.exception.EmptyPlaylistException;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.EventEmitter;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.plugin.DefaultExtensionPoint;
import com.bitmovin.player.base.internal.plugin.ExtensionPoint;
import com.bitmovin.player.base.internal.plugin.Plugin;
import com.bitmovin.player.core.actions.PlaybackEngine;
import com.bitmovin.player.core.actions.PlayerAction2;
import com.bitmovin.player.core.actions.PlayerStore2;
import com.bitmovin.player.core.ads.AdViewContainer;
import com.bitmovin.player.core.cast.CastListenerRegistration;
import com.bitmovin.player.core.cast.CastSessionStore;
import com.bitmovin.player.core.cast.CastStateSource;
import com.bitmovin.player.core.clock.SyncClock;
import com.bitmovin.player.core.connection.ConnectionState;
import com.bitmovin.player.core.connection.ConnectionStateKt;
import com.bitmovin.player.core.deficiency.DeficiencyLogger;
import com.bitmovin.player.core.deficiency.DeficiencyService;
import com.bitmovin.player.core.di.PlayerProvider;
import com.bitmovin.player.core.di.PlaylistComponent;
import com.bitmovin.player.core.drm.CachedDrmSessionManager;
import com.bitmovin.player.core.drm.DrmSessionManagerCache;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.error.PlaylistErrors;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.internal.InternalEventEmitter;
import com.bitmovin.player.core.internal.PlayerExtensionPoint;
import com.bitmovin.player.core.lifecycle.LifecycleComponent;
import com.bitmovin.player.core.lowlatency.EmptyLowLatencyApi;
import com.bitmovin.player.core.playback.PlayerApi;
import com.bitmovin.player.core.playback.PlayerSetup;
import com.bitmovin.player.core.playback.PlayerSource;
import com.bitmovin.player.core.playback.VolumeController;
import com.bitmovin.player.core.playlist.EmptyPlaylistApi;
import com.bitmovin.player.core.subtitle3.SubtitleDefaults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import util.StdlibUtils;

public final class PlayerImpl implements Player, ExtensionPoint, PlayerExtensionPoint {
    /**
     * Not set by the constructor, but loadPlaylist dereferences it, so it must be assigned before
     * the first load; a null here makes the load throw to the caller.
     */
    public PlayerProvider playerComponent;
    /**
     * The loaded session, or null before any load and after unload, an error or destroy. Readers
     * copy it into a local once and check that copy for null.
     */
    public PlayerApi activeSession;
    /**
     * Set only by releaseResources and never reset, so destruction is one-way.
     */
    public boolean destroyed;
    /**
     * Returned by getConfig only after destroy; before that the live config comes from
     * configService.
     */
    public final PlayerConfig config;
    public final Handler mainHandler;
    public final EventEmitter2 eventEmitter;
    public final PlayerStore2 store;
    public final PlayerSetup configService;
    public final DeficiencyService deficiencyService;
    /**
     * Optional: when present it is started in the constructor and disposed in releaseResources.
     */
    public final LifecycleComponent disposable;
    public final BufferApi bufferApi;
    public final PlayerEngine exoPlayer;
    public final SyncClock clockSynchronizationService;
    public final VolumeController localVolumeProcessingService;
    public final DrmSessionManagerCache drmSessionManagerCache;
    public final VrApi vrApi;
    public final AdViewContainer adViewGroupHolder;
    /**
     * Not final because releaseResources sets it to null after disposing it.
     */
    public CastSessionStore playerSession;
    /**
     * Null when casting is not configured; castVideo and castStop then emit a
     * FeatureContextuallyUnsupported warning, and isCastAvailable and isCasting return false.
     */
    public final CastStateSource remoteControlApi;
    public final CastListenerRegistration pipelineHolder;
    public final DefaultExtensionPoint extensionPoint;

    public PlayerImpl(PlayerConfig playerConfig, Handler mainHandler, EventEmitter2 eventEmitter, PlayerStore2 store,
            PlayerSetup configService, DeficiencyService deficiencyService, LifecycleComponent disposable,
            BufferApi limitedBufferApi, PlayerEngine exoPlayer,
            SyncClock clockSynchronizationService, VolumeController localVolumeProcessingService,
            DrmSessionManagerCache drmSessionManagerCache, VrApi vrApi,
            EmptyPlaylistApi emptyPlaylistApi, EmptyLowLatencyApi emptyLowLatencyApi,
            AdViewContainer adViewGroupHolder, CastSessionStore playerSession, CastStateSource remoteControlApi,
            CastListenerRegistration pipelineHolder) {
        this.config = playerConfig;
        this.mainHandler = mainHandler;
        this.eventEmitter = eventEmitter;
        this.store = store;
        this.configService = configService;
        this.deficiencyService = deficiencyService;
        this.disposable = disposable;
        this.bufferApi = limitedBufferApi;
        this.exoPlayer = exoPlayer;
        this.clockSynchronizationService = clockSynchronizationService;
        this.localVolumeProcessingService = localVolumeProcessingService;
        this.drmSessionManagerCache = drmSessionManagerCache;
        this.vrApi = vrApi;
        this.adViewGroupHolder = adViewGroupHolder;
        this.playerSession = playerSession;
        this.remoteControlApi = remoteControlApi;
        this.pipelineHolder = pipelineHolder;
        // Each player has its own plugin registry; getPlugin, getPluginOrThrow and addPlugin only
        // delegate to it.
        this.extensionPoint = new DefaultExtensionPoint();
        // Both error forwarders are registered through the internal on method, unlike listeners
        // added through the public on, which go through onExternal. Player errors and source
        // errors take the same path into onError.
        PlayerErrorForwarder playerErrorForwarder = new PlayerErrorForwarder(this);
        eventEmitter.on(Reflection.getOrCreateKotlinClass(PlayerEvent.Error.class), playerErrorForwarder);
        SourceErrorForwarder sourceErrorForwarder = new SourceErrorForwarder(this);
        eventEmitter.on(Reflection.getOrCreateKotlinClass(SourceEvent.Error.class), sourceErrorForwarder);
        // The lifecycle component is started only when present, matching the null check on dispose
        // in releaseResources.
        if (disposable != null) {
            disposable.start();
        }
        // With debug logging enabled in the tweaks config, engine analytics are logged under the
        // tag ExoPlayerLog.
        if (playerConfig.tweaksConfig.enableExoPlayerDebugLogging) {
            exoPlayer.addAnalyticsListener(new EventLogger("ExoPlayerLog"));
        }
    }

    @Override
    public final <E extends Event> void off(Function1<? super E, Unit> action) {
        // checkNotDestroyed returns true when the player IS destroyed, so true means stop; every
        // guarded method follows this pattern.
        if (checkNotDestroyed("off")) {
            return;
        }
        eventEmitter.off(action);
    }

    @Override
    public final void setMaxSelectableVideoBitrate(int bitrate) {
        if (checkNotDestroyed("setMaxSelectableVideoBitrate")) {
            return;
        }
        // requireActiveSession has already emitted the not-initialized deficiency when it returns
        // null, so callers only need to return.
        PlayerApi session = requireActiveSession("setMaxSelectableVideoBitrate");
        if (session == null) {
            return;
        }
        session.setMaxSelectableVideoBitrate(bitrate);
    }

    @Override
    public final List<SubtitleTrack> getAvailableSubtitles() {
        PlayerApi session = this.activeSession;
        if (session != null) {
            Source source = session.getSource();
            if (source != null) {
                List list = source.getAvailableSubtitleTracks();
                if (list != null) {
                    // The "off" track always comes first
                    return yk.p_2.W(StdlibUtils.listOf(SubtitleDefaults.OFF_SUBTITLE_TRACK), list);
                }
            }
        }
        // With no session, no source or no track list, the result is empty and does not contain
        // the off track that the non-empty path adds.
        List empty = EmptyList.INSTANCE;
        return empty;
    }

    @Override
    public final void unload() {
        if (checkNotDestroyed("unload")) {
            return;
        }
        PlayerApi session = requireActiveSession("unload");
        if (session == null) {
            return;
        }
        // The session is unloaded and then disposed, leaving activeSession null, so later session
        // commands warn that the player is not initialized until the next load.
        session.unload();
        disposeActiveSession();
    }

    @Override
    public final void setSurface(Surface surface) {
        if (checkNotDestroyed("setSurface")) {
            return;
        }
        // The surface goes straight to the engine, so it can be set before any load and survives
        // session changes.
        exoPlayer.setVideoSurface(surface);
    }

    @Override
    public final void setSurface(SurfaceHolder holder) {
        if (checkNotDestroyed("setSurface")) {
            return;
        }
        exoPlayer.setVideoSurfaceHolder(holder);
    }

    @Override
    public final boolean isMuted() {
        // Only a Connected cast state reads the remote volume; Connecting or Disconnected read the
        // local volume.
        return store.getState().remoteConnection.getValue() == ConnectionState.Connected
                ? store.getState().remoteVolume.getValue().isMuted
                : store.getState().localVolume.getValue().isMuted;
    }

    @Override
    public final void destroy() {
        if (checkNotDestroyed("destroy")) {
            return;
        }
        // The destroyed check here makes a second destroy warn; releaseResources keeps its own
        // guard for callers that reach it directly.
        releaseResources();
    }

    @Override
    public final <E extends Event> void off(KClass<E> eventClass, Function1<? super E, Unit> action) {
        if (checkNotDestroyed("off")) {
            return;
        }
        eventEmitter.off(eventClass, action);
    }

    @Override
    public final void castStop() {
        if (checkNotDestroyed("castStop")) {
            return;
        }
        RemoteControlApi remoteControl = remoteControlApi;
        if (remoteControl == null) {
            eventEmitter.emit(new PlayerEvent.Warning(PlayerWarningCode.FeatureContextuallyUnsupported,
                    "Casting is not supported as it is not configured."));
            return;
        }
        remoteControl.castStop();
    }

    @Override
    public final void setAdViewGroup(ViewGroup viewGroup) {
        if (checkNotDestroyed("setAdViewGroup")) {
            return;
        }
        AdViewContainer container = adViewGroupHolder;
        if (container != null) {
            // Assigns the container's delegated property through its property metadata; without an
            // ad container the view group is silently ignored.
            container.viewGroupDelegate.setValue(container, AdViewContainer.PROPERTIES[0], viewGroup);
        }
    }

    @Override
    public final double getDuration() {
        PlayerApi session = this.activeSession;
        Double duration;
        // While an ad plays the ad duration wins over the source duration; otherwise the source
        // supplies it.
        if (session != null && session.isAd()) {
            PlayerApi current = this.activeSession;
            if (current != null) {
                duration = current.getAdDuration();
            } else {
                duration = null;
            }
        } else {
            PlayerApi current = this.activeSession;
            if (current != null) {
                Source source = current.getSource();
                if (source != null) {
                    duration = source.getDuration();
                } else {
                    duration = null;
                }
            } else {
                duration = null;
            }
        }
        // Any missing link yields -1.0; for example with no session loaded getDuration() returns
        // -1.0 rather than 0.
        return duration != null ? duration.doubleValue() : -1.0;
    }

    @Override
    public final SubtitleTrack getSubtitle() {
        PlayerApi session = this.activeSession;
        if (session == null) {
            return null;
        }
        Source source = session.getSource();
        SubtitleTrack track;
        if (source != null) {
            track = source.getSelectedSubtitleTrack();
            if (track != null) {
                return track;
            }
        }
        // A session without a selected track reports the off track, while no session at all
        // returns null.
        track = SubtitleDefaults.OFF_SUBTITLE_TRACK;
        return track;
    }

    @Override
    public final int getVolume() {
        PlaybackEngine state = store.getState();
        // Chooses the remote or local volume state by the same Connected rule as isMuted, then
        // reads its value.
        return (state.remoteConnection.getValue() == ConnectionState.Connected ? state.remoteVolume : state.localVolume)
                .getValue().value;
    }

    @Override
    public final void skipAd() {
        if (checkNotDestroyed("skipAd")) {
            return;
        }
        PlayerApi session = requireActiveSession("skipAd");
        if (session == null) {
            return;
        }
        session.skipAd();
    }

    @Override
    public final void scheduleAd(AdItem adItem) {
        if (checkNotDestroyed("scheduleAd")) {
            return;
        }
        PlayerApi session = requireActiveSession("scheduleAd");
        if (session == null) {
            return;
        }
        session.scheduleAd(adItem);
    }

    @Override
    public final <E extends Event> void on(KClass<E> eventClass, Function1<? super E, Unit> action) {
        if (checkNotDestroyed("on")) {
            return;
        }
        // Public listeners are registered through onExternal; the constructor's internal
        // forwarders use on instead.
        eventEmitter.onExternal(eventClass, action);
    }

    /**
     * Returns the session, possibly null; on null it also logs a not-initialized deficiency
     * through the event emitter, naming methodName.
     */
    public final PlayerApi requireActiveSession(String methodName) {
        PlayerApi session = this.activeSession;
        if (session == null) {
            DeficiencyLogger.logNotInitialized(eventEmitter, methodName);
        }
        return session;
    }

    @Override
    public final void castVideo() {
        if (checkNotDestroyed("castVideo")) {
            return;
        }
        RemoteControlApi remoteControl = remoteControlApi;
        if (remoteControl == null) {
            eventEmitter.emit(new PlayerEvent.Warning(PlayerWarningCode.FeatureContextuallyUnsupported,
                    "Casting is not supported as it is not configured."));
            return;
        }
        remoteControl.castVideo();
    }

    /**
     * Returns true and emits a warning if the player was already destroyed.
     */
    public final boolean checkNotDestroyed(String methodName) {
        if (destroyed) {
            EventEmitter2 emitter = eventEmitter;
            // For methodName "play" the warning reads "The player was destroyed and must not be
            // used any more, therefore play has no effect."
            String message = String.format(
                    "The player was destroyed and must not be used any more, therefore %s has no effect.",
                    Arrays.copyOf(new Object[]{methodName}, 1));
            PlayerFactoryKt.emitWarning(emitter, message);
            return true;
        }
        return false;
    }

    @Override
    public final void mute() {
        if (checkNotDestroyed("mute")) {
            return;
        }
        // Mute goes to the remote volume only while Connected; during Connecting it mutes locally.
        if (store.getState().remoteConnection.getValue() == ConnectionState.Connected) {
            store.dispatch(PlayerAction2.MuteRemoteVolume.INSTANCE);
        } else {
            store.dispatch(PlayerAction2.MuteLocalVolume.INSTANCE);
        }
    }

    public final void releaseResources() {
        // Only perform cleanup the first time we are destroyed
        if (destroyed) {
            return;
        }
        // The flag is set before any teardown, so calls made while disposing are rejected by the
        // guards and a re-entrant release returns at once.
        destroyed = true;
        // The store and listeners are told about destruction before the session and services are
        // disposed, while listeners are still registered.
        store.dispatch(PlayerAction2.Destroy.INSTANCE);
        eventEmitter.emit(new PlayerEvent.Destroy());
        disposeActiveSession();
        Disposable lifecycle = disposable;
        if (lifecycle != null) {
            lifecycle.dispose();
        }
        clockSynchronizationService.dispose();
        localVolumeProcessingService.dispose();
        CastSessionStore session = playerSession;
        if (session != null) {
            session.dispose();
        }
        // Cleared so the released cast session cannot be reached again.
        playerSession = null;
        CastListenerRegistration registration = pipelineHolder;
        if (registration != null) {
            registration.dispose();
        }
        // For every cached DRM manager, each of its sessions is handled, the session list is
        // cleared and the manager released; the map is emptied afterwards so nothing cached
        // survives.
        LinkedHashMap<?, CachedDrmSessionManager> sessionManagers = drmSessionManagerCache.sessionManagers;
        for (CachedDrmSessionManager manager : sessionManagers.values()) {
            ArrayList<DrmSession> sessions = manager.sessions;
            for (DrmSession drmSession : sessions) {
                drmSession.h(null);
            }
            sessions.clear();
            manager.release();
        }
        sessionManagers.clear();
        // The engine is released last, after the session and DRM managers.
        exoPlayer.release();
    }

    public final void loadPlaylist(PlaylistConfig config) {
        // Every throwable from this method, including EmptyPlaylistException and unknown load
        // errors, is caught here and rethrown unchanged by sneakyThrow, so checked exceptions
        // reach the caller unwrapped.
        try {
            if (checkNotDestroyed("load")) {
                return;
            }
            // An empty playlist is rejected before the current session is touched, so that failed
            // load leaves the existing session in place.
            if (config.getSources().isEmpty()) {
                throw new EmptyPlaylistException();
            }
            // The old session is disposed before the new one is built, so two sessions never exist
            // at once.
            disposeActiveSession();
            configService.setPlaylistOptions(config.getOptions());
            Object result;
            try {
                PlaylistComponent component = this.playerComponent.playlistComponentFactory().create(config);
                component.getPlayer().load(component);
                // Assigned only after load returns; if creation or load throws, the field stays
                // null from the dispose above.
                this.activeSession = component.getPlayerApi();
                result = Unit.INSTANCE;
            } catch (Throwable throwable) {
                result = StdlibUtils.createFailure(throwable);
            }
            Throwable error = xk.h_2.a(result);
            if (error != null) {
                // Known player and source errors are reported as events, anything else is rethrown
                if (!(error instanceof PlaylistErrors.PlayerError)) {
                    if (!(error instanceof PlaylistErrors.SourceError)) {
                        throw error;
                    }
                    PlaylistErrors.SourceError sourceError = (PlaylistErrors.SourceError) error;
                    PlayerSource failedSource = null;
                    // The failing source is found by comparing its id with the error's sourceId;
                    // the first match wins.
                    for (PlayerSource source : PlayerFactoryKt.toInternalSources(config)) {
                        if (Intrinsics.areEqual(source.getId(), sourceError.sourceId)) {
                            failedSource = source;
                            break;
                        }
                    }
                    // If no source in the playlist has that id, the source error is not emitted
                    // anywhere.
                    if (failedSource != null) {
                        InternalEventEmitter emitter = failedSource.getEventEmitter();
                        if (emitter != null) {
                            emitter.emit(sourceError.event);
                        }
                    }
                } else {
                    // Player errors go to the deficiency service instead of a source's emitter.
                    deficiencyService.handleError(((PlaylistErrors.PlayerError) error).error);
                }
                // The failure is rebuilt from the error once it has been reported, so the success
                // block below is skipped.
                result = StdlibUtils.createFailure(error);
            }
            // result is a Failure here whenever the load failed, so this block runs only after a
            // successful load.
            if (!(result instanceof Result.Failure)) {
                eventEmitter.emit(new PlayerEvent.Active());
                // Autoplay runs only when not casting: with autoplay enabled, a Disconnected state
                // starts playback, while Connecting or Connected leaves it paused.
                if (!ConnectionStateKt.isConnectedOrConnecting(store.getState().remoteConnection.getValue())
                        && configService.getPlayerConfig().getPlaybackConfig().isAutoplayEnabled()) {
                    PlayerApi session = this.activeSession;
                    if (session != null) {
                        session.play();
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only satisfies the compiler's flow checks.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onResume() {
        if (checkNotDestroyed("onResume")) {
            return;
        }
        // Returning to the foreground resumes only an active ad; normal content stays in whatever
        // state it had.
        store.dispatch(new PlayerAction2.SetAppInBackground(false));
        PlayerApi session = this.activeSession;
        if (session != null && session.isAd()) {
            PlayerApi current = this.activeSession;
            if (current != null) {
                current.play();
            }
        }
    }

    @Override
    public final void onStart() {
        if (checkNotDestroyed("onStart")) {
            return;
        }
        // onStart only clears the background flag; unlike onResume it never starts playback.
        store.dispatch(new PlayerAction2.SetAppInBackground(false));
    }

    @Override
    public final void onStop() {
        if (checkNotDestroyed("onStop")) {
            return;
        }
        store.dispatch(new PlayerAction2.SetAppInBackground(true));
        boolean disconnected = store.getState().remoteConnection.getValue() == ConnectionState.Disconnected;
        PlayerApi session = this.activeSession;
        // Pause when playing while not casting, or while an ad is active
        if (!(session != null && session.isPlaying()) || !disconnected) {
            // Example: content playing while Connected to cast is not paused; the same content
            // while Disconnected is paused; an ad is paused in either case.
            PlayerApi current = this.activeSession;
            if (!(current != null && current.isAd())) {
                return;
            }
        }
        PlayerApi current = this.activeSession;
        if (current != null) {
            current.pause();
        }
    }

    /**
     * Handles a player or source error on the main thread (the error forwarders post it here): an
     * error is fatal to the loaded playlist, so its session is disposed and playback stops; later
     * calls warn that the player is not initialized until the next load.
     */
    public final void onError(ErrorEvent event) {
        // Errors arriving after destroy are ignored because the session is already gone.
        if (destroyed) {
            return;
        }
        disposeActiveSession();
    }

    public final void disposeActiveSession() {
        // The field is cleared before dispose runs, so code reached during dispose already sees no
        // active session and a second call does nothing.
        Disposable oldSession = this.activeSession;
        this.activeSession = null;
        if (oldSession != null) {
            oldSession.dispose();
        }
    }

    @Override
    public final void pause() {
        if (checkNotDestroyed("pause")) {
            return;
        }
        PlayerApi session = requireActiveSession("pause");
        if (session == null) {
            return;
        }
        session.pause();
    }

    @Override
    public final void play() {
        if (checkNotDestroyed("play")) {
            return;
        }
        PlayerApi session = requireActiveSession("play");
        if (session == null) {
            return;
        }
        session.play();
    }

    @Override
    public final void setVideoQuality(String qualityId) {
        if (checkNotDestroyed("setVideoQuality")) {
            return;
        }
        PlayerApi session = requireActiveSession("setVideoQuality");
        if (session == null) {
            return;
        }
        // Video quality is set on the session's source rather than on the session itself;
        // setAudioQuality, setAudio and setSubtitle do the same.
        session.getSource().setVideoQuality(qualityId);
    }

    @Override
    public final void setAudioQuality(String qualityId) {
        if (checkNotDestroyed("setAudioQuality")) {
            return;
        }
        PlayerApi session = requireActiveSession("setAudioQuality");
        if (session == null) {
            return;
        }
        session.getSource().setAudioQuality(qualityId);
    }

    @Override
    public final void seek(double time) {
        if (checkNotDestroyed("seek")) {
            return;
        }
        PlayerApi session = requireActiveSession("seek");
        if (session == null) {
            return;
        }
        // Checks run in order: destroyed, no session, active ad, live source; only VoD content
        // outside ads is seeked.
        if (isAd()) {
            PlayerFactoryKt.emitWarning(eventEmitter, "Seeking is not allowed during an active ad.");
            return;
        }
        if (isLive()) {
            InternalEventEmitter emitter = eventEmitter;
            emitter.emit(new PlayerEvent.Warning(PlayerWarningCode.IncorrectApiUsage,
                    "Seeking is only allowed in VoD sources."));
            return;
        }
        // Negative times are clamped, so seek(-5.0) seeks to 0.0, while larger times pass through
        // unchanged.
        session.seek(time < 0.0 ? 0.0 : time);
    }

    @Override
    public final void setAudio(String trackId) {
        if (checkNotDestroyed("setAudio")) {
            return;
        }
        PlayerApi session = requireActiveSession("setAudio");
        if (session == null) {
            return;
        }
        session.getSource().setAudioTrack(trackId);
    }

    @Override
    public final void setSubtitle(String trackId) {
        if (checkNotDestroyed("setSubtitle")) {
            return;
        }
        PlayerApi session = requireActiveSession("setSubtitle");
        if (session == null) {
            return;
        }
        // The off track's id maps to null, which clears the selection; any other id is passed on
        // as given.
        session.getSource().setSubtitleTrack(Intrinsics.areEqual(trackId, SubtitleDefaults.OFF_SUBTITLE_TRACK.getId()) ? null : trackId);
    }

    @Override
    public final void setVolume(int volume) {
        if (checkNotDestroyed("setVolume")) {
            return;
        }
        // Volume is written to remote state only while Connected, so a change during Connecting
        // affects local volume.
        if (store.getState().remoteConnection.getValue() == ConnectionState.Connected) {
            store.dispatch(new PlayerAction2.SetRemoteVolume(volume));
        } else {
            store.dispatch(new PlayerAction2.SetLocalVolume(volume));
        }
    }

    @Override
    public final void timeShift(double offset) {
        if (checkNotDestroyed("timeShift")) {
            return;
        }
        PlayerApi session = requireActiveSession("timeShift");
        if (session == null) {
            return;
        }
        // The mirror of seek: time shifting is rejected for VoD, and seeking is rejected for live.
        if (!isLive()) {
            PlayerFactoryKt.emitWarning(eventEmitter, "Time shifting is only allowed in live sources.");
            return;
        }
        session.timeShift(offset);
    }

    @Override
    public final void unmute() {
        if (checkNotDestroyed("unmute")) {
            return;
        }
        if (store.getState().remoteConnection.getValue() == ConnectionState.Connected) {
            store.dispatch(PlayerAction2.UnmuteRemoteVolume.INSTANCE);
        } else {
            store.dispatch(PlayerAction2.UnmuteLocalVolume.INSTANCE);
        }
    }

    @Override
    public final <T extends Plugin> T getPluginOrThrow(KClass<T> type) {
        return extensionPoint.getPluginOrThrow(type);
    }

    @Override
    public final List<AudioQuality> getAvailableAudioQualities() {
        PlayerApi session = this.activeSession;
        List list;
        if (session != null) {
            Source source = session.getSource();
            if (source != null) {
                list = source.getAvailableAudioQualities();
                if (list != null) {
                    return list;
                }
            }
        }
        list = EmptyList.INSTANCE;
        return list;
    }

    @Override
    public final VrApi getVr() {
        PlayerApi session = this.activeSession;
        VrApi api;
        if (session != null) {
            api = session.getVr();
            if (api != null) {
                return api;
            }
        }
        // A session that returns no VR API, or no session at all, falls back to the player-level
        // VR API from the constructor.
        api = vrApi;
        return api;
    }

    @Override
    public final void load(SourceConfig sourceConfig) {
        // A single source config becomes a one-item playlist, so all load paths share
        // loadPlaylist's checks and error handling.
        loadPlaylist(new PlaylistConfig(StdlibUtils.listOf(Source.Companion.create(sourceConfig))));
    }

    @Override
    public final AudioTrack getAudio() {
        PlayerApi session = this.activeSession;
        if (session != null) {
            Source source = session.getSource();
            if (source != null) {
                return source.getSelectedAudioTrack();
            }
        }
        return null;
    }

    @Override
    public final AudioQuality getPlaybackAudioData() {
        PlayerApi session = this.activeSession;
        if (session != null) {
            Source source = session.getSource();
            if (source != null) {
                return source.getSelectedAudioQuality();
            }
        }
        return null;
    }

    @Override
    public final void load(Source source) {
        loadPlaylist(new PlaylistConfig(StdlibUtils.listOf(source)));
    }

    @Override
    public final <E extends Event> void off(EventListener<? super E> listener) {
        // Uses the interface's default implementation with this player as the emitter.
        EventEmitter.DefaultImpls.off(this, listener);
    }

    @Override
    public final VideoQuality getPlaybackVideoData() {
        PlayerApi session = this.activeSession;
        if (session != null) {
            Source source = session.getSource();
            if (source != null) {
                return source.getSelectedVideoQuality();
            }
        }
        return null;
    }

    @Override
    public final <E extends Event> void on(Class<E> eventClass, EventListener<? super E> listener) {
        EventEmitter.DefaultImpls.on(this, eventClass, listener);
    }

    @Override
    public final <T extends Plugin> T getPlugin(KClass<T> type) {
        return extensionPoint.getPlugin(type);
    }

    @Override
    public final boolean isAd() {
        PlayerApi session = this.activeSession;
        return session != null ? session.isAd() : false;
    }

    @Override
    public final double getCurrentTime() {
        PlayerApi session = this.activeSession;
        return session != null ? session.getCurrentTime() : 0.0;
    }

    @Override
    public final int getDroppedVideoFrames() {
        PlayerApi session = this.activeSession;
        return session != null ? session.getDroppedVideoFrames() : 0;
    }

    @Override
    public final double getMaxTimeShift() {
        PlayerApi session = this.activeSession;
        // Negative infinity marks that no time-shift range exists without a session; getTimeShift
        // uses the same value.
        return session != null ? session.getMaxTimeShift() : Double.NEGATIVE_INFINITY;
    }

    @Override
    public final float getPlaybackSpeed() {
        PlayerApi session = this.activeSession;
        // Without a session the normal speed of 1.0 is reported.
        return session != null ? session.getPlaybackSpeed() : 1.0F;
    }

    @Override
    public final Source getSource() {
        PlayerApi session = this.activeSession;
        return session != null ? session.getSource() : null;
    }

    @Override
    public final double getTimeShift() {
        PlayerApi session = this.activeSession;
        return session != null ? session.getTimeShift() : Double.NEGATIVE_INFINITY;
    }

    @Override
    public final boolean isLive() {
        PlayerApi session = this.activeSession;
        if (session != null) {
            PlayerSource source = session.getSource();
            if (source != null) {
                return source.isLive();
            }
        }
        return false;
    }

    @Override
    public final boolean isPaused() {
        PlayerApi session = this.activeSession;
        return session != null ? session.isPaused() : false;
    }

    @Override
    public final boolean isPlaying() {
        PlayerApi session = this.activeSession;
        return session != null ? session.isPlaying() : false;
    }

    @Override
    public final boolean isStalled() {
        PlayerApi session = this.activeSession;
        return session != null ? session.isStalled() : false;
    }

    @Override
    public final VideoQuality getVideoQuality() {
        PlayerApi session = this.activeSession;
        return session != null ? session.getVideoQuality() : null;
    }

    @Override
    public final BufferApi getBuffer() {
        PlayerApi session = this.activeSession;
        BufferApi api;
        if (session != null) {
            api = session.getBuffer();
            if (api != null) {
                return api;
            }
        }
        // Same fallback as getVr: the constructor's buffer API serves when no session provides
        // one.
        api = bufferApi;
        return api;
    }

    @Override
    public final double getTimeOffset() {
        PlayerApi session = this.activeSession;
        return session != null ? session.getTimeOffset() : 0.0;
    }

    @Override
    public final AudioQuality getAudioQuality() {
        PlayerApi session = this.activeSession;
        return session != null ? session.getAudioQuality() : null;
    }

    /**
     * Intentionally empty: background handling happens in onStop and onResume.
     */
    @Override
    public final void onPause() {}

    @Override
    public final double getPlaybackOffset() {
        PlayerApi session = this.activeSession;
        return session != null ? session.getPlaybackOffset() : 0.0;
    }

    @Override
    public final Thumbnail getThumbnail(double time) {
        PlayerApi session = this.activeSession;
        if (session != null) {
            Source source = session.getSource();
            if (source != null) {
                return source.getThumbnail(time);
            }
        }
        return null;
    }

    @Override
    public final void setPlaybackSpeed(float speed) {
        PlayerApi session = this.activeSession;
        if (session != null) {
            // Without a session the speed is dropped, not stored for a later load.
            session.setPlaybackSpeed(speed);
        }
    }

    @Override
    public final PlayerConfig getConfig() {
        // After destroy the constructor's config is returned instead of querying configService.
        return destroyed ? config : configService.getPlayerConfig();
    }

    @Override
    public final boolean isCastAvailable() {
        // A destroyed player never reports casting as available, even if the remote control could.
        boolean destroyed = this.destroyed;
        boolean available = false;
        if (!destroyed) {
            RemoteControlApi api = remoteControlApi;
            if (api != null && api.isCastAvailable()) {
                available = true;
            }
        }
        return available;
    }

    @Override
    public final boolean isCasting() {
        boolean destroyed = this.destroyed;
        boolean casting = false;
        if (!destroyed) {
            RemoteControlApi api = remoteControlApi;
            if (api != null && api.isCasting()) {
                casting = true;
            }
        }
        return casting;
    }

    @Override
    public final List<VideoQuality> getAvailableVideoQualities() {
        PlayerApi session = this.activeSession;
        List list;
        if (session != null) {
            Source source = session.getSource();
            if (source != null) {
                list = source.getAvailableVideoQualities();
                if (list != null) {
                    return list;
                }
            }
        }
        list = EmptyList.INSTANCE;
        return list;
    }

    @Override
    public final void addPlugin(Plugin plugin) {
        extensionPoint.addPlugin(plugin);
    }

    /**
     * The unchecked cast to the type variable T lets any Throwable, checked ones included, be
     * thrown without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
