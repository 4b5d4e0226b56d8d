/*
 * Builds a PlaybackComponents from thirty injected javax.inject Providers. The constructor and the
 * static create method only store the providers and resolve nothing. When get() runs, each
 * provider's get() is called once, in declaration order, and the results are passed by position to
 * the PlaybackComponents constructor. No instance is cached here, so every get() call builds a new
 * PlaybackComponents; whether its parts are new or shared is up to each provider. The field list,
 * both parameter lists, the create call and the get() argument list all follow the same order, one
 * to one.
 */
package com.bitmovin.player.core.playback;

import javax.inject.Provider;

import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.audio.AvailableAudioTracker;
import com.bitmovin.player.core.audio.PreferredAudioTracker;
import com.bitmovin.player.core.audio.SelectedAudioProcessor;
import com.bitmovin.player.core.audio.TrackGroupIdMap;
import com.bitmovin.player.core.audioquality.AutoPreferredAudioQualityProcessor;
import com.bitmovin.player.core.download.BufferLevelProvider;
import com.bitmovin.player.core.cast.CastSourceHandler;
import com.bitmovin.player.core.cast2.DurationProcessor;
import com.bitmovin.player.core.cast2.TimelineUpdateListener;
import com.bitmovin.player.core.daterange.Renderer;
import com.bitmovin.player.core.di2.SourceIdCallback;
import com.bitmovin.player.core.di2.SourceTrackListener;
import com.bitmovin.player.core.di2.DownloadQualityChangeListener;
import com.bitmovin.player.core.drm.DrmService;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.metadata.DashMetadataTranslator;
import com.bitmovin.player.core.metadata.MediaSource2;
import com.bitmovin.player.core.metadata.MetadataHolder;
import com.bitmovin.player.core.mime.TimedEventTracker;
import com.bitmovin.player.core.deficiency.DeficiencyService2;
import com.bitmovin.player.core.quality.AvailableVideoQualityProcessor;
import com.bitmovin.player.core.quality.SelectedVideoQualityProcessor;
import com.bitmovin.player.core.sources.MediaSourceFactory;
import com.bitmovin.player.core.source.CustomDrmSessionManagerProvider;
import com.bitmovin.player.core.source.MediaSourceListener;
import com.bitmovin.player.core.source.MultiPeriodLoaderFactory;
import com.bitmovin.player.core.subtitle3.AvailableSubtitleTrackProcessor;
import com.bitmovin.player.core.subtitle3.ForcedSubtitleTrackProcessor;
import com.bitmovin.player.core.subtitle3.SelectedSubtitleTrackProcessor;
import com.bitmovin.player.core.thumbnail3.ThumbnailProvider;
import inject.InstanceFactory;

/**
 * Implements InstanceFactory, whose get() returns Object, so callers receive the
 * PlaybackComponents untyped and must cast it themselves.
 */
public final class ComponentFactory implements InstanceFactory {

    /**
     * Resolved first on every get() call and passed as the first PlaybackComponents argument. Java
     * evaluates arguments left to right, so if this provider throws, none of the later providers
     * is asked.
     */
    public final Provider<PlayerEngine> engineProvider;

    /**
     * Second in resolution order and in the PlaybackComponents argument list.
     */
    public final Provider<SourceStore2> sourceStoreProvider;

    public final Provider<CastSourceHandler> castSourceHandlerProvider;

    public final Provider<DurationProcessor> durationProcessorProvider;

    public final Provider<MediaSourceListener> mediaSourceListenerProvider;

    /**
     * The target type is itself named a provider. get() on this field yields the ThumbnailProvider
     * object, passed as the sixth argument, not anything that object produces.
     */
    public final Provider<ThumbnailProvider> thumbnailProviderProvider;

    /**
     * The only provider whose target type is itself generic. The type argument is erased at
     * runtime, so nothing here checks that the bound tracker really holds MetadataHolder values;
     * only the compile-time type of the binding does.
     */
    public final Provider<TimedEventTracker<MetadataHolder>> timedEventTrackerProvider;

    public final Provider<MediaSourceFactory> mediaSourceFactoryProvider;

    public final Provider<AvailableVideoQualityProcessor> availableVideoQualityProcessorProvider;

    public final Provider<DashMetadataTranslator> dashMetadataTranslatorProvider;

