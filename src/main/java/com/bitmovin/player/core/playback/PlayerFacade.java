/*
 * Implements PlayerControls by sending each call either to an optional AdvertisingService or to
 * the content playback stack. isAdActive is the switch. While an ad service exists and reports an
 * active ad, time, pause state, play, pause and duration come from the ad service, and seek is
 * ignored. Otherwise, state and time are read from PlaybackStateHolder, play and pause go through
 * PlaybackStateKt, and seek, time shift, speed and liveness go to PlaybackController2. Calling
 * skipAd or scheduleAd without an ad service emits a warning event instead. Construction also
 * applies configuration to the playback controller and to a static on Util.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.media3.common.util.Util;
import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.live.LowLatencyApi;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.actions.PlaybackStateKt;
import com.bitmovin.player.core.ads.AdVolumeSynchronizer;
import com.bitmovin.player.core.ads.AdvertisingService;
import com.bitmovin.player.core.audioquality.AudioQualityService;
import com.bitmovin.player.core.cast2.LivePlaybackPosition;
import com.bitmovin.player.core.cast2.TimeChangedEventEmittingService;
import com.bitmovin.player.core.cast2.TimeShiftController;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.factory.PlayerControls;
import com.bitmovin.player.core.trackselection.AudioTrackRegistry;
import com.bitmovin.player.core.playback2.PlayerState2;
import com.bitmovin.player.core.playback2.PlayerStates2;
import com.bitmovin.player.core.quality.FrameRateService;
import com.bitmovin.player.core.quality.VideoQualityProvider;
import com.bitmovin.player.core.subtitle3.SubtitleDefaults;
import com.bitmovin.player.core.vr.VrController;
import app.bridge2.InteropUtils;

public final class PlayerFacade implements PlayerControls {

    public final PlaybackStateHolder playbackStateHolder;

    public final EventEmitter2 eventEmitter;

    public final PlayerSetup playerSetup;

    public final TimeShiftController timeShiftController;

    public final LivePlaybackPosition livePlaybackPosition;

    public final TimeChangedEventEmittingService timeChangedEventEmittingService;

    public final PlaybackController2 playbackController;

    public final SubtitleDefaults subtitleDefaults;

    public final VideoQualityProvider videoQualityProvider;

    public final AudioQualityService audioQualityService;

    /**
     * May be null. Every ad path here tests it, and isAdActive returns false without it, so all
     * calls then fall through to content playback.
     */
    public final AdvertisingService advertisingService;

    public final AdVolumeSynchronizer adVolumeSynchronizer;

    public final FrameRateService frameRateService;

    public final PlayerErrorHandler playerErrorHandler;

    public final VrController vrController;

    public final AudioTrackRegistry audioTrackRegistry;

    public final PlayerEngine playerEngine;

    public final LowLatencyApi lowLatencyApi;

    public final VrApi vrApi;

    public PlayerFacade(PlaybackStateHolder playbackStateHolder,
        EventEmitter2 eventEmitter2,
        PlayerSetup playerSetup,
        TimeShiftController timeShiftController,
        LivePlaybackPosition livePlaybackPosition,
        TimeChangedEventEmittingService timeChangedEventEmittingService,
        PlaybackController2 playbackController2,
        SubtitleDefaults subtitleDefaults,
        VideoQualityProvider videoQualityProvider,
        AudioQualityService audioQualityService,
        AdvertisingService advertisingService,
        AdVolumeSynchronizer adVolumeSynchronizer,
        FrameRateService frameRateService,
        PlayerErrorHandler playerErrorHandler,
        LowLatencyApi lowLatencyApi,
        VrController vrController,
        VrApi vrApi,
        AudioTrackRegistry audioTrackRegistry,
        PlayerEngine playerEngine) {
        // advertisingService and adVolumeSynchronizer are the only two parameters not checked.
        // Each check reports the label given here, which can differ from the parameter name.
        InteropUtils.checkParameterNotNull(playbackStateHolder, "store");
        InteropUtils.checkParameterNotNull(eventEmitter2, "eventEmitter");
        InteropUtils.checkParameterNotNull(playerSetup, "configService");
        InteropUtils.checkParameterNotNull(timeShiftController, "timeService");
        InteropUtils.checkParameterNotNull(livePlaybackPosition, "playbackTimeProvider");
        InteropUtils.checkParameterNotNull(timeChangedEventEmittingService, "timeChangedEventEmittingService");
        InteropUtils.checkParameterNotNull(playbackController2, "playbackService");
        InteropUtils.checkParameterNotNull(subtitleDefaults, "subtitleService");
        InteropUtils.checkParameterNotNull(videoQualityProvider, "videoQualityService");
        InteropUtils.checkParameterNotNull(audioQualityService, "audioQualityService");
        InteropUtils.checkParameterNotNull(frameRateService, "frameRateService");
        InteropUtils.checkParameterNotNull(playerErrorHandler, "exoPlayerErrorTranslator");
        InteropUtils.checkParameterNotNull(lowLatencyApi, "lowLatencyApi");
        InteropUtils.checkParameterNotNull(vrController, "vrService");
        InteropUtils.checkParameterNotNull(vrApi, "vrApi");
        InteropUtils.checkParameterNotNull(audioTrackRegistry, "trackSelector");
        InteropUtils.checkParameterNotNull(playerEngine, "exoPlayer");
        this.playbackStateHolder = playbackStateHolder;
        this.eventEmitter = eventEmitter2;
        this.playerSetup = playerSetup;
        this.timeShiftController = timeShiftController;
        this.livePlaybackPosition = livePlaybackPosition;
        this.timeChangedEventEmittingService = timeChangedEventEmittingService;
        this.playbackController = playbackController2;
        this.subtitleDefaults = subtitleDefaults;
        this.videoQualityProvider = videoQualityProvider;
        this.audioQualityService = audioQualityService;
        this.advertisingService = advertisingService;
        this.adVolumeSynchronizer = adVolumeSynchronizer;
        this.frameRateService = frameRateService;
        this.playerErrorHandler = playerErrorHandler;
        this.vrController = vrController;
        this.audioTrackRegistry = audioTrackRegistry;
        this.playerEngine = playerEngine;
        this.lowLatencyApi = lowLatencyApi;
        this.vrApi = vrApi;

        // Construction has a side effect: the configured seek mode is pushed into the playback
        // controller before any seek call can reach it.
        playbackController2.setSeekMode(playerSetup.getPlayerConfig().L.P);
        // Writes a static field on Util that every instance in the process shares. Constructing a
        // second facade overwrites the value set by the first.
        Util.l = playerSetup.getPlayerConfig().S.L;
    }

    /**
     * Reads the current value of the playback state in the holder. isStalled, isPaused, isPlaying
     * and play all branch on this value.
     */
    public final PlayerState2 getPlaybackState() {
        return this.playbackStateHolder.getPlaybackState().playback.getValue();
    }

    @Override
    public double getCurrentTime() {
        // During an ad, the ad's own position is reported, not the content position. Otherwise the
        // content playback time is read from the state holder and unboxed.
        return isAdActive()
            ? this.advertisingService != null ? this.advertisingService.getCurrentTime() : 0.0d
                : this.playbackStateHolder.getPlaybackState().playbackTime.getValue().doubleValue();
    }

    @Override
    public double getBufferLevel() {
        // Returns the live offset from livePlaybackPosition unchanged; nothing is computed here.
        return this.livePlaybackPosition.getLiveOffset();
    }

    @Override
    public double getBufferLength() {
        // Returns livePlaybackPosition's latency value as it is.
        return this.livePlaybackPosition.getLatency();
    }

    /**
     * The local output's mute state, as the player-wide state holds it.
     */
    @Override
    public boolean isMuted() {
        return this.playbackStateHolder.getActionStore().localVolume.getValue().isMuted;
    }

    @Override
    public boolean isStalled() {
        // Only the Stalled state counts. This check is not routed to the ad service, even while an
        // ad is active.
        return getPlaybackState() == PlayerState2.Stalled;
    }

    @Override
    public void skipAd() {
        AdvertisingService advertisingService = this.advertisingService;
        if (advertisingService != null) {
            advertisingService.skip();
            return;
        }
        // Without an ad service the call does not throw. Instead it emits a
        // FeatureContextuallyUnsupported warning, so listeners learn the request was ignored.
        EventEmitter2 eventEmitter2 = this.eventEmitter;
        PlayerWarningCode playerWarningCode = PlayerWarningCode.FeatureContextuallyUnsupported;
        eventEmitter2.emit(new PlayerEvent.Warning(playerWarningCode, "Skipping an ad is not supported as the interactive media ads SDK dependency is not available."));
    }

    @Override
    public void scheduleAd(AdItem adItem) {
        // Checked before the ad-service test, so a null item is rejected even when ads are
        // unavailable.
        InteropUtils.checkParameterNotNull(adItem, "adItem");
        AdvertisingService advertisingService = this.advertisingService;
        if (advertisingService != null) {
            advertisingService.playAdItem(adItem);
            return;
        }
        EventEmitter2 eventEmitter2 = this.eventEmitter;
        PlayerWarningCode playerWarningCode = PlayerWarningCode.FeatureContextuallyUnsupported;
        eventEmitter2.emit(new PlayerEvent.Warning(playerWarningCode, "Scheduling an ad is not supported as the interactive media ads SDK dependency is not available."));
    }

    @Override
    public boolean isPaused() {
        // During an ad, the answer is the ad's own pause state. Otherwise only Paused counts, so
        // Stalled, Finished or any other state reports false.
        if (isAdActive()) {
            AdvertisingService advertisingService = this.advertisingService;
            if (advertisingService != null) {
                return advertisingService.isPaused();
            }
        } else if (getPlaybackState() == PlayerState2.Paused) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPlaying() {
        // During an ad, this is the ad service's own flag. Otherwise PlayerStates2 decides which
        // content states count as active.
        return isAdActive()
            ? this.advertisingService != null ? this.advertisingService.isPlaying() : false
                : PlayerStates2.isPlaybackActive(getPlaybackState());
    }

    @Override
    public VideoQuality getVideoQuality() {
        // Taken from the state holder, not from videoQualityProvider, while audio quality below
        // comes from audioQualityService.
        return this.playbackStateHolder.getPlaybackState().playbackVideoQuality.getValue();
    }

    @Override
    public void pause() {
        // While an ad runs, only the ad is paused; no content pause is requested.
        if (isAdActive()) {
            AdvertisingService advertisingService = this.advertisingService;
            if (advertisingService != null) {
                advertisingService.pause();
                return;
            }
            return;
        }
        // Content pause goes through the shared state helper; every call from here passes the
        // false flag.
        PlaybackStateKt.pause(this.playbackStateHolder, this.eventEmitter, false);
    }

    @Override
    public void play() {
        if (isAdActive()) {
            AdvertisingService advertisingService = this.advertisingService;
            if (advertisingService != null) {
                advertisingService.play();
                return;
            }
            return;
        }
        // Content playback resumes unless an ad is still loading
        AdvertisingService advertisingService2 = this.advertisingService;
        // Content proceeds when there is no ad service or no ad is loading. For example, in the
        // Finished state with no ad loading, play reloads the playlist. In the Paused state it
        // calls the content play helper. If an ad is still loading, play goes to the ad service
        // instead.
        if (advertisingService2 != null ? !advertisingService2.isLoading() : true) {
            if (getPlaybackState() == PlayerState2.Finished) {
                this.playbackController.loadPlaylist();
                return;
            } else {
                PlaybackStateKt.play(this.playbackStateHolder, this.eventEmitter);
                return;
            }
        }
        // Reached only while an ad is loading, so the play request goes to the ad.
        AdvertisingService advertisingService3 = this.advertisingService;
        if (advertisingService3 != null) {
            advertisingService3.play();
        }
    }

    @Override
    public void seek(double v) {
        // During an ad, seeks are dropped silently, with no warning event, unlike skipAd.
        if (isAdActive()) {
            return;
        }
        this.playbackController.seek(v);
    }

    @Override
    public Double getDurationOrNull() {
        // The ad duration is queried whenever an ad service exists but returned only while an ad
        // is active. Content duration is never reported here, so outside ads the result is null.
        AdvertisingService advertisingService = this.advertisingService;
        if (advertisingService != null) {
            Double duration = advertisingService.getDuration();
            double doubleValue = duration.doubleValue();
            if (isAdActive()) {
                return Double.valueOf(doubleValue);
            }
        }
        return null;
    }

    @Override
    public boolean isAdActive() {
        // The gate for every ad branch in this class; it is false when no ad service exists.
        AdvertisingService advertisingService = this.advertisingService;
        if (advertisingService != null) {
            return advertisingService.isActive();
        }
        return false;
    }

    @Override
    public int getDroppedVideoFrames() {
        // Delegated to the playback controller without an ad check.
        return this.playbackController.getDroppedFrames();
    }

    @Override
    public double getMaxTimeShift() {
        return this.timeShiftController.getMaxTimeShift();
    }

    @Override
    public float getPlaybackSpeed() {
        return this.playbackController.getPlaybackSpeed();
    }

    @Override
    public double getTimeShift() {
        return this.timeShiftController.getTimeShift();
    }

    @Override
    public boolean isLive() {
        return this.playbackController.isLive();
    }

    @Override
    public AudioQuality getAudioQuality() {
        return this.audioQualityService.getAudioQuality();
    }

    @Override
    public void timeShift(double v) {
        // Unlike seek, this is not blocked while an ad is active; the value is passed to the
        // playback controller as it is.
        this.playbackController.timeShift(v);
    }
}
