/*
 * Bridges playback callbacks from an ad player to the player event bus. Only the paused, play,
 * playing and time-changed callbacks produce events, and each ad-specific callback is an empty
 * method. The playing flag is set by onPlay and cleared by onSourceChanged, and it gates the
 * Playing event so that it can only follow a Play for the current source.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdQuartile;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.core.events.EventEmitter2;

public final class AdEventForwarder implements AdEventSink {
    /**
     * Set only by onPlay and reset only by onSourceChanged; read by onPlaying.
     */
    public boolean playing;
    public final EventEmitter2 eventEmitter;

    public AdEventForwarder(EventEmitter2 eventEmitter) {
        this.eventEmitter = eventEmitter;
    }

    @Override // com.bitmovin.player.core.ads.AdEventSink
    public final void onAdClicked() {
    }

    @Override // com.bitmovin.player.core.ads.AdEventSink
    public final void onAdCompleted() {
    }

    @Override // com.bitmovin.player.core.ads.AdEventSink
    public final void onAdPaused() {
    }

    @Override // com.bitmovin.player.core.ads.AdEventSink
    public final void onAdQuartile(AdQuartile adQuartile) {
    }

    @Override // com.bitmovin.player.core.ads.AdEventSink
    public final void onAdResumed() {
    }

    @Override // com.bitmovin.player.core.ads.AdEventSink
    public final void onAdSkipped() {
    }

    @Override // com.bitmovin.player.core.ads.AdEventSink
    public final void onAdStarted() {
    }

    @Override // com.bitmovin.player.core.ads.AdEventSink
    public final void onPaused(double d) {
        this.eventEmitter.emit(new PlayerEvent.Paused(d));
    }

    @Override // com.bitmovin.player.core.ads.AdEventSink
    public final void onPlay(double d) {
        this.eventEmitter.emit(new PlayerEvent.Play(d));
        this.playing = true;
    }

    @Override // com.bitmovin.player.core.ads.AdEventSink
    public final void onPlaying(double d) {
        // Drops Playing until a Play has been seen since the last source change. After
        // onSourceChanged, onPlaying(4.0) emits nothing, while onPlay(4.0) followed by
        // onPlaying(4.1) emits Play and then Playing.
        if (this.playing) {
            this.eventEmitter.emit(new PlayerEvent.Playing(d));
        }
    }

    @Override // com.bitmovin.player.core.ads.AdEventSink
    public final void onSourceChanged(SourceConfig sourceConfig) {
        this.playing = false;
    }

    @Override // com.bitmovin.player.core.ads.AdEventSink
    public final void onTimeChanged(double d, double d2) {
        // Only the first time value is forwarded; the second argument is ignored.
        this.eventEmitter.emit(new PlayerEvent.TimeChanged(d));
    }
}