    /**
     * Eleventh argument. It is a separate dependency from the MediaSourceFactory, which is eighth,
     * and the MediaSourceListener, which is fifth.
     */
    public final Provider<MediaSource2> mediaSourceProvider;

    public final Provider<Renderer> rendererProvider;

    public final Provider<TimelineUpdateListener> timelineUpdateListenerProvider;

    public final Provider<DrmService> drmServiceProvider;

    /**
     * get() on this field returns the CustomDrmSessionManagerProvider object itself, the fifteenth
     * argument, not whatever that object supplies.
     */
    public final Provider<CustomDrmSessionManagerProvider> customDrmSessionManagerProviderProvider;

    public final Provider<MultiPeriodLoaderFactory> multiPeriodLoaderFactoryProvider;

    /**
     * Likewise returns the BufferLevelProvider object itself, passed as the seventeenth argument.
     */
    public final Provider<BufferLevelProvider> bufferLevelProviderProvider;

    public final Provider<DownloadQualityChangeListener> downloadQualityChangeListenerProvider;

    public final Provider<SourceIdCallback> sourceIdCallbackProvider;

    public final Provider<SourceTrackListener> sourceTrackListenerProvider;

    public final Provider<SelectedVideoQualityProcessor> selectedVideoQualityProcessorProvider;

    public final Provider<AvailableSubtitleTrackProcessor> availableSubtitleTrackProcessorProvider;

    public final Provider<SelectedSubtitleTrackProcessor> selectedSubtitleTrackProcessorProvider;

    public final Provider<ForcedSubtitleTrackProcessor> forcedSubtitleTrackProcessorProvider;

    /**
     * Twenty-fifth argument. It is resolved after the three subtitle providers and before the four
     * audio-related ones.
     */
    public final Provider<TrackGroupIdMap> trackGroupIdMapProvider;

    public final Provider<AvailableAudioTracker> availableAudioTrackerProvider;

    public final Provider<SelectedAudioProcessor> selectedAudioProcessorProvider;

    public final Provider<PreferredAudioTracker> preferredAudioTrackerProvider;

    public final Provider<AutoPreferredAudioQualityProcessor> autoPreferredAudioQualityProcessorProvider;

    /**
     * Thirtieth and last argument, resolved after all the others. If any earlier provider throws,
     * this one is never called.
     */
    public final Provider<DeficiencyService2> deficiencyServiceProvider;

