/*
 * Dependency-injection factory holding fifteen providers. Each get() call takes one value from
 * every provider and passes them, in field declaration order, to a new ThumbnailService, so every
 * call yields a separate service. Providers are read at get() time, not at construction. Several
 * field names do not match the type they supply, so go by each Provider's type parameter when
 * rewiring. The static create only forwards to the constructor.
 */
package com.bitmovin.player.core.thumbnail3;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.dash.DashBaseUrlRetrievalStrategy;
import com.bitmovin.player.core.deficiency.DeficiencyService2;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.EventEmitter3;
import com.bitmovin.player.core.mime.AttributeListParser;
import com.bitmovin.player.core.mime.DeviceInformationProvider;
import com.bitmovin.player.core.playback.SourceRepository;
import com.bitmovin.player.core.webvtt.WebVttThumbnailTrackParser;
import com.bitmovin.player.core.thumbnail.ThumbnailSourceContext;
import com.bitmovin.player.core.thumbnail4.ThumbnailFactoryHolder;

import javax.inject.Provider;

import nk.Factory;

/**
 * Factory that creates {@link ThumbnailService} instances.
 */
public final class ThumbnailControllerFactory implements Factory {
    public final Provider<String> sourceUrlProvider;
    public final Provider<ScopeProvider> scopeProvider;
    /**
     * From here on, field names need not match the supplied type; this field supplies
     * SourceStore2.
     */
    public final Provider<SourceStore2> sourceProvider;
    /**
     * Supplies the EventEmitter3.
     */
    public final Provider<EventEmitter3> streamProvider;
    /**
     * Supplies the SourceRepository.
     */
    public final Provider<SourceRepository> eventProvider;
    public final Provider<PlayerConfig> playerConfigProvider;
    /**
     * Supplies the PlayerEngine.
     */
    public final Provider<PlayerEngine> storageProvider;
    /**
     * Supplies the DeviceInformationProvider, held in get() as currentVideoQualityProvider.
     */
    public final Provider<DeviceInformationProvider> resolutionProvider;
    /**
     * Supplies the DeficiencyService2.
     */
    public final Provider<DeficiencyService2> segmentProvider;
    /**
     * Supplies a ThumbnailService2, the contract that ThumbnailTrackSelector implements.
     */
    public final Provider<ThumbnailService2> trackSelectorProvider;
    /**
     * Supplies the WebVttThumbnailTrackParser.
     */
    public final Provider<WebVttThumbnailTrackParser> bufferProvider;
    /**
     * Supplies the ThumbnailSourceContext.
     */
    public final Provider<ThumbnailSourceContext> loaderProvider;
    /**
     * Supplies the ThumbnailFactoryHolder.
     */
    public final Provider<ThumbnailFactoryHolder> cacheProvider;
    /**
     * Supplies the AttributeListParser.
     */
    public final Provider<AttributeListParser> timelineProvider;
    /**
     * Supplies the DashBaseUrlRetrievalStrategy.
     */
    public final Provider<DashBaseUrlRetrievalStrategy> clockProvider;

    public ThumbnailControllerFactory(Provider<String> sourceUrlProvider, Provider<ScopeProvider> scopeProvider,
            Provider<SourceStore2> sourceProvider, Provider<EventEmitter3> streamProvider,
            Provider<SourceRepository> eventProvider, Provider<PlayerConfig> playerConfigProvider,
            Provider<PlayerEngine> storageProvider, Provider<DeviceInformationProvider> resolutionProvider,
            Provider<DeficiencyService2> segmentProvider, Provider<ThumbnailService2> trackSelectorProvider,
            Provider<WebVttThumbnailTrackParser> bufferProvider, Provider<ThumbnailSourceContext> loaderProvider,
            Provider<ThumbnailFactoryHolder> cacheProvider, Provider<AttributeListParser> timelineProvider,
            Provider<DashBaseUrlRetrievalStrategy> clockProvider) {
        this.sourceUrlProvider = sourceUrlProvider;
        this.scopeProvider = scopeProvider;
        this.sourceProvider = sourceProvider;
        this.streamProvider = streamProvider;
        this.eventProvider = eventProvider;
        this.playerConfigProvider = playerConfigProvider;
        this.storageProvider = storageProvider;
        this.resolutionProvider = resolutionProvider;
        this.segmentProvider = segmentProvider;
        this.trackSelectorProvider = trackSelectorProvider;
        this.bufferProvider = bufferProvider;
        this.loaderProvider = loaderProvider;
        this.cacheProvider = cacheProvider;
        this.timelineProvider = timelineProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        // Each provider is queried once per get(), so whether instances are shared between
        // services depends on how the providers are scoped.
        String sourceUrl = sourceUrlProvider.get();
        ScopeProvider provider = scopeProvider.get();
        SourceStore2 sourceStore = sourceProvider.get();
        EventEmitter3 eventEmitter = streamProvider.get();
        SourceRepository sourceRepository = eventProvider.get();
        PlayerConfig config = playerConfigProvider.get();
        PlayerEngine playerEngine = storageProvider.get();
        DeviceInformationProvider currentVideoQualityProvider = resolutionProvider.get();
        DeficiencyService2 deficiencyService = segmentProvider.get();
        ThumbnailService2 thumbnailTrackSelector = trackSelectorProvider.get();
        // Despite its name, this local holds the WebVttThumbnailTrackParser.
        WebVttThumbnailTrackParser playbackState = bufferProvider.get();
        ThumbnailSourceContext thumbnailSourceContext = loaderProvider.get();
        ThumbnailFactoryHolder factoryHolder = cacheProvider.get();
        AttributeListParser attributeListParser = timelineProvider.get();
        // Despite its name, this local holds the DashBaseUrlRetrievalStrategy.
        DashBaseUrlRetrievalStrategy clock = clockProvider.get();
        // The arguments follow the field declaration order and are matched to ThumbnailService's
        // constructor by position, so any reordering must be made on both sides.
        return new ThumbnailService(sourceUrl, provider, sourceStore, eventEmitter, sourceRepository, config,
                playerEngine, currentVideoQualityProvider, deficiencyService, thumbnailTrackSelector, playbackState,
                thumbnailSourceContext, factoryHolder, attributeListParser, clock);
    }

    /**
     * Static entry point equivalent to the constructor; it adds no caching or checks.
     */
    public static ThumbnailControllerFactory create(Provider<String> sourceUrlProvider,
            Provider<ScopeProvider> scopeProvider, Provider<SourceStore2> sourceProvider,
            Provider<EventEmitter3> streamProvider, Provider<SourceRepository> eventProvider,
            Provider<PlayerConfig> playerConfigProvider, Provider<PlayerEngine> storageProvider,
            Provider<DeviceInformationProvider> resolutionProvider, Provider<DeficiencyService2> segmentProvider,
            Provider<ThumbnailService2> trackSelectorProvider, Provider<WebVttThumbnailTrackParser> bufferProvider,
            Provider<ThumbnailSourceContext> loaderProvider, Provider<ThumbnailFactoryHolder> cacheProvider,
            Provider<AttributeListParser> timelineProvider, Provider<DashBaseUrlRetrievalStrategy> clockProvider) {
        return new ThumbnailControllerFactory(sourceUrlProvider, scopeProvider, sourceProvider, streamProvider,
                eventProvider, playerConfigProvider, storageProvider, resolutionProvider, segmentProvider,
                trackSelectorProvider, bufferProvider, loaderProvider, cacheProvider, timelineProvider,
                clockProvider);
    }
}
