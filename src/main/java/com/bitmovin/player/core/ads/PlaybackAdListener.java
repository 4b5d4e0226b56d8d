/*
 * Implements the ad playback listener where only quartile callbacks have an effect: when enabled,
 * each quartile is re-emitted as a PlayerEvent.AdQuartile through the event emitter. Every other
 * callback, including source changes, time updates and ad start, pause or completion, does
 * nothing. enabled starts false and this class never sets it, so quartiles are dropped until
 * outside code turns it on.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.advertising.AdQuartile;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.cast2.TimeShiftController;

public final class PlaybackAdListener implements AdPlaybackListener {
    /**
     * Public and false by default; it gates quartile emission and is read inside the synchronized
     * method.
     */
    public boolean enabled;
    public final Player player;
    public final EventEmitter2 eventEmitter;
    public final TimeShiftController mediaProvider;

    public PlaybackAdListener(Player player, EventEmitter2 eventEmitter, TimeShiftController mediaProvider) {
        this.player = player;
        this.eventEmitter = eventEmitter;
        this.mediaProvider = mediaProvider;
    }

    @Override
    public final void onSourceChanged(SourceConfig sourceConfig) {
    }

    @Override
    public final synchronized void onAdQuartile(AdQuartile quartile) {
        if (!this.enabled) {
            return;
        }
        this.eventEmitter.emit(new PlayerEvent.AdQuartile(quartile));
    }

    @Override
    public final void onPlay(double offset) {
    }

    @Override
    public final void onTimeChanged(double offset, double position) {
    }

    @Override
    public final void onPaused(double offset) {
    }

    @Override
    public final void onAdStarted() {
    }

    @Override
    public final void onAdSkipped() {
    }

    @Override
    public final void onAdPaused() {
    }

    @Override
    public final void onAdResumed() {
    }

    @Override
    public final void onAdCompleted() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onPlaying(double progress) {
    }
}