    /**
     * Stores the thirty providers without null checks and without calling any of them, so building
     * the factory resolves nothing. A null provider only shows up as a NullPointerException when
     * get() dereferences it.
     */
    public ComponentFactory(Provider<PlayerEngine> engineProvider,
                             Provider<SourceStore2> sourceStoreProvider,
                             Provider<CastSourceHandler> castSourceHandlerProvider,
                             Provider<DurationProcessor> durationProcessorProvider,
                             Provider<MediaSourceListener> mediaSourceListenerProvider,
                             Provider<ThumbnailProvider> thumbnailProviderProvider,
                             Provider<TimedEventTracker<MetadataHolder>> timedEventTrackerProvider,
                             Provider<MediaSourceFactory> mediaSourceFactoryProvider,
                             Provider<AvailableVideoQualityProcessor> availableVideoQualityProcessorProvider,
                             Provider<DashMetadataTranslator> dashMetadataTranslatorProvider,
                             Provider<MediaSource2> mediaSourceProvider,
                             Provider<Renderer> rendererProvider,
                             Provider<TimelineUpdateListener> timelineUpdateListenerProvider,
                             Provider<DrmService> drmServiceProvider,
                             Provider<CustomDrmSessionManagerProvider> customDrmSessionManagerProviderProvider,
                             Provider<MultiPeriodLoaderFactory> multiPeriodLoaderFactoryProvider,
                             Provider<BufferLevelProvider> bufferLevelProviderProvider,
                             Provider<DownloadQualityChangeListener> downloadQualityChangeListenerProvider,
                             Provider<SourceIdCallback> sourceIdCallbackProvider,
                             Provider<SourceTrackListener> sourceTrackListenerProvider,
                             Provider<SelectedVideoQualityProcessor> selectedVideoQualityProcessorProvider,
                             Provider<AvailableSubtitleTrackProcessor> availableSubtitleTrackProcessorProvider,
                             Provider<SelectedSubtitleTrackProcessor> selectedSubtitleTrackProcessorProvider,
                             Provider<ForcedSubtitleTrackProcessor> forcedSubtitleTrackProcessorProvider,
                             Provider<TrackGroupIdMap> trackGroupIdMapProvider,
                             Provider<AvailableAudioTracker> availableAudioTrackerProvider,
                             Provider<SelectedAudioProcessor> selectedAudioProcessorProvider,
                             Provider<PreferredAudioTracker> preferredAudioTrackerProvider,
                             Provider<AutoPreferredAudioQualityProcessor> autoPreferredAudioQualityProcessorProvider,
                             Provider<DeficiencyService2> deficiencyServiceProvider) {
        // Plain field copies. Their order has no effect, because no provider is invoked until
        // get().
        this.engineProvider = engineProvider;
        this.sourceStoreProvider = sourceStoreProvider;
        this.castSourceHandlerProvider = castSourceHandlerProvider;
        this.durationProcessorProvider = durationProcessorProvider;
        this.mediaSourceListenerProvider = mediaSourceListenerProvider;
        this.thumbnailProviderProvider = thumbnailProviderProvider;
        this.timedEventTrackerProvider = timedEventTrackerProvider;
        this.mediaSourceFactoryProvider = mediaSourceFactoryProvider;
        this.availableVideoQualityProcessorProvider = availableVideoQualityProcessorProvider;
        this.dashMetadataTranslatorProvider = dashMetadataTranslatorProvider;
        this.mediaSourceProvider = mediaSourceProvider;
        this.rendererProvider = rendererProvider;
        this.timelineUpdateListenerProvider = timelineUpdateListenerProvider;
        this.drmServiceProvider = drmServiceProvider;
        this.customDrmSessionManagerProviderProvider = customDrmSessionManagerProviderProvider;
        this.multiPeriodLoaderFactoryProvider = multiPeriodLoaderFactoryProvider;
        this.bufferLevelProviderProvider = bufferLevelProviderProvider;
        this.downloadQualityChangeListenerProvider = downloadQualityChangeListenerProvider;
        this.sourceIdCallbackProvider = sourceIdCallbackProvider;
        this.sourceTrackListenerProvider = sourceTrackListenerProvider;
        this.selectedVideoQualityProcessorProvider = selectedVideoQualityProcessorProvider;
        this.availableSubtitleTrackProcessorProvider = availableSubtitleTrackProcessorProvider;
        this.selectedSubtitleTrackProcessorProvider = selectedSubtitleTrackProcessorProvider;
        this.forcedSubtitleTrackProcessorProvider = forcedSubtitleTrackProcessorProvider;
        this.trackGroupIdMapProvider = trackGroupIdMapProvider;
        this.availableAudioTrackerProvider = availableAudioTrackerProvider;
        this.selectedAudioProcessorProvider = selectedAudioProcessorProvider;
        this.preferredAudioTrackerProvider = preferredAudioTrackerProvider;
        this.autoPreferredAudioQualityProcessorProvider = autoPreferredAudioQualityProcessorProvider;
        this.deficiencyServiceProvider = deficiencyServiceProvider;
    }

    /**
     * Each call constructs a new PlaybackComponents. For example, two calls build two objects; if
     * engineProvider is scoped to return one shared engine, both objects hold that same engine.
     */
    @Override
    public final Object get() {
        // Providers are invoked in the order listed, engine first and deficiency service last. If
        // resolving one provider relies on state set up while resolving an earlier one, reordering
        // this list changes that outcome.
        return new PlaybackComponents(
            this.engineProvider.get(), this.sourceStoreProvider.get(), this.castSourceHandlerProvider.get(),
            this.durationProcessorProvider.get(), this.mediaSourceListenerProvider.get(),
            this.thumbnailProviderProvider.get(),
            this.timedEventTrackerProvider.get(), this.mediaSourceFactoryProvider.get(),
            this.availableVideoQualityProcessorProvider.get(),
            this.dashMetadataTranslatorProvider.get(), this.mediaSourceProvider.get(),
            this.rendererProvider.get(), this.timelineUpdateListenerProvider.get(),
            this.drmServiceProvider.get(), this.customDrmSessionManagerProviderProvider.get(),
            this.multiPeriodLoaderFactoryProvider.get(),
            this.bufferLevelProviderProvider.get(),
            this.downloadQualityChangeListenerProvider.get(), this.sourceIdCallbackProvider.get(),
            this.sourceTrackListenerProvider.get(), this.selectedVideoQualityProcessorProvider.get(),
            this.availableSubtitleTrackProcessorProvider.get(),
            this.selectedSubtitleTrackProcessorProvider.get(),
            this.forcedSubtitleTrackProcessorProvider.get(), this.trackGroupIdMapProvider.get(),
            this.availableAudioTrackerProvider.get(),
            this.selectedAudioProcessorProvider.get(),
            this.preferredAudioTrackerProvider.get(),
            this.autoPreferredAudioQualityProcessorProvider.get(),
            this.deficiencyServiceProvider.get());
    }

