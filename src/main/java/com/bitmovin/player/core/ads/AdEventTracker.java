/*
 * Turns ad lifecycle calls into player ad events while keeping a three-step state, so break,
 * start, quartile and finish events come out in order. emitAdStarted opens the break on first use
 * and moves to the playing state, and emitAdFinished returns to the between-ads state. Quartile
 * and finish calls do nothing outside the playing state. The fallback counter lives here, but
 * FallbackAdHandler changes and reads it under this object's lock.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdBreak;
import com.bitmovin.player.api.advertising.AdQuartile;
import com.bitmovin.player.api.advertising.AdSourceType;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.base.internal.logging.InternalLogger;
import com.bitmovin.player.core.cast2.TimeShiftController;
import com.bitmovin.player.core.events.EventEmitter2;

import kotlin.Lazy;

public class AdEventTracker {
    /**
     * Incremented by FallbackAdHandler each time it starts an ad from state 1. While it is zero,
     * that handler forwards no quartiles or finishes.
     */
    public int fallbackAdStartedCount;
    public final EventEmitter2 eventEmitter;
    public final TimeShiftController playbackProvider;
    // 1 = before the ad break, 2 = inside the ad break between ads, 3 = ad playing
    public int state;

    public AdEventTracker(EventEmitter2 eventEmitter2, TimeShiftController timeShiftController) {
        this.eventEmitter = eventEmitter2;
        this.playbackProvider = timeShiftController;
        this.state = 1;
    }

    public final void emitAdStarted(double d, double d2, AdItemHandler adItemHandler) {
        AdBreak adBreak;
        int i = this.state;
        // AdBreakStarted is emitted only when leaving state 1, carrying the handler's break or
        // null, so a second ad in the same break goes straight to state 3.
        if (i == 1) {
            Lazy logger = InternalLogger.logger;
            if (adItemHandler != null) {
                adBreak = adItemHandler.adBreak;
            } else {
                adBreak = null;
            }
            synchronized (this) {
                this.state = 2;
                this.eventEmitter.emit(new PlayerEvent.AdBreakStarted(adBreak));
            }
        }
        this.state = 3;
        // A null handler still moves the state to 3 but emits no AdStarted.
        if (adItemHandler == null) {
            return;
        }
        Double duration = this.playbackProvider.getDuration();
        boolean z = true;
        // A duration of -1 is treated as unknown and becomes 0.0 for the break-time lookup: a
        // duration of 600.0 is passed as 600.0, while -1.0 is passed as 0.0.
        if (duration.doubleValue() != -1.0d) {
            z = false;
        }
        if (!(!z)) {
            duration = null;
        }
        double resolveBreakTime = adItemHandler.resolveBreakTime(duration != null ? duration.doubleValue() : 0.0d);
        String position = adItemHandler.adItem.position;
        this.eventEmitter.emit(new PlayerEvent.AdStarted(AdSourceType.Ima, null, 0, d, resolveBreakTime, position, d2, adItemHandler.ad));
    }

    public final synchronized void emitQuartile(AdQuartile adQuartile) {
        if (this.state != 3) {
            Lazy logger = InternalLogger.logger;
            return;
        }
        this.eventEmitter.emit(new PlayerEvent.AdQuartile(adQuartile));
    }

    public final synchronized void emitAdFinished(AdItemHandler adItemHandler) {
        if (this.state != 3) {
            Lazy logger = InternalLogger.logger;
            return;
        }
        this.state = 2;
        this.eventEmitter.emit(new PlayerEvent.AdFinished(adItemHandler != null ? adItemHandler.ad : null));
    }
}
