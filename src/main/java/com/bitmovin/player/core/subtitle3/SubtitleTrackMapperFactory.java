/*
 * Dagger factory whose get creates a new SubtitleTrackMapper from the player config, a source id
 * string, the source repository and a format label provider, each read from its provider at call
 * time.
 */
package com.bitmovin.player.core.subtitle3;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.di2.FormatLabelProvider;
import com.bitmovin.player.core.playback.SourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubtitleTrackMapperFactory implements Factory {

    public final Provider<PlayerConfig> configProvider;
    public final Provider<String> sourceIdProvider;
    public final Provider<SourceRepository> sourceProviderProvider;
    public final Provider<FormatLabelProvider> labelProviderProvider;

    public SubtitleTrackMapperFactory(Provider<PlayerConfig> configProvider, Provider<String> sourceIdProvider, Provider<SourceRepository> sourceProviderProvider, Provider<FormatLabelProvider> labelProviderProvider) {
        this.configProvider = configProvider;
        this.sourceIdProvider = sourceIdProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.labelProviderProvider = labelProviderProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // The mapper looks the source up by this id in its constructor, so that lookup happens
        // during get.
        return new SubtitleTrackMapper((PlayerConfig) this.configProvider.get(), (String) this.sourceIdProvider.get(), (SourceRepository) this.sourceProviderProvider.get(), (FormatLabelProvider) this.labelProviderProvider.get());
    }
}