    /**
     * Equivalent to calling the constructor with the same thirty providers in the same order. It
     * adds no checks and no caching.
     */
    public static ComponentFactory create(Provider<PlayerEngine> engineProvider,
                                          Provider<SourceStore2> sourceStoreProvider,
                                          Provider<CastSourceHandler> castSourceHandlerProvider,
                                          Provider<DurationProcessor> durationProcessorProvider,
                                          Provider<MediaSourceListener> mediaSourceListenerProvider,
                                          Provider<ThumbnailProvider> thumbnailProviderProvider,
                                          Provider<TimedEventTracker<MetadataHolder>> timedEventTrackerProvider,
                                          Provider<MediaSourceFactory> mediaSourceFactoryProvider,
                                          Provider<AvailableVideoQualityProcessor> availableVideoQualityProcessorProvider,
                                          Provider<DashMetadataTranslator> dashMetadataTranslatorProvider,
                                          Provider<MediaSource2> mediaSourceProvider,
                                          Provider<Renderer> rendererProvider,
                                          Provider<TimelineUpdateListener> timelineUpdateListenerProvider,
                                          Provider<DrmService> drmServiceProvider,
                                          Provider<CustomDrmSessionManagerProvider> customDrmSessionManagerProviderProvider,
                                          Provider<MultiPeriodLoaderFactory> multiPeriodLoaderFactoryProvider,
                                          Provider<BufferLevelProvider> bufferLevelProviderProvider,
                                          Provider<DownloadQualityChangeListener> downloadQualityChangeListenerProvider,
                                          Provider<SourceIdCallback> sourceIdCallbackProvider,
                                          Provider<SourceTrackListener> sourceTrackListenerProvider,
                                          Provider<SelectedVideoQualityProcessor> selectedVideoQualityProcessorProvider,
                                          Provider<AvailableSubtitleTrackProcessor> availableSubtitleTrackProcessorProvider,
                                          Provider<SelectedSubtitleTrackProcessor> selectedSubtitleTrackProcessorProvider,
                                          Provider<ForcedSubtitleTrackProcessor> forcedSubtitleTrackProcessorProvider,
                                          Provider<TrackGroupIdMap> trackGroupIdMapProvider,
                                          Provider<AvailableAudioTracker> availableAudioTrackerProvider,
                                          Provider<SelectedAudioProcessor> selectedAudioProcessorProvider,
                                          Provider<PreferredAudioTracker> preferredAudioTrackerProvider,
                                          Provider<AutoPreferredAudioQualityProcessor> autoPreferredAudioQualityProcessorProvider,
                                          Provider<DeficiencyService2> deficiencyServiceProvider) {
        // Arguments pass straight through in parameter order. Adding a dependency means extending
        // the field list, both parameter lists, this call and the get() argument list together.
        return new ComponentFactory(engineProvider, sourceStoreProvider, castSourceHandlerProvider,
            durationProcessorProvider, mediaSourceListenerProvider, thumbnailProviderProvider,
            timedEventTrackerProvider, mediaSourceFactoryProvider, availableVideoQualityProcessorProvider,
            dashMetadataTranslatorProvider, mediaSourceProvider, rendererProvider, timelineUpdateListenerProvider,
            drmServiceProvider, customDrmSessionManagerProviderProvider, multiPeriodLoaderFactoryProvider,
            bufferLevelProviderProvider, downloadQualityChangeListenerProvider, sourceIdCallbackProvider,
            sourceTrackListenerProvider, selectedVideoQualityProcessorProvider,
            availableSubtitleTrackProcessorProvider, selectedSubtitleTrackProcessorProvider,
            forcedSubtitleTrackProcessorProvider, trackGroupIdMapProvider, availableAudioTrackerProvider,
            selectedAudioProcessorProvider, preferredAudioTrackerProvider,
            autoPreferredAudioQualityProcessorProvider, deficiencyServiceProvider);
    }
}
