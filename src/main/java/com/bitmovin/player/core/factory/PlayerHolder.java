package com.bitmovin.player.core.factory;

import com.bitmovin.player.api.advertising.AdQuartile;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.core.ads.AdPlaybackListener;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The ad player as the IMA SDK's VideoAdPlayer (the readable form of core/a/g_2): the SDK loads,
 * plays, pauses and stops ad media on the wrapped ad player, and hears back through its callbacks
 * when the ad started, resumed, paused, made progress, ended or failed.
 */
public final class PlayerHolder implements VideoAdPlayer {
    public final PlayerWrapper player;
    /** The SDK's callbacks, each with the ad playback listener that speaks to it. */
    private final Map<VideoAdPlayerCallback, AdPlaybackListener> callbacks = new LinkedHashMap<>();
    /** The ad media last loaded; the callbacks name it. */
    public AdMediaInfo currentMedia;

    public PlayerHolder(PlayerWrapper playerWrapper) {
        this.player = playerWrapper;
        playerWrapper.player.on(PlayerEvent.Error.class, event -> {
            for (VideoAdPlayerCallback callback : callbacks.keySet().toArray(new VideoAdPlayerCallback[0])) {
                callback.onError(currentMedia);
            }
        });
    }

    @Override
    public void addCallback(VideoAdPlayerCallback callback) {
        if (callbacks.containsKey(callback)) {
            return;
        }
        AdPlaybackListener listener = new CallbackListener(callback);
        callbacks.put(callback, listener);
        player.addListener(listener);
    }

    @Override
    public void removeCallback(VideoAdPlayerCallback callback) {
        AdPlaybackListener listener = callbacks.remove(callback);
        if (listener != null) {
            player.removeListener(listener);
        }
    }

    @Override
    public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
        this.currentMedia = adMediaInfo;
        player.load(adMediaInfo.getUrl());
    }

    @Override
    public void playAd(AdMediaInfo adMediaInfo) {
        player.play();
    }

    @Override
    public void pauseAd(AdMediaInfo adMediaInfo) {
        player.pause();
    }

    @Override
    public void stopAd(AdMediaInfo adMediaInfo) {
        player.pause();
        player.unload();
    }

    @Override
    public void release() {
        for (AdPlaybackListener listener : callbacks.values()) {
            player.removeListener(listener);
        }
        callbacks.clear();
    }

    @Override
    public VideoProgressUpdate getAdProgress() {
        double duration = player.getDuration();
        if (currentMedia == null || duration <= 0) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        return new VideoProgressUpdate((long) (player.getCurrentTime() * 1000), (long) (duration * 1000));
    }

    @Override
    public int getVolume() {
        return player.isMuted() ? 0 : player.getVolume();
    }

    /** Turns the ad player's playback callbacks into the SDK's. */
    private final class CallbackListener implements AdPlaybackListener {
        private final VideoAdPlayerCallback callback;

        CallbackListener(VideoAdPlayerCallback callback) {
            this.callback = callback;
        }

        @Override public void onSourceChanged(SourceConfig sourceConfig) { }
        @Override public void onPlay(double time) { }
        @Override public void onPlaying(double time) { }
        @Override public void onPaused(double time) { }
        @Override public void onAdQuartile(AdQuartile adQuartile) { }
        @Override public void onAdClicked() { }

        @Override
        public void onTimeChanged(double time, double duration) {
            if (duration > 0) {
                callback.onAdProgress(currentMedia, new VideoProgressUpdate((long) (time * 1000), (long) (duration * 1000)));
            }
        }

        @Override public void onAdStarted() { callback.onPlay(currentMedia); }
        @Override public void onAdPaused() { callback.onPause(currentMedia); }
        @Override public void onAdResumed() { callback.onResume(currentMedia); }
        @Override public void onAdCompleted() { callback.onEnded(currentMedia); }

        /** The content finished (AdController hands the content's PlaybackFinished on as this). */
        @Override public void onAdSkipped() { callback.onContentComplete(); }
    }
}
