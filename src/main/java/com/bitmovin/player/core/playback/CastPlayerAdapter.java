/*
 * Implements the player-control interface for a session on a cast device by forwarding each query
 * and command to injected collaborators. State queries (paused, stalled, playing, current time)
 * read the shared PlaybackStateHolder. Time-shift values, speed, dropped frames, live status,
 * seeking and time shifting go through TimeShiftController and PlaybackController2. Play and pause
 * are applied to the same store through PlaybackStateKt, except that play from Finished reloads
 * the playlist. Ad skipping and scheduling only emit a warning through PlayerWarnings, and
 * duration and mute are answered with fixed values.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.live.LowLatencyApi;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.actions.PlaybackStateKt;
import com.bitmovin.player.core.audioquality.AudioQualityService;
import com.bitmovin.player.core.cast.CafStateConverter;
import com.bitmovin.player.core.cast.CastMessagingBinding;
import com.bitmovin.player.core.cast.CastMessagingService;
import com.bitmovin.player.core.cast.CastSourceHandler;
import com.bitmovin.player.core.cast.CastSourcesMapper2;
import com.bitmovin.player.core.cast.RemoteTrackChangeObserver;
import com.bitmovin.player.core.cast2.LivePlaybackPosition;
import com.bitmovin.player.core.cast2.TimeShiftController;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.factory.PlayerControls;
import com.bitmovin.player.core.playback2.PlayerState2;
import com.bitmovin.player.core.playback2.PlayerStates2;
import com.bitmovin.player.core.quality.VideoQualityProvider;

public final class CastPlayerAdapter implements PlayerControls {
    /**
     * Shared playback state: read by getCurrentTime and getPlayerState, and changed by play and
     * pause.
     */
    public final PlaybackStateHolder store;
    public final gb.b_2 castContext;
    public final CastMessagingService castMessagingService;
    public final EventEmitter2 eventEmitter;
    public final PlayerSetup configService;
    public final TimeShiftController timeService;
    public final LivePlaybackPosition playbackTimeProvider;
    public final PlaybackController2 playbackService;
    public final VideoQualityProvider videoQualityService;
    public final AudioQualityService audioQualityService;
    public final RemoteTrackChangeObserver remoteTrackChangeObserver;
    public final CastMessagingBinding remoteDurationObserver;
    public final CastSourceHandler castSourcesManager;
    public final CastSourcesMapper2 castSourcesMapper;
    public final CafStateConverter cafStateConverter;
    public final LowLatencyApi lowLatencyApi;
    public final VrApi vrApi;

    /**
     * castMessagingBinding is stored as remoteDurationObserver and castSourceHandler as
     * castSourcesManager; every argument is kept exactly as given, with no checks.
     */
    public CastPlayerAdapter(PlaybackStateHolder playerState, gb.b_2 castContext, CastMessagingService castMessagingService, EventEmitter2 eventEmitter, PlayerSetup configService, TimeShiftController timeService, LivePlaybackPosition playbackTimeProvider, PlaybackController2 playbackService, VideoQualityProvider videoQualityService, AudioQualityService audioQualityService, RemoteTrackChangeObserver remoteTrackChangeObserver, CastMessagingBinding castMessagingBinding, LowLatencyApi lowLatencyApi, VrApi vrApi, CastSourceHandler castSourceHandler, CastSourcesMapper2 castSourcesMapper, CafStateConverter cafStateConverter) {
        this.store = playerState;
        this.castContext = castContext;
        this.castMessagingService = castMessagingService;
        this.eventEmitter = eventEmitter;
        this.configService = configService;
        this.timeService = timeService;
        this.playbackTimeProvider = playbackTimeProvider;
        this.playbackService = playbackService;
        this.videoQualityService = videoQualityService;
        this.audioQualityService = audioQualityService;
        this.remoteTrackChangeObserver = remoteTrackChangeObserver;
        this.remoteDurationObserver = castMessagingBinding;
        this.castSourcesManager = castSourceHandler;
        this.castSourcesMapper = castSourcesMapper;
        this.cafStateConverter = cafStateConverter;
        this.lowLatencyApi = lowLatencyApi;
        this.vrApi = vrApi;
    }

    @Override
    public final AudioQuality getAudioQuality() {
        return this.audioQualityService.getSelectedQuality();
    }

    @Override
    public final double getBufferLength() {
        // The buffer length is the latency value from LivePlaybackPosition, and the buffer level
        // below is its live offset.
        return this.playbackTimeProvider.getLatency();
    }

    @Override
    public final double getBufferLevel() {
        return this.playbackTimeProvider.getLiveOffset();
    }

    @Override
    public final double getCurrentTime() {
        // playbackTime exposes an untyped value, so it is read as a Number and widened to double;
        // a value that is not a Number would throw ClassCastException.
        return ((Number) this.store.getPlaybackState().playbackTime.getValue()).doubleValue();
    }

    @Override
    public final Double getDurationOrNull() {
        // Always null: this adapter never reports a duration.
        return null;
    }

    @Override
    public final int getDroppedVideoFrames() {
        return this.playbackService.getDroppedFrames();
    }

    @Override
    public final double getMaxTimeShift() {
        return this.timeService.getMaxTimeShift();
    }

    /**
     * Not part of PlayerControls; isPaused, isStalled, isPlaying and play all branch on this store
     * value.
     */
    public final PlayerState2 getPlayerState() {
        return this.store.getPlaybackState().playback.getValue();
    }

    @Override
    public final float getPlaybackSpeed() {
        return this.playbackService.getPlaybackSpeed();
    }

    @Override
    public final double getTimeShift() {
        return this.timeService.getTimeShift();
    }

    @Override
    public final VideoQuality getVideoQuality() {
        return this.videoQualityService.getSelectedQuality();
    }

    @Override
    public final boolean isLive() {
        return this.playbackService.isLive();
    }

    @Override
    public final boolean isMuted() {
        // Fixed answer: mute state is not tracked here.
        return false;
    }

    @Override
    public final boolean isPaused() {
        // Only the Paused state counts, so Stalled or Finished report false.
        return getPlayerState() == PlayerState2.Paused;
    }

    @Override
    public final boolean isPlaying() {
        return PlayerStates2.isPlaybackActive(getPlayerState());
    }

    @Override
    public final boolean isStalled() {
        return getPlayerState() == PlayerState2.Stalled;
    }

    @Override
    public final void pause() {
        // Pause is applied to the store and announced through the emitter rather than sent through
        // playbackService.
        PlaybackStateKt.pause(this.store, this.eventEmitter, true);
    }

    @Override
    public final void play() {
        // In Finished the playlist is loaded again through playbackService instead of dispatching
        // play; every other state, including Paused and Stalled, goes through
        // PlaybackStateKt.play.
        if (getPlayerState() == PlayerState2.Finished) {
            this.playbackService.loadPlaylist();
        } else {
            PlaybackStateKt.play(this.store, this.eventEmitter);
        }
    }

    @Override
    public final void seek(double d) {
        // Seek and time shift both go to playbackService, not to timeService, which only answers
        // the time-shift queries.
        this.playbackService.seek(d);
    }

    @Override
    public final void timeShift(double d) {
        this.playbackService.timeShift(d);
    }

    @Override
    public final void skipAd() {
        // The call only emits a FeatureContextuallyUnsupported warning and leaves playback
        // untouched; it does not throw.
        PlayerWarnings.emitWarning(this.eventEmitter, "Skipping an ad is not supported while connected to a cast-compatible device.");
    }

    @Override
    public final void scheduleAd(AdItem adItem) {
        // Same as skipAd: the AdItem is neither read nor stored, and only a warning is emitted.
        PlayerWarnings.emitWarning(this.eventEmitter, "Scheduling an ad is not supported while connected to a cast-compatible device.");
    }
}
