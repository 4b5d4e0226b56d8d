/*
 * Builds a PlayerErrorHandler, not an engine, from deficiency service, engine and source
 * repository providers.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.core.deficiency.DeficiencyService;
import com.bitmovin.player.core.engine.PlayerEngine;

import javax.inject.Provider;

public final class PlayerEngineFactory implements nk.b_2 {

    public final Provider<DeficiencyService> deficiencyServiceProvider;
    public final Provider<PlayerEngine> playerEngineProvider;
    public final Provider<SourceRepository> sourceRepositoryProvider;

    public PlayerEngineFactory(Provider<DeficiencyService> deficiencyServiceProvider, Provider<PlayerEngine> playerEngineProvider, Provider<SourceRepository> sourceRepositoryProvider) {
        this.deficiencyServiceProvider = deficiencyServiceProvider;
        this.playerEngineProvider = playerEngineProvider;
        this.sourceRepositoryProvider = sourceRepositoryProvider;
    }

    @Override
    public Object get() {
        // Each get call pulls values from the three providers and constructs a new handler,
        // passing them in field order.
        return new PlayerErrorHandler(this.deficiencyServiceProvider.get(), this.playerEngineProvider.get(), this.sourceRepositoryProvider.get());
    }
}
