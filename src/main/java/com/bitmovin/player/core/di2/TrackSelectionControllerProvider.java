/*
 * Dagger factory whose get() builds a new SourceTrackUpdater, not a TrackSelectionController, from
 * seven providers resolved on every call. analyticsProvider supplies the AudioTrackRegistry,
 * capabilityProvider the AudioQualityMapper and eventBusProvider the PlayerEngine.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.audio.AudioQualityMapper;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.quality.QualityMapper;
import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.subtitle3.SubtitleTrackTranslator;
import com.bitmovin.player.core.trackselection.AudioTrackRegistry;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackSelectionControllerProvider implements Factory {
    public final Provider<AudioTrackRegistry> analyticsProvider;
    public final Provider<AudioQualityMapper> capabilityProvider;
    public final Provider<PlayerEngine> eventBusProvider;
    public final Provider<QualityMapper> qualityProvider;
    public final Provider<String> sourceIdProvider;
    public final Provider<SourceStore2> storeProvider;
    public final Provider<SubtitleTrackTranslator> trackProvider;

    /**
     * Arguments arrive in the order source id, store, QualityMapper, SubtitleTrackTranslator,
     * AudioQualityMapper, AudioTrackRegistry, PlayerEngine; create takes the same order.
     */
    public TrackSelectionControllerProvider(Provider<String> provider, Provider<SourceStore2> provider2, Provider<QualityMapper> provider3, Provider<SubtitleTrackTranslator> provider4, Provider<AudioQualityMapper> provider5, Provider<AudioTrackRegistry> provider6, Provider<PlayerEngine> provider7) {
        this.sourceIdProvider = provider;
        this.storeProvider = provider2;
        this.qualityProvider = provider3;
        this.trackProvider = provider4;
        this.capabilityProvider = provider5;
        this.analyticsProvider = provider6;
        this.eventBusProvider = provider7;
    }

    public static TrackSelectionControllerProvider create(Provider<String> provider, Provider<SourceStore2> provider2, Provider<QualityMapper> provider3, Provider<SubtitleTrackTranslator> provider4, Provider<AudioQualityMapper> provider5, Provider<AudioTrackRegistry> provider6, Provider<PlayerEngine> provider7) {
        return new TrackSelectionControllerProvider(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Values are passed in the order they were given to the constructor; no instance is
        // cached, so each call yields a new updater.
        return new SourceTrackUpdater(this.sourceIdProvider.get(), this.storeProvider.get(), this.qualityProvider.get(), this.trackProvider.get(), this.capabilityProvider.get(), this.analyticsProvider.get(), this.eventBusProvider.get());
    }
}
