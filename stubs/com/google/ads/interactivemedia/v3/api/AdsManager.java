package com.google.ads.interactivemedia.v3.api;

import android.os.Handler;
import android.os.Looper;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in: the IMA SDK's AdsManager (public API). Plays the ads of one loaded VAST break on the
 * app's VideoAdPlayer and answers with the ad events the SDK sends: LOADED on init;
 * AD_BREAK_STARTED, CONTENT_PAUSE_REQUESTED, STARTED, quartiles (read from getAdProgress every
 * 200 ms and from onAdProgress), PAUSED/RESUMED, SKIPPED or COMPLETED per ad; then AD_BREAK_ENDED,
 * CONTENT_RESUME_REQUESTED and ALL_ADS_COMPLETED. A playback error gives an AdErrorEvent (PLAY).
 * Events are sent on the thread that calls start/skip/pause/resume and on the main looper for
 * player callbacks.
 */
public class AdsManager {
    private static final long POLL_MS = 200;
    private static final AdEvent.AdEventType[] QUARTILES = {AdEvent.AdEventType.FIRST_QUARTILE, AdEvent.AdEventType.MIDPOINT,
            AdEvent.AdEventType.THIRD_QUARTILE};
    private final List<Ad> ads;
    private final VideoAdPlayer player;
    private final Object userRequestContext;
    private final List<AdEvent.AdEventListener> eventListeners = new CopyOnWriteArrayList<>();
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Callback callback = new Callback();
    private AdsRenderingSettings renderingSettings;
    private int index = -1;
    private AdMediaInfo currentMedia;
    private int quartilesSent;
    private boolean started;
    private boolean paused;
    private boolean finished;
    private boolean destroyed;

    AdsManager(List<Ad> ads, VideoAdPlayer player, Object userRequestContext) {
        this.ads = ads;
        this.player = player;
        this.userRequestContext = userRequestContext;
    }

