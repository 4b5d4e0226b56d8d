package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdQuartile;
import com.bitmovin.player.api.source.SourceConfig;

/**
 * Callbacks covering an ad break from source load, through ads and quartiles, to the break's end.
 */
public interface AdPlaybackListener {
    void onAdBreakStarted(double time);

    void onAdStarted(double time);

    void onSourceLoaded(SourceConfig sourceConfig);

    void onQuartileReached(AdQuartile adQuartile);

    void onAdSkipped();

    void onTimeChanged(double position, double duration);

    void onAdFinished(double time);

    void onAdClicked();

    void onAdBreakFinished();

    void onAdPaused();

    void onAdResumed();

    void onAdLoaded();

    public static final class AdPlaybackListenerHolder {
    }
}
