/*
 * Dagger factory for DefaultBitmovinExoPlayer. It holds one Provider per constructor argument.
 * Each get call pulls a value from every provider and constructs a new engine from them, so no
 * engine is cached here. The static create method builds the factory from the same eight providers
 * in the same order.
 */
package com.bitmovin.player.core.engine;

import android.content.Context;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlayerStore2;
import com.bitmovin.player.core.analytics.ReadingPeriodTrackerAnalyticsCollector;
import com.bitmovin.player.core.bandwidth.BandwidthMeter;
import com.bitmovin.player.core.trackselection.AudioTrackRegistry;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DefaultBitmovinExoPlayerFactory implements Factory {
    public final Provider<AudioTrackRegistry> trackSelectorProvider;
    public final Provider<Context> context;
    public final Provider<PlayerStore2> playerStore;
    public final Provider<ScopeProvider> scopeProvider;
    public final Provider<GatedLoadControl> loadControlProvider;
    public final Provider<ReadingPeriodTrackerAnalyticsCollector> analyticsCollectorProvider;
    public final Provider<BandwidthMeter> bandwidthMeterProvider;
    public final Provider<ExoPlayerConfig> exoPlayerConfigProvider;

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public DefaultBitmovinExoPlayerFactory(Provider<Context> context, Provider<PlayerStore2> playerStore, Provider<ScopeProvider> scopeProvider, Provider<AudioTrackRegistry> trackSelectorProvider, Provider<GatedLoadControl> loadControlProvider, Provider<ReadingPeriodTrackerAnalyticsCollector> analyticsCollectorProvider, Provider<BandwidthMeter> bandwidthMeterProvider, Provider<ExoPlayerConfig> exoPlayerConfigProvider) {
        this.context = context;
        this.playerStore = playerStore;
        this.scopeProvider = scopeProvider;
        this.trackSelectorProvider = trackSelectorProvider;
        this.loadControlProvider = loadControlProvider;
        this.analyticsCollectorProvider = analyticsCollectorProvider;
        this.bandwidthMeterProvider = bandwidthMeterProvider;
        this.exoPlayerConfigProvider = exoPlayerConfigProvider;
    }

    /**
     * Providers are read in constructor-argument order. The track selector comes fourth, after the
     * scope provider, which differs from the field declaration order, so reordering parameters
     * here or in the engine's constructor must be done in both places.
     */
    @Override
    public final Object get() {
        Object object = this.context.get();
        Object object2 = this.playerStore.get();
        Object object3 = this.scopeProvider.get();
        Object object4 = this.trackSelectorProvider.get();
        Object object5 = this.loadControlProvider.get();
        Object object6 = this.analyticsCollectorProvider.get();
        Object object7 = this.bandwidthMeterProvider.get();
        Object object8 = this.exoPlayerConfigProvider.get();
        return new DefaultBitmovinExoPlayer((Context) object, (PlayerStore2)object2, (ScopeProvider)object3, (AudioTrackRegistry)object4, (GatedLoadControl)object5, (ReadingPeriodTrackerAnalyticsCollector)object6, (BandwidthMeter)object7, (ExoPlayerConfig)object8);
    }

    /**
     * Same argument order as the constructor, which it forwards to unchanged.
     */
    public static DefaultBitmovinExoPlayerFactory create(Provider<Context> context, Provider<PlayerStore2> playerStore, Provider<ScopeProvider> scopeProvider, Provider<AudioTrackRegistry> trackSelectorProvider, Provider<GatedLoadControl> loadControlProvider, Provider<ReadingPeriodTrackerAnalyticsCollector> analyticsCollectorProvider, Provider<BandwidthMeter> bandwidthMeterProvider, Provider<ExoPlayerConfig> exoPlayerConfigProvider) {
        return new DefaultBitmovinExoPlayerFactory(context, playerStore, scopeProvider, trackSelectorProvider, loadControlProvider, analyticsCollectorProvider, bandwidthMeterProvider, exoPlayerConfigProvider);
    }
}
