package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdQuartile;
import com.bitmovin.player.api.source.SourceConfig;

/**
 * Callbacks of the ad player: its source and playback events, and the ad's own start, quartiles,
 * pause/resume, click, skip and completion. One set that every implementation follows.
 */
public interface AdPlaybackListener {
    void onSourceChanged(SourceConfig sourceConfig);

    void onPlay(double time);

    void onPlaying(double time);

    void onPaused(double time);

    void onTimeChanged(double time, double duration);

    void onAdStarted();

    void onAdQuartile(AdQuartile adQuartile);

    void onAdPaused();

    void onAdResumed();

    void onAdClicked();

    void onAdSkipped();

    void onAdCompleted();

    public static final class AdPlaybackListenerHolder {
    }
}
