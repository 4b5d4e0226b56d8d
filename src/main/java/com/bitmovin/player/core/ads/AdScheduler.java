/*
 * Keeps a sorted, synchronized list of ad handlers and, driven by player events, decides which ads
 * to preload, forward to a remote receiver or hand to the renderer. The constructor subscribes
 * five adapters to time-changed, play, first-frame, playback-finished and playlist-transition
 * events, and all but the last end in updateSchedule. updateSchedule is the central step: it
 * re-sorts when the duration changes, optionally attaches ads within their preload window, and
 * while playing moves due ads to the renderer. When paused it only records in hasPendingAds
 * whether an ad is due. scheduleAd adds ads and clearSchedule empties the list on playlist
 * transitions.
 */
package com.bitmovin.player.core.ads;

import android.view.ViewGroup;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.advertising.AdSourceType;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.cast2.TimeShiftController;
import com.bitmovin.player.core.connection.ConnectionStateKt;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback2.PlayerStates2;
import ads.ima.callbacks.AdItemDurationComparator;
import ads.ima.callbacks.AdItemStatusListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class AdScheduler implements AdMarker, AdViewHost {
    /**
     * Incremented on each scheduleAd and sent in AdScheduled; clearSchedule does not reset it, so
     * numbering continues across playlist items.
     */
    public int adScheduledCount;
    /**
     * Set only by updateSchedule: reset while playing, and otherwise true when any scheduled ad is
     * due at the stored playback time.
     */
    public boolean hasPendingAds;
    public final PlaybackStateHolder state;
    public final EventEmitter2 eventEmitter;
    public final PlayerConfig config;
    public final TimeShiftController mediaProvider;
    public final AdsController adSchedulerHandler;
    public final AdBreakPlayer adRenderer;
    /**
     * Replaced by reparent; its being null or not decides when non-progressive ads count as due.
     */
    public ViewGroup adContainer;
    public final AdItemHandlerFactory adTracker;
    public final List<AdItemHandler> scheduledAds;
    /**
     * Holds the duration the list was last sorted for in its time field, which updateSchedule
     * compares to detect duration changes.
     */
    public final AdItemDurationComparator scheduleComparator;
    public final CoroutineScope scope;
    public final AdItemStatusListener itemListener;

    public AdScheduler(PlaybackStateHolder state, EventEmitter2 eventEmitter, ScopeProvider scopeProvider, PlayerConfig config, TimeShiftController mediaProvider, AdsController adSchedulerHandler, AdBreakPlayer adRenderer, ViewGroup adContainer, AdItemHandlerFactory adTracker) {
        this.state = state;
        this.eventEmitter = eventEmitter;
        this.config = config;
        this.mediaProvider = mediaProvider;
        this.adSchedulerHandler = adSchedulerHandler;
        this.adRenderer = adRenderer;
        this.adContainer = adContainer;
        this.adTracker = adTracker;
        this.scheduledAds = Collections.synchronizedList(new ArrayList<>());
        // Built with the duration known at construction; updateSchedule updates it once a
        // different, known duration shows up.
        this.scheduleComparator = new AdItemDurationComparator(mediaProvider.getDuration());
        this.scope = scopeProvider.createScope(null);
        this.itemListener = new AdItemStatusListener(this);
        TimeChangedAdapter onTimeChangedAdapter = new TimeChangedAdapter(this);
        // Each adapter keeps this scheduler as its receiver and calls back into it when its event
        // type is emitted.
        eventEmitter.addListener(Reflection.getOrCreateKotlinClass(PlayerEvent.TimeChanged.class), onTimeChangedAdapter);
        PlaybackFinishedAdapter onPlaybackFinishedAdapter = new PlaybackFinishedAdapter(this);
        eventEmitter.addListener(Reflection.getOrCreateKotlinClass(PlayerEvent.PlaybackFinished.class), onPlaybackFinishedAdapter);
        PlayAdapter onPlayAdapter = new PlayAdapter(this);
        eventEmitter.addListener(Reflection.getOrCreateKotlinClass(PlayerEvent.Play.class), onPlayAdapter);
        RenderFirstFrameAdapter onRenderFirstFrameAdapter = new RenderFirstFrameAdapter(this);
        eventEmitter.addListener(Reflection.getOrCreateKotlinClass(PlayerEvent.RenderFirstFrame.class), onRenderFirstFrameAdapter);
        PlaylistTransitionAdapter onPlaylistTransitionAdapter = new PlaylistTransitionAdapter(this);
        eventEmitter.addListener(Reflection.getOrCreateKotlinClass(PlayerEvent.PlaylistTransition.class), onPlaylistTransitionAdapter);
    }

    /**
     * Mask 4 turns ad fetching on while keeping the real playing state, taken from the playback
     * state holder.
     */
    public static final void onRenderFirstFrame(AdScheduler adScheduler) {
        updateSchedule$default(adScheduler, ((Number) adScheduler.state.getPlaybackState().playbackTime.getValue()).doubleValue(), PlayerStates2.isPlaybackActive(adScheduler.state.getPlaybackState().playback.getValue()), 4);
    }

    public final void updateSchedule(double currentTime, boolean playing, boolean fetchAds) {
        Double duration = this.mediaProvider.getDuration();
        // a duration of -1 is treated as unknown
        Double val = duration.doubleValue() != -1.0 ? duration : null;
        // While a remote connection exists, the scheduler never preloads or renders locally; it
        // returns right after the optional forwarding.
        if (ConnectionStateKt.isConnectedOrConnecting(this.state.getActionStore().remoteConnection.getValue())) {
            if (this.config.remoteControlConfig.forwardAdsToRemote) {
                Iterator<AdItemHandler> iterator = this.scheduledAds.iterator();
                while (iterator.hasNext()) {
                    AdItemHandler adItemHandler = iterator.next();
                    // Null entries are skipped; due ads are forwarded and removed so each is
                    // handed to the remote side once.
                    if (adItemHandler == null || !AdItemUtils.isAdDue(adItemHandler, currentTime, val)) {
                        continue;
                    }
                    // The listener is detached before forwarding, so the handler's later state
                    // changes no longer reach this scheduler.
                    adItemHandler.removeStateListener(this.itemListener);
                    this.adTracker.forward(adItemHandler);
                    iterator.remove();
                }
            }
            return;
        }
        if (val != null) {
            double duration2 = val.doubleValue();
            // Re-sorts only when the known duration differs from the one last sorted for, for
            // example 600 changing to 620; an unknown duration keeps the old order.
            if (!(this.scheduleComparator.time == duration2)) {
                this.scheduleComparator.time = duration2;
                Collections.sort(this.scheduledAds, this.scheduleComparator);
            }
        }
        if (fetchAds) {
            for (AdItemHandler adItemHandler : this.scheduledAds) {
                // Only ads not yet loaded are attached; the preload offset moves the attach point
                // earlier, so a break at 30 with preloadOffset 5 is attached from time 25 on.
                if (adItemHandler.state == AdState.NOT_LOADED) {
                    Double nv = adItemHandler.updateBreakTime(val);
                    if (nv != null && currentTime >= nv.doubleValue() - adItemHandler.adItem.preloadOffset) {
                        this.adSchedulerHandler.attach(adItemHandler);
                    }
                }
            }
        }
        if (playing) {
            // Cleared here because due ads are handled directly while playing rather than left
            // pending.
            this.hasPendingAds = false;
            Iterator<AdItemHandler> iterator = this.scheduledAds.iterator();
            while (iterator.hasNext()) {
                AdItemHandler adItemHandler2 = iterator.next();
                if (adItemHandler2 != null) {
                    // non-progressive ads are only due when the container presence matches the ad
                    if (AdItemUtils.isAdDue(adItemHandler2, currentTime, val) && ((AdSourceUtils.getAdSourceType(adItemHandler2) != AdSourceType.Progressive) ? (adItemHandler2.playbackStarted ? this.adContainer != null : this.adContainer == null) : true)) {
                        // Removal happens before the renderer takes the ad, so the next update
                        // cannot attach the same ad again.
                        adItemHandler2.removeStateListener(this.itemListener);
                        iterator.remove();
                        this.adRenderer.attach(adItemHandler2);
                    }
                }
            }
            return;
        }
        // Paused path: the check uses the playback time from the state holder, not the currentTime
        // argument, and an empty schedule gives false.
        List<AdItemHandler> adSchedule = this.scheduledAds;
        Intrinsics.checkNotNullExpressionValue(adSchedule, "adSchedule");
        boolean z = false;
        if (!adSchedule.isEmpty()) {
            for (AdItemHandler it : adSchedule) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (AdItemUtils.isAdDue(it, ((Number) this.state.getPlaybackState().playbackTime.getValue()).doubleValue(), val)) {
                    z = true;
                    break;
                }
            }
        }
        this.hasPendingAds = z;
    }

    /**
     * Inserts the handler, re-sorts, emits AdScheduled with the running count, then runs an update
     * at the current playback time.
     */
    public final void scheduleAd(AdItemHandler scheduledAdItem) {
        Intrinsics.checkNotNullParameter(scheduledAdItem, "scheduledAdItem");
        scheduledAdItem.addStateListener(this.itemListener);
        this.scheduledAds.add(scheduledAdItem);
        Collections.sort(this.scheduledAds, this.scheduleComparator);
        int count = ++this.adScheduledCount;
        this.eventEmitter.emit(new PlayerEvent.AdScheduled(count));
        boolean playing = PlayerStates2.isPlaybackActive(this.state.getPlaybackState().playback.getValue());
        // The playing flag is passed for both playing and fetchAds, so while paused a new ad is
        // neither preloaded nor rendered, only counted toward hasPendingAds.
        updateSchedule(((Number) this.state.getPlaybackState().playbackTime.getValue()).doubleValue(), playing, playing);
    }

    /**
     * Empties the list, calls start on the ads controller, resets the pending flag and emits an
     * info event; removed handlers keep their state listeners.
     */
    public final void clearSchedule() {
        this.scheduledAds.clear();
        this.adSchedulerHandler.start();
        this.hasPendingAds = false;
        this.eventEmitter.emit(new PlayerEvent.Info("Cleared ad schedule"));
    }

    /**
     * Bit 2 forces playing to true and bit 4 turns fetchAds on; mask 6 therefore ignores the
     * passed playing value, while mask 4 keeps it.
     */
    public static void updateSchedule$default(AdScheduler adScheduler, double currentTime, boolean playing, int mask) {
        adScheduler.updateSchedule(currentTime, (mask & 2) != 0 ? true : playing, (mask & 4) != 0);
    }

    @Override
    public final void reparent(ViewGroup oldContainer, ViewGroup newContainer) {
        // The old container is ignored; the new one only takes effect at the next updateSchedule
        // call.
        this.adContainer = newContainer;
    }
}
