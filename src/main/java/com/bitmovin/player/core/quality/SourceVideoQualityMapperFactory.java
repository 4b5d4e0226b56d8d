/*
 * Creates a new SourceVideoQualityMapper on each get call from a source id, a source repository, a
 * track support filter and a deficiency service, all drawn from providers. The mapper reads the
 * source config from the repository inside its constructor. That repository lookup for the id
 * therefore happens at the moment get runs, not when the factory is built.
 */
package com.bitmovin.player.core.quality;

import com.bitmovin.player.core.deficiency.DeficiencyService2;
import com.bitmovin.player.core.playback.SourceRepository;

import factory.InstanceFactory;

import javax.inject.Provider;

public final class SourceVideoQualityMapperFactory implements InstanceFactory {
    public final Provider<String> sourceIdProvider;
    public final Provider<SourceRepository> sourceRepositoryProvider;
    public final Provider<com.bitmovin.player.core.di2.TrackSupportFilter> trackSupportFilterProvider;
    public final Provider<DeficiencyService2> deficiencyServiceProvider;

    public SourceVideoQualityMapperFactory(Provider<String> sourceIdProvider, Provider<SourceRepository> sourceRepositoryProvider, Provider<com.bitmovin.player.core.di2.TrackSupportFilter> trackSupportFilterProvider, Provider<DeficiencyService2> deficiencyServiceProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.sourceRepositoryProvider = sourceRepositoryProvider;
        this.trackSupportFilterProvider = trackSupportFilterProvider;
        this.deficiencyServiceProvider = deficiencyServiceProvider;
    }

    @Override
    public final Object get() {
        // Each provider is called once per get, and nothing is cached between calls.
        String sourceId = sourceIdProvider.get();
        SourceRepository sourceRepository = sourceRepositoryProvider.get();
        com.bitmovin.player.core.di2.TrackSupportFilter trackSupportFilter = trackSupportFilterProvider.get();
        com.bitmovin.player.core.deficiency.DeficiencyService2 deficiencyService = deficiencyServiceProvider.get();
        return new SourceVideoQualityMapper(sourceId, sourceRepository, trackSupportFilter, deficiencyService);
    }
}
