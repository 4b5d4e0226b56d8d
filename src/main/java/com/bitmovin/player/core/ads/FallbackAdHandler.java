/*
 * Reacts to the ad player's start, quartile and completion callbacks for the item last handed in
 * through onAdRemoved, and drives AdEventTracker from them. A start is acted on only while the
 * tracker is still before its break, and that start bumps the tracker's fallback counter. While
 * the counter is zero, quartile and completion callbacks do nothing. Tracker state is read and
 * changed only while holding the tracker's lock.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdQuartile;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.base.internal.logging.InternalLogger;
import com.bitmovin.player.core.factory.PlayerWrapper;

import kotlin.Lazy;

public final class FallbackAdHandler implements AdRemovalListener, AdPlaybackListener {
    /**
     * Set only by onAdRemoved. onSourceChanged updates its source config, and onAdStarted compares
     * it with the ad player's current item.
     */
    public AdItemHandler currentAdRequest;
    public final ImaAdPlayer adManager;
    public final PlayerWrapper durationProvider;
    public final AdEventTracker tracker;

    public FallbackAdHandler(ImaAdPlayer imaAdPlayer, PlayerWrapper playerWrapper, AdEventTracker adEventTracker) {
        this.adManager = imaAdPlayer;
        this.durationProvider = playerWrapper;
        this.tracker = adEventTracker;
    }

    @Override
    public final void onSourceChanged(SourceConfig sourceConfig) {
        AdItemHandler adItemHandler = this.currentAdRequest;
        if (adItemHandler != null) {
            adItemHandler.sourceConfig = sourceConfig;
        }
    }

    @Override
    public final void onAdQuartile(AdQuartile adQuartile) {
        AdEventTracker adEventTracker = this.tracker;
        // Locking the tracker here and then calling its synchronized emitQuartile works because
        // Java monitors are reentrant for the same thread.
        synchronized (adEventTracker) {
            // Quartiles are only reported for ads that were started by this fallback
            if (adEventTracker.fallbackAdStartedCount != 0) {
                Lazy logger = InternalLogger.logger;
                adEventTracker.emitQuartile(adQuartile);
            }
        }
    }

    @Override
    public final void onAdStarted() {
        boolean z;
        AdItemHandler adItemHandler = this.currentAdRequest;
        // Only the IMA ad in progress is answered; another kind of ad on the shared ad player has
        // events of its own.
        if (adItemHandler == null || adItemHandler != this.adManager.currentAdItem) {
            return;
        }
        AdEventTracker adEventTracker = this.tracker;
        double duration = this.durationProvider.getDuration();
        synchronized (adEventTracker) {
            // Only a tracker still in state 1 starts an ad here. In state 2 or 3 the call changes
            // nothing, and the ad player's break flag is left as it was.
            if (adEventTracker.state != 1) {
                z = false;
            } else {
                adEventTracker.fallbackAdStartedCount++;
                InternalLogger.log("increment fallbackAdStarted counter: " + adEventTracker.fallbackAdStartedCount);
                adEventTracker.emitAdStarted(duration, -1.0d, adItemHandler);
                z = true;
            }
        }
        if (z) {
            // Set after the lock is released, and only when this call emitted the start.
            this.adManager.adBreakStarted = true;
        }
    }

    @Override
    public final void onAdCompleted() {
        AdEventTracker adEventTracker = this.tracker;
        AdItemHandler adItemHandler = this.currentAdRequest;
        boolean z;
        synchronized (adEventTracker) {
            if (adEventTracker.fallbackAdStartedCount == 0) {
                z = false;
            } else {
                Lazy logger = InternalLogger.logger;
                adEventTracker.emitAdFinished(adItemHandler);
                z = true;
            }
        }
        if (z) {
            // Called only when a finish was passed to the tracker, even though the tracker itself
            // ignores the finish unless it is in state 3.
            this.adManager.finishCurrentAd();
        }
    }

    @Override
    public final void onPaused(double d) {
    }

    @Override
    public final void onPlaying(double d) {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onTimeChanged(double d, double d2) {
    }

    @Override
    public final void onPlay(double d) {
    }

    @Override
    public final void onAdPaused() {
    }

    @Override
    public final void onAdResumed() {
    }

    @Override
    public final void onAdRemoved(AdItemHandler adItemHandler) {
        // Whatever item is passed, null included, becomes the current one; a null makes
        // onAdStarted return early and onSourceChanged do nothing.
        this.currentAdRequest = adItemHandler;
    }

    @Override
    public final void onAdSkipped() {
    }
}
