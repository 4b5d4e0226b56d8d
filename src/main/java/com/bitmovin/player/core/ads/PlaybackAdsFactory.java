/*
 * Injection factory that builds an AdController from eleven dependencies. The constructor and the
 * static create only store the providers. Each get() call resolves every provider once and passes
 * the results to a new AdController, so each call returns a new instance.
 */
package com.bitmovin.player.core.ads;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.PlaybackController;
import com.bitmovin.player.core.cast2.TimeShiftController;

import javax.inject.Provider;

public final class PlaybackAdsFactory implements nk.b_2 {
    /**
     * Each field is a javax.inject.Provider whose get() is called anew on every factory get();
     * whether that yields a shared object or a new one depends on how it is bound.
     */
    public final Provider<ScopeProvider> scopeProvider;
    public final Provider<Context> context;
    public final Provider<PlaybackStateHolder> playbackStateHolder;
    public final Provider<TimeShiftController> timeShiftController;
    public final Provider<PlayerConfig> playerConfig;
    public final Provider<InternalAdConfig> internalAdConfig;
    public final Provider<PlaybackController> playbackController;
    public final Provider<EventEmitter2> eventEmitter;
    public final Provider<AdEventSink> adEventSink;
    public final Provider<AdViewContainer> adViewContainer;
    public final Provider<AdItemHandlerFactory> adItemHandlerFactory;

    /**
     * Nothing is resolved here, so a provider that fails shows up only when get() runs.
     */
    public PlaybackAdsFactory(Provider<ScopeProvider> scopeProvider, Provider<Context> context, Provider<PlaybackStateHolder> playbackStateHolder, Provider<TimeShiftController> timeShiftController, Provider<PlayerConfig> playerConfig, Provider<InternalAdConfig> internalAdConfig, Provider<PlaybackController> playbackController, Provider<EventEmitter2> eventEmitter, Provider<AdEventSink> adEventSink, Provider<AdViewContainer> adViewContainer, Provider<AdItemHandlerFactory> adItemHandlerFactory) {
        this.scopeProvider = scopeProvider;
        this.context = context;
        this.playbackStateHolder = playbackStateHolder;
        this.timeShiftController = timeShiftController;
        this.playerConfig = playerConfig;
        this.internalAdConfig = internalAdConfig;
        this.playbackController = playbackController;
        this.eventEmitter = eventEmitter;
        this.adEventSink = adEventSink;
        this.adViewContainer = adViewContainer;
        this.adItemHandlerFactory = adItemHandlerFactory;
    }

    @Override
    public final Object get() {
        // The argument order is not the field order. eventEmitter goes fourth, before
        // playerConfig, and timeShiftController goes after internalAdConfig. Keep this list in
        // step with AdController's constructor when adding or moving a dependency.
        return new AdController(this.scopeProvider.get(), this.context.get(), this.playbackStateHolder.get(), this.eventEmitter.get(), this.playerConfig.get(), this.internalAdConfig.get(), this.timeShiftController.get(), this.playbackController.get(), this.adEventSink.get(), this.adViewContainer.get(), this.adItemHandlerFactory.get());
    }

    /**
     * Same as calling the constructor, with the providers in the same order.
     */
    public static PlaybackAdsFactory create(Provider<ScopeProvider> scopeProvider, Provider<Context> context, Provider<PlaybackStateHolder> playbackStateHolder, Provider<TimeShiftController> timeShiftController, Provider<PlayerConfig> playerConfig, Provider<InternalAdConfig> internalAdConfig, Provider<PlaybackController> playbackController, Provider<EventEmitter2> eventEmitter, Provider<AdEventSink> adEventSink, Provider<AdViewContainer> adViewContainer, Provider<AdItemHandlerFactory> adItemHandlerFactory) {
        return new PlaybackAdsFactory(scopeProvider, context, playbackStateHolder, timeShiftController, playerConfig, internalAdConfig, playbackController, eventEmitter, adEventSink, adViewContainer, adItemHandlerFactory);
    }
}