    public void addAdEventListener(AdEvent.AdEventListener listener) { eventListeners.add(listener); }
    public void removeAdEventListener(AdEvent.AdEventListener listener) { eventListeners.remove(listener); }
    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) { errorListeners.add(listener); }
    public void removeAdErrorListener(AdErrorEvent.AdErrorListener listener) { errorListeners.remove(listener); }

    public void init() {
        init(null);
    }

    public void init(AdsRenderingSettings settings) {
        this.renderingSettings = settings;
        send(AdEvent.AdEventType.LOADED, ads.isEmpty() ? null : ads.get(0), null);
    }

    public AdsRenderingSettings getAdsRenderingSettings() { return renderingSettings; }

    /** A single VAST break has no ad rules, so there are no cue points. */
    public List<Float> getAdCuePoints() { return Collections.emptyList(); }

    public Ad getCurrentAd() { return index >= 0 && index < ads.size() && !finished ? ads.get(index) : null; }

    public boolean isCustomPlaybackUsed() { return false; }

    public void start() {
        if (started || destroyed) {
            return;
        }
        started = true;
        if (player != null) {
            player.addCallback(callback);
        }
        send(AdEvent.AdEventType.AD_BREAK_STARTED, null, null);
        send(AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED, null, null);
        playNext();
    }

    public void pause() {
        if (currentMedia != null && !paused) {
            player.pauseAd(currentMedia);
        }
    }

    public void resume() {
        if (currentMedia != null && paused) {
            player.playAd(currentMedia);
        }
    }

    /** Skips the current ad only once its skip offset has passed (like the SDK); otherwise does nothing. */
    public void skip() {
        Ad ad = getCurrentAd();
        if (ad == null || currentMedia == null || !ad.isSkippable()) {
            return;
        }
        VideoProgressUpdate progress = player.getAdProgress();
        // Before its progress is known, the ad is at its start.
        double time = progress == null || progress.getCurrentTimeMs() < 0 ? 0 : progress.getCurrentTime();
        if (time < ad.getSkipTimeOffset()) {
            return;
        }
        stopCurrent();
        send(AdEvent.AdEventType.SKIPPED, ad, null);
        playNext();
    }

    /** Drops the rest of the break without playing it. */
    public void discardAdBreak() {
        stopCurrent();
        finishBreak();
    }

    public void destroy() {
        if (destroyed) {
            return;
        }
        stopCurrent();
        destroyed = true;
        finished = true;
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.removeCallback(callback);
        }
        eventListeners.clear();
        errorListeners.clear();
    }

    private void playNext() {
        index++;
        // Non-linear ads and ads without media are passed over; the SDK would show non-linear ads
        // over the content.
        while (index < ads.size() && (ads.get(index).mediaUrl == null || !ads.get(index).isLinear())) {
            index++;
        }
        if (index >= ads.size() || player == null) {
            finishBreak();
            return;
        }
        Ad ad = ads.get(index);
        quartilesSent = 0;
        paused = false;
        currentMedia = new AdMediaInfo(ad.mediaUrl);
        player.loadAd(currentMedia, ad.getAdPodInfo());
        player.playAd(currentMedia);
        handler.postDelayed(this::poll, POLL_MS);
    }

    private void stopCurrent() {
        if (currentMedia != null) {
            AdMediaInfo media = currentMedia;
            currentMedia = null;
            handler.removeCallbacksAndMessages(null);
            player.stopAd(media);
        }
    }

    private void finishBreak() {
        if (finished) {
            return;
        }
        finished = true;
        send(AdEvent.AdEventType.AD_BREAK_ENDED, null, null);
        send(AdEvent.AdEventType.CONTENT_RESUME_REQUESTED, null, null);
        send(AdEvent.AdEventType.ALL_ADS_COMPLETED, null, null);
    }

    private void poll() {
        if (currentMedia == null || destroyed) {
            return;
        }
        progress(player.getAdProgress());
        handler.postDelayed(this::poll, POLL_MS);
    }

    /**
     * Progress yields only quartile events here; the SDK also fires AD_PROGRESS as the ad's time
     * advances.
     */
    private void progress(VideoProgressUpdate update) {
        Ad ad = getCurrentAd();
        if (ad == null || update == null || update.getCurrentTimeMs() < 0) {
            return;
        }
        double duration = update.getDurationMs() > 0 ? update.getDuration() : ad.getDuration();
        if (duration <= 0) {
            return;
        }
        double fraction = update.getCurrentTime() / duration;
        while (quartilesSent < 3 && fraction >= 0.25 * (quartilesSent + 1)) {
            send(QUARTILES[quartilesSent++], ad, null);
        }
    }

    private void send(AdEvent.AdEventType type, Ad ad, Map<String, String> data) {
        if (destroyed) {
            return;
        }
        AdEvent event = new AdEvent(type, ad, data == null ? new HashMap<>() : data);
        for (AdEvent.AdEventListener listener : new ArrayList<>(eventListeners)) {
            listener.onAdEvent(event);
        }
    }

    private final class Callback implements VideoAdPlayer.VideoAdPlayerCallback {
        private boolean isCurrent(AdMediaInfo media) {
            return media != null && media == currentMedia;
        }

        @Override
        public void onAdProgress(AdMediaInfo media, VideoProgressUpdate progress) {
            if (isCurrent(media)) {
                progress(progress);
            }
        }

        /**
         * Buffering sends nothing here, whereas the SDK fires AD_BUFFERING.
         */
        @Override public void onBuffering(AdMediaInfo media) { }
        @Override public void onContentComplete() { }
        @Override public void onLoaded(AdMediaInfo media) { }
        @Override public void onVolumeChanged(AdMediaInfo media, int percentage) { }

        @Override
        public void onPlay(AdMediaInfo media) {
            if (isCurrent(media)) {
                send(AdEvent.AdEventType.STARTED, getCurrentAd(), null);
            }
        }

        @Override
        public void onResume(AdMediaInfo media) {
            if (isCurrent(media) && paused) {
                paused = false;
                send(AdEvent.AdEventType.RESUMED, getCurrentAd(), null);
            }
        }

        @Override
        public void onPause(AdMediaInfo media) {
            if (isCurrent(media) && !paused) {
                paused = true;
                send(AdEvent.AdEventType.PAUSED, getCurrentAd(), null);
            }
        }

        @Override
        public void onEnded(AdMediaInfo media) {
            if (!isCurrent(media)) {
                return;
            }
            Ad ad = getCurrentAd();
            while (quartilesSent < 3) {
                send(QUARTILES[quartilesSent++], ad, null);
            }
            currentMedia = null;
            handler.removeCallbacksAndMessages(null);
            send(AdEvent.AdEventType.COMPLETED, ad, null);
            playNext();
        }

        @Override
        public void onError(AdMediaInfo media) {
            if (!isCurrent(media)) {
                return;
            }
            currentMedia = null;
            handler.removeCallbacksAndMessages(null);
            AdErrorEvent event = new AdErrorEvent(new AdError(AdError.AdErrorType.PLAY, AdError.AdErrorCode.VIDEO_PLAY_ERROR,
                    "The ad media could not be played"), userRequestContext);
            for (AdErrorEvent.AdErrorListener listener : new ArrayList<>(errorListeners)) {
                listener.onAdError(event);
            }
            playNext();
        }
    }
}
