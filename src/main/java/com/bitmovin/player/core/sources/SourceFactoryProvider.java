/*
 * Dependency-injection factory for the player's media source provider. It holds nine providers
 * and, on each get(), resolves every one of them and passes the results to a new
 * DefaultMediaSourceProvider.
 */
package com.bitmovin.player.core.sources;

import android.os.Handler;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.source.MediaSourceListener;
import com.bitmovin.player.core.playback.SourceRepository;
import com.bitmovin.player.core.di2.DownloadQualityChangeListener;

import inject.DependencyFactory;

import javax.inject.Provider;

public final class SourceFactoryProvider implements DependencyFactory {
    public final Provider<DownloadQualityChangeListener> analyticsProvider;
    public final Provider<DataSourceFactoryProvider> dependencyProvider;
    public final Provider<Handler> handlerProvider;
    public final Provider<String> idProvider;
    public final Provider<PlayerConfig> configProvider;
    public final Provider<SourceRepository> eventEmitterProvider;
    public final Provider<MediaSourceListener> storeProvider;
    public final Provider<MediaSourceFactories> mediaSourceFactoriesProvider;
    public final Provider<SubtitleSourceProvider> subtitleProviderSource;

    /**
     * Only stores the providers; nothing is resolved until get() is called, so building this
     * factory touches none of the dependencies.
     */
    public SourceFactoryProvider(Provider<String> idProvider, Provider<PlayerConfig> configProvider, Provider<Handler> handlerProvider, Provider<SourceRepository> eventEmitterProvider, Provider<MediaSourceListener> storeProvider, Provider<DataSourceFactoryProvider> dependencyProvider, Provider<MediaSourceFactories> mediaSourceFactoriesProvider, Provider<SubtitleSourceProvider> subtitleProviderSource, Provider<DownloadQualityChangeListener> analyticsProvider) {
        this.idProvider = idProvider;
        this.configProvider = configProvider;
        this.handlerProvider = handlerProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.storeProvider = storeProvider;
        this.dependencyProvider = dependencyProvider;
        this.mediaSourceFactoriesProvider = mediaSourceFactoriesProvider;
        this.subtitleProviderSource = subtitleProviderSource;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Builds a fresh DefaultMediaSourceProvider on every call. Whether its arguments are shared
     * between calls depends on each Provider's own scoping. The arguments are passed in the same
     * order as this class's constructor parameters, so any change to DefaultMediaSourceProvider's
     * signature must keep the two lists aligned.
     */
    @Override
    public final Object get() {
        return new DefaultMediaSourceProvider(this.idProvider.get(), this.configProvider.get(), this.handlerProvider.get(), this.eventEmitterProvider.get(), this.storeProvider.get(), this.dependencyProvider.get(), this.mediaSourceFactoriesProvider.get(), this.subtitleProviderSource.get(), this.analyticsProvider.get());
    }

    /**
     * Static entry point with the same parameter order as the constructor; it does nothing beyond
     * calling the constructor.
     */
    public static SourceFactoryProvider create(Provider<String> idProvider, Provider<PlayerConfig> configProvider, Provider<Handler> handlerProvider, Provider<SourceRepository> eventEmitterProvider, Provider<MediaSourceListener> storeProvider, Provider<DataSourceFactoryProvider> dependencyProvider, Provider<MediaSourceFactories> mediaSourceFactoriesProvider, Provider<SubtitleSourceProvider> subtitleProviderSource, Provider<DownloadQualityChangeListener> analyticsProvider) {
        return new SourceFactoryProvider(idProvider, configProvider, handlerProvider, eventEmitterProvider, storeProvider, dependencyProvider, mediaSourceFactoriesProvider, subtitleProviderSource, analyticsProvider);
    }
}
