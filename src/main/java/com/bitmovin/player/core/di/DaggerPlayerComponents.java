/*
 * Wires the player's object graph in three nested scopes: one player component, any number of
 * playlist components made through its factory, and per-source engines made through each
 * playlist's factory. Each binding is a javax.inject Provider, and most are wrapped by Dagger's
 * DoubleCheck, so the first get() builds the object and later calls return that same instance for
 * as long as the owning component lives. Child components read the parent's public provider fields
 * directly. Player-level objects are therefore shared by all playlists and sources, while
 * playlist-level and source-level objects are private to their component. Constructing a component
 * builds nothing; objects come into being only when getPlayer, getPlayerApi, getSourceRegistry or
 * getPlaybackComponents calls get() on a provider.
 */
package com.bitmovin.player.core.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import com.bitmovin.media3.exoplayer.dash.BaseUrlExclusionList;
import com.bitmovin.media3.extractor.text.webvtt.WebvttDecoder;
import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.api.vr.VrRenderer;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.ads.AdEventForwarder;
import com.bitmovin.player.core.ads.AdEventForwarderFactory;
import com.bitmovin.player.core.ads.AdPlaybackController;
import com.bitmovin.player.core.ads.AdPlaybackControllerFactory;
import com.bitmovin.player.core.ads.AdQueue;
import com.bitmovin.player.core.ads.AdQueueFactory;
import com.bitmovin.player.core.ads.AdViewContainer;
import com.bitmovin.player.core.ads.AdVolumeSynchronizer;
import com.bitmovin.player.core.ads.AdVolumeSynchronizerFactory;
import com.bitmovin.player.core.ads.InternalAdConfig;
import com.bitmovin.player.core.analytics.AnalyticsService;
import com.bitmovin.player.core.analytics.AnalyticsServiceFactory;
import com.bitmovin.player.core.audio.AudioQualityChangeProcessor;
import com.bitmovin.player.core.audio.AudioQualityChangeProcessorFactory;
import com.bitmovin.player.core.audio.AudioTrackMapper;
import com.bitmovin.player.core.audio.AudioTrackMapperFactory;
import com.bitmovin.player.core.audio.AvailableAudioTrackProcessor;
import com.bitmovin.player.core.audio.AvailableAudioTrackProcessorFactory;
import com.bitmovin.player.core.audio.LanguageResolver;
import com.bitmovin.player.core.audio.LanguageResolverFactory;
import com.bitmovin.player.core.audio.SelectedAudioProcessor;
import com.bitmovin.player.core.audio.SelectedAudioProcessorFactory;
import com.bitmovin.player.core.audioquality.AudioQualityController;
import com.bitmovin.player.core.audioquality.AudioQualityControllerFactory;
import com.bitmovin.player.core.audio.AudioQualityMapper;
import com.bitmovin.player.core.audioquality.AudioQualityMapperFactory;
import com.bitmovin.player.core.audioquality.AvailableAudioQualityProcessor;
import com.bitmovin.player.core.audioquality.AvailableAudioQualityProcessorFactory;
import com.bitmovin.player.core.binding.BandwidthBinding;
import com.bitmovin.player.core.binding.BandwidthBindingFactory;
import com.bitmovin.player.core.binding.BandwidthReporter;
import com.bitmovin.player.core.binding.BandwidthReporterFactory;
import com.bitmovin.player.core.binding.DataSourceBinding;
import com.bitmovin.player.core.binding.DataSourceBindingFactory;
import com.bitmovin.player.core.binding.SourceBandwidthBinding;
import com.bitmovin.player.core.binding.SourceBandwidthBindingFactory;
import com.bitmovin.player.core.binding.SourceBinding;
import com.bitmovin.player.core.binding.SourceBindingFactory;
import com.bitmovin.player.core.binding.SourceLoadBinding;
import com.bitmovin.player.core.binding.SourceLoadBindingFactory;
import com.bitmovin.player.core.binding.SourceStoreBinding;
import com.bitmovin.player.core.binding.SourceStoreBindingFactory;
import com.bitmovin.player.core.binding.StoreBinding;
import com.bitmovin.player.core.binding.StoreBindingFactory;
import com.bitmovin.player.core.cast.CastListenerRegistration;
import com.bitmovin.player.core.cast.CastSessionStore;
import com.bitmovin.player.core.cast.CastStateSource;
import com.bitmovin.player.core.clock.SyncedClock;
import com.bitmovin.player.core.clock.SyncedClockFactory;
import com.bitmovin.player.core.clock.TimerModule;
import com.bitmovin.player.core.clock.TimerModuleFactory;
import com.bitmovin.player.core.dash.BaseUrlSelector;
import com.bitmovin.player.core.dash.BaseUrlSelectorFactory;
import com.bitmovin.player.core.dash.ClockSyncController;
import com.bitmovin.player.core.dash.ClockSyncControllerFactory;
import com.bitmovin.player.core.device.ContextEventSource;
import com.bitmovin.player.core.device.ContextEventSourceFactory;
import com.bitmovin.player.core.drm.DrmService;
import com.bitmovin.player.core.drm.DrmServiceFactory;
import com.bitmovin.player.core.drm.DrmSessionManagerCache;
import com.bitmovin.player.core.drm.DrmSessionManagerCacheFactory;
import com.bitmovin.player.core.drm.DrmSessionManagerProvider;
import com.bitmovin.player.core.drm.DrmSessionManagerProviderFactory;
import com.bitmovin.player.core.events.DefaultEventEmitter;
import com.bitmovin.player.core.events.DefaultEventEmitterFactory;
import com.bitmovin.player.core.events.EventObserver;
import com.bitmovin.player.core.event.SourceEventEmitter;
import com.bitmovin.player.core.eventmessage.EventMessageHandler;
import com.bitmovin.player.core.eventmessage.EventMessageHandlerFactory;
import com.bitmovin.player.core.eventmessage.MessageDecoder;
import com.bitmovin.player.core.eventmessage.MessageDecoderFactory;
import com.bitmovin.player.core.eventmessage.MessageInterpreter;
import com.bitmovin.player.core.eventmessage.MessageInterpreterFactory;
import com.bitmovin.player.core.eventmessage.MessageParser;
import com.bitmovin.player.core.eventmessage.MessageParserFactory;
import com.bitmovin.player.core.exoplayer.BandwidthMeterProvider;
import com.bitmovin.player.core.exoplayer.BandwidthMeterProviderFactory;
import com.bitmovin.player.core.engine.DefaultBitmovinExoPlayer;
import com.bitmovin.player.core.engine.DefaultBitmovinExoPlayerFactory;
import com.bitmovin.player.core.engine.ExoPlayerConfig;
import com.bitmovin.player.core.framerate.FrameRateController;
import com.bitmovin.player.core.framerate.FrameRateControllerFactory;
import com.bitmovin.player.core.framerate.FrameRateSource;
import com.bitmovin.player.core.framerate.FrameRateSourceFactory;
import com.bitmovin.player.core.framerate.FrameRateSwitcher;
import com.bitmovin.player.core.framerate.FrameRateSwitcherFactory;
import com.bitmovin.player.core.id.SourceTrackIdProvider;
import com.bitmovin.player.core.id.SourceTrackIdProviderFactory;
import com.bitmovin.player.core.id.TrackIdGenerator;
import com.bitmovin.player.core.id.TrackIdGeneratorFactory;
import com.bitmovin.player.core.id.TrackIdProvider;
import com.bitmovin.player.core.id.TrackIdProviderFactory;
import com.bitmovin.player.core.image.ImageThumbnailLoader;
import com.bitmovin.player.core.image.ImageThumbnailLoaderFactory;
import com.bitmovin.player.core.licensing.DefaultLicensingService;
import com.bitmovin.player.core.licensing.DefaultLicensingServiceFactory;
import com.bitmovin.player.core.engine.GatedLoadControl;
import com.bitmovin.player.core.loadcontrol.GatedLoadControlFactory;
import com.bitmovin.player.core.loadcontrol.LoadControlConfig;
import com.bitmovin.player.core.loadcontrol.LoadControlConfigFactory;
import com.bitmovin.player.core.loader.DashSourceFactory;
import com.bitmovin.player.core.loader.DashSourceFactoryFactory;
import com.bitmovin.player.core.loader.LoadErrorPolicy;
import com.bitmovin.player.core.loader.LoadErrorPolicyFactory;
import com.bitmovin.player.core.loader.MediaSourceFactories;
import com.bitmovin.player.core.loader.MediaSourceFactoriesFactory;
import com.bitmovin.player.core.loader.MediaSourceLoader;
import com.bitmovin.player.core.loader.MediaSourceLoaderFactory;
import com.bitmovin.player.core.mediasource.DataSourceFactoryProvider;
import com.bitmovin.player.core.mediasource.DataSourceFactoryProviderFactory;
import com.bitmovin.player.core.mediasource.MediaSourceBuilder;
import com.bitmovin.player.core.mediasource.MediaSourceBuilderFactory;
import com.bitmovin.player.core.mediasource.MediaSourceUpdater;
import com.bitmovin.player.core.mediasource.MediaSourceUpdaterFactory;
import com.bitmovin.player.core.mediasource.SourceDrmController;
import com.bitmovin.player.core.mediasource.SourceDrmControllerFactory;
import com.bitmovin.player.core.metadata.DateRangeMetadataHandler;
import com.bitmovin.player.core.metadata.DateRangeMetadataHandlerFactory;
import com.bitmovin.player.core.metadata.MetadataController;
import com.bitmovin.player.core.metadata.MetadataControllerFactory;
import com.bitmovin.player.core.metadata.MetadataHandler;
import com.bitmovin.player.core.metadata.MetadataHandlerFactory;
import com.bitmovin.player.core.metadata.MetadataHolder;
import com.bitmovin.player.core.module.ActionStoreFactory;
import com.bitmovin.player.core.module.AdModule;
import com.bitmovin.player.core.module.AdViewContainerFactory;
import com.bitmovin.player.core.module.AssetManagerFactory;
import com.bitmovin.player.core.module.AudioConfigFactory;
import com.bitmovin.player.core.module.BaseUrlExclusionListFactory;
import com.bitmovin.player.core.module.CastConfigFactory;
import com.bitmovin.player.core.module.CastListenerRegistrationFactory;
import com.bitmovin.player.core.module.CastModule;
import com.bitmovin.player.core.module.CastSessionStoreFactory;
import com.bitmovin.player.core.module.CastStateSourceFactory;
import com.bitmovin.player.core.factories.ContextModule;
import com.bitmovin.player.core.module.DateRangeQueueFactory;
import com.bitmovin.player.core.module.EventStreamQueueFactory;
import com.bitmovin.player.core.module.FrameRateConfigFactory;
import com.bitmovin.player.core.module.HandlerFactory;
import com.bitmovin.player.core.module.InternalAdConfigFactory;
import com.bitmovin.player.core.module.LooperFactory;
import com.bitmovin.player.core.module.MetadataQueueFactory;
import com.bitmovin.player.core.module.PlaybackServiceFactory;
import com.bitmovin.player.core.module.PlaylistModule;
import com.bitmovin.player.core.module.PlaylistStateFactory;
import com.bitmovin.player.core.module.PositionTrackingConfigFactory;
import com.bitmovin.player.core.factories.ScopeProviderFactory;
import com.bitmovin.player.core.module.SeekConfigFactory;
import com.bitmovin.player.core.module.SharedPreferencesFactory;
import com.bitmovin.player.core.module.SourceConfigFactory;
import com.bitmovin.player.core.module.SourceEventEmitterFactory;
import com.bitmovin.player.core.module.SubtitleConfigFactory;
import com.bitmovin.player.core.module.TimedEventQueueGroupFactory;
import com.bitmovin.player.core.module.VideoConfigFactory;
import com.bitmovin.player.core.module.VrRendererFactory;
import com.bitmovin.player.core.module.WebvttDecoderFactory;
import com.bitmovin.player.core.network.HttpClient;
import com.bitmovin.player.core.network.HttpClientFactory;
import com.bitmovin.player.core.network.SourceHttpClient;
import com.bitmovin.player.core.network.SourceHttpClientFactory;
import com.bitmovin.player.core.playback.ConfigFetcher;
import com.bitmovin.player.core.playback.ConfigFetcherFactory;
import com.bitmovin.player.core.playback.DefaultPlayerApi;
import com.bitmovin.player.core.playback.DefaultPlayerApiFactory;
import com.bitmovin.player.core.playback.DefaultSourceSeeker;
import com.bitmovin.player.core.playback.DefaultSourceSeekerFactory;
import com.bitmovin.player.core.playback.LicenseKeyHolder;
import com.bitmovin.player.core.playback.LocalSourceLoader;
import com.bitmovin.player.core.playback.LocalSourceLoaderFactory;
import com.bitmovin.player.core.playback.ManifestLoader;
import com.bitmovin.player.core.playback.ManifestLoaderFactory;
import com.bitmovin.player.core.playback.PlaybackComponents;
import com.bitmovin.player.core.playback.PlaybackComponentsFactory;
import com.bitmovin.player.core.playback.PlaybackController;
import com.bitmovin.player.core.playback.PlaybackControllerFactory;
import com.bitmovin.player.core.playback.PlaybackErrorHandler;
import com.bitmovin.player.core.playback.PlaybackErrorHandlerFactory;
import com.bitmovin.player.core.playback.PlaybackService;
import com.bitmovin.player.core.playback.PlayerApi;
import com.bitmovin.player.core.playback.PlayerController;
import com.bitmovin.player.core.playback.PlayerControllerFactory;
import com.bitmovin.player.core.playback.PlayerSetupImpl;
import com.bitmovin.player.core.playback.PlayerSetupImplFactory;
import com.bitmovin.player.core.playback.PlaylistTransitionHandler;
import com.bitmovin.player.core.playback.PlaylistTransitionHandlerFactory;
import com.bitmovin.player.core.cast2.SeekService;
import com.bitmovin.player.core.playback.SeekServiceFactory;
import com.bitmovin.player.core.playback.SourceController;
import com.bitmovin.player.core.playback.SourceControllerFactory;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.playback.SourceProviderFactory;
import com.bitmovin.player.core.playback.SourceRegistry;
import com.bitmovin.player.core.playback.SourceRegistryImpl;
import com.bitmovin.player.core.playback.SourceRegistryImplFactory;
import com.bitmovin.player.core.playback.VolumeController;
import com.bitmovin.player.core.playback.VolumeControllerFactory;
import com.bitmovin.player.core.factory.PlayerImpl;
import com.bitmovin.player.core.player.PlayerImplFactory;
import com.bitmovin.player.core.renderer.RenderersFactoryProvider;
import com.bitmovin.player.core.renderer.RenderersFactoryProviderFactory;
import com.bitmovin.player.core.actions.ActionStore;
import com.bitmovin.player.core.actions.PlaybackStore;
import com.bitmovin.player.core.actions.PlaybackStoreFactory;
import com.bitmovin.player.core.actions.PlayerStore;
import com.bitmovin.player.core.actions.PlayerStoreFactory;
import com.bitmovin.player.core.store.PlaylistState;
import com.bitmovin.player.core.actions.SourceState;
import com.bitmovin.player.core.store.SourceStateFactory;
import com.bitmovin.player.core.actions.SourceStore;
import com.bitmovin.player.core.actions.SourceStoreFactory;
import com.bitmovin.player.core.actions.StateStore;
import com.bitmovin.player.core.store.StateStoreFactory;
import com.bitmovin.player.core.subtitle3.AvailableSubtitleTrackProcessor;
import com.bitmovin.player.core.subtitle.AvailableSubtitleTrackProcessorFactory;
import com.bitmovin.player.core.subtitle3.ForcedSubtitleTrackProcessor;
import com.bitmovin.player.core.subtitle.ForcedSubtitleTrackProcessorFactory;
import com.bitmovin.player.core.subtitle3.SelectedSubtitleTrackProcessor;
import com.bitmovin.player.core.subtitle.SelectedSubtitleTrackProcessorFactory;
import com.bitmovin.player.core.subtitle.SubtitleService;
import com.bitmovin.player.core.subtitle3.SubtitleServiceFactory;
import com.bitmovin.player.core.subtitle.SubtitleTrackController;
import com.bitmovin.player.core.subtitle3.SubtitleTrackControllerFactory;
import com.bitmovin.player.core.subtitle3.SubtitleTrackMapper;
import com.bitmovin.player.core.subtitle3.SubtitleTrackMapperFactory;
import com.bitmovin.player.core.thumbnail.AssetThumbnailLoader;
import com.bitmovin.player.core.thumbnail.AssetThumbnailLoaderFactory;
import com.bitmovin.player.core.thumbnail.ThumbnailCacheConfig;
import com.bitmovin.player.core.thumbnail.ThumbnailCacheConfigFactory;
import com.bitmovin.player.core.thumbnail3.ThumbnailService;
import com.bitmovin.player.core.thumbnail.ThumbnailServiceFactory;
import com.bitmovin.player.core.thumbnail.ThumbnailUrlResolver;
import com.bitmovin.player.core.thumbnail.ThumbnailUrlResolverFactory;
import com.bitmovin.player.core.thumbnailcache.ThumbnailCache;
import com.bitmovin.player.core.thumbnailcache.ThumbnailCacheFactory;
import com.bitmovin.player.core.cast2.LiveEdgeDispatcher;
import com.bitmovin.player.core.cast2.LiveEdgeDispatcherFactory;
import com.bitmovin.player.core.cast2.LiveEdgeProvider;
import com.bitmovin.player.core.time.LiveEdgeProviderFactory;
import com.bitmovin.player.core.cast2.LivePositionProvider;
import com.bitmovin.player.core.cast2.LivePositionProviderFactory;
import com.bitmovin.player.core.time.PlaybackPositionTracker;
import com.bitmovin.player.core.time.PlaybackPositionTrackerFactory;
import com.bitmovin.player.core.time.PlaybackTimeTracker;
import com.bitmovin.player.core.time.PlaybackTimeTrackerFactory;
import com.bitmovin.player.core.time.SourceTimeOffsetProvider;
import com.bitmovin.player.core.time.SourceTimeOffsetProviderFactory;
import com.bitmovin.player.core.time.SourceTimeService;
import com.bitmovin.player.core.time.SourceTimeServiceFactory;
import com.bitmovin.player.core.cast2.TimeChangedEventEmittingService;
import com.bitmovin.player.core.time.TimeChangedEventEmittingServiceFactory;
import com.bitmovin.player.core.cast2.TimeShiftController;
import com.bitmovin.player.core.cast2.TimeShiftControllerFactory;
import com.bitmovin.player.core.timeline.TimelineTracker;
import com.bitmovin.player.core.timeline.TimelineTrackerFactory;
import com.bitmovin.player.core.timeline.TimelineUpdater;
import com.bitmovin.player.core.timeline.TimelineUpdaterFactory;
import com.bitmovin.player.core.tracks.MimeTypeResolver;
import com.bitmovin.player.core.tracks.MimeTypeResolverFactory;
import com.bitmovin.player.core.tracks.SourceTrackMapper;
import com.bitmovin.player.core.tracks.SourceTrackMapperFactory;
import com.bitmovin.player.core.tracks.TrackChangeProcessor;
import com.bitmovin.player.core.tracks.TrackChangeProcessorFactory;
import com.bitmovin.player.core.tracks.TrackEventEmitter;
import com.bitmovin.player.core.tracks.TrackEventEmitterFactory;
import com.bitmovin.player.core.audio.TrackGroupIdRegistry;
import com.bitmovin.player.core.audio.TrackGroupIdRegistryFactory;
import com.bitmovin.player.core.tracks.TrackLanguageMapper;
import com.bitmovin.player.core.tracks.TrackLanguageMapperFactory;
import com.bitmovin.player.core.tracks.TrackSelectionApplier;
import com.bitmovin.player.core.tracks.TrackSelectionApplierFactory;
import com.bitmovin.player.core.tracks.TrackSelectionService;
import com.bitmovin.player.core.tracks.TrackSelectionServiceFactory;
import com.bitmovin.player.core.util.BitmapDecoder;
import com.bitmovin.player.core.util.BitmapDecoderFactory;
import com.bitmovin.player.core.mime.HandlerClockFactory;
import com.bitmovin.player.core.util.HandlerClockFactoryFactory;
import com.bitmovin.player.core.mime.ScreenResolutionProvider;
import com.bitmovin.player.core.mime.ScreenResolutionProviderFactory;
import com.bitmovin.player.core.mime.SystemTimeProvider;
import com.bitmovin.player.core.mime.SystemTimeProviderFactory;
import com.bitmovin.player.core.util.TimedEventQueue;
import com.bitmovin.player.core.util.TimedEventQueueGroup;
import com.bitmovin.player.core.quality.AvailableVideoQualityProcessor;
import com.bitmovin.player.core.video.AvailableVideoQualityProcessorFactory;
import com.bitmovin.player.core.video.VideoFrameTracker;
import com.bitmovin.player.core.video.VideoFrameTrackerFactory;
import com.bitmovin.player.core.video.VideoQualityController;
import com.bitmovin.player.core.video.VideoQualityControllerFactory;
import com.bitmovin.player.core.video.VideoQualityEventForwarder;
import com.bitmovin.player.core.video.VideoQualityEventForwarderFactory;
import com.bitmovin.player.core.video.VideoQualityMapper;
import com.bitmovin.player.core.video.VideoQualityMapperFactory;
import com.bitmovin.player.core.vr.StereoVrApi;
import com.bitmovin.player.core.vr.StereoVrApiFactory;
import com.bitmovin.player.core.vr.VrController;
import com.bitmovin.player.core.vr.VrControllerFactory;
import com.bitmovin.player.core.vr.VrRendererHolder;
import com.bitmovin.player.core.vr.VrRendererHolderFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dependency graph for the player, playlist and source scopes.
 */
public final class DaggerPlayerComponents {

    /**
     * Player-scoped component; its bindings are shared by every playlist and source component.
     */
    public static final class PlayerComponentImpl implements PlayerComponent {
        /**
         * Same reference as this; it is handed to each playlist component factory so every
         * playlist built from this player reads the same provider fields.
         */
        public final PlayerComponentImpl self = this;
        /**
         * PlayerConfig wrapped so that get() returns the constructor argument itself. Playlist and
         * source bindings such as PlaylistState, SubtitleTrackMapper and ThumbnailService read it
         * from here, so they all see one config object.
         */
        public InstanceFactory configValue;
        /**
         * Android Context passed to the constructor; every context-based factory in the three
         * scopes reads it from this field.
         */
        public InstanceFactory contextValue;
        public Provider<Looper> looperProvider;
        public Provider<Handler> handlerProvider;
        /**
         * Single event emitter for the player, built on the Handler, which is built on the Looper.
         * Playlist services and each SourceEventEmitter are built on top of it, so all scopes
         * report into this one emitter.
         */
        public Provider<DefaultEventEmitter> eventEmitterProvider;
        /**
         * StateStore and ActionStore are combined into PlayerStore below. Each playlist's
         * PlaybackStore is built on PlayerStore, and each source's SourceStore is built on that
         * PlaybackStore.
         */
        public Provider<StateStore> stateStoreProvider;
        public Provider<ActionStore> actionStoreProvider;
        public Provider<PlayerStore> playerStoreProvider;
        /**
         * One PlayerSetupImpl per player, built from the context and PlayerConfig. It is injected
         * into licensing, the synced clock, DRM, data sources and the per-source track-group
         * registry.
         */
        public Provider<PlayerSetupImpl> playerSetupProvider;
        public Provider<HttpClient> httpClientProvider;
        /**
         * A single cached ScopeProvider, passed to many services in all three scopes, so they all
         * receive this one instance.
         */
        public Provider<ScopeProvider> scopeProvider;
        /**
         * LicenseKeyHolder from the constructor. It is consumed by the licensing service here and
         * by each playlist's analytics service.
         */
        public InstanceFactory licenseKeyValue;
        public Provider<ConfigFetcher> configFetcherProvider;
        public Provider<DefaultLicensingService> licensingServiceProvider;
        public Provider<StoreBinding> storeBindingProvider;
        /**
         * Declared with the concrete TrackIdGenerator.Default type. It feeds TrackIdProvider and
         * is also passed directly to each playlist's video and audio quality controllers, so all
         * of them draw from one generator.
         */
        public Provider<TrackIdGenerator.Default> trackIdGeneratorProvider;
        public Provider<TrackIdProvider> trackIdProviderProvider;
        public Provider<BandwidthMeterProvider> bandwidthMeterProviderProvider;
        public Provider<LoadControlConfig> loadControlConfigProvider;
        public Provider<GatedLoadControl> gatedLoadControlProvider;
        public Provider<RenderersFactoryProvider> renderersFactoryProviderProvider;
        /**
         * One engine instance per player. It is injected into player-, playlist- and source-level
         * bindings alike, so every source of every playlist works against this same object.
         */
        public Provider<DefaultBitmovinExoPlayer> bitmovinExoPlayerProvider;
        public Provider<TimerModule> timerModuleProvider;
        public Provider<SyncedClock> syncedClockProvider;
        public Provider<VolumeController> volumeControllerProvider;
        /**
         * A player-wide cache handed to each playlist's DrmSessionManagerProvider, so all
         * playlists share one cache instance.
         */
        public Provider<DrmSessionManagerCache> drmSessionManagerCacheProvider;
        public Provider<ContextEventSource> contextEventSourceProvider;
        public Provider<VrRenderer> vrRendererProvider;
        public Provider<VrRendererHolder> vrRendererHolderProvider;
        public Provider<StereoVrApi> stereoVrApiProvider;
        public Provider<FrameRateSource> frameRateSourceProvider;
        public Provider<TimelineTracker> timelineTrackerProvider;
        /**
         * Ad and cast providers come from the AdModule and CastModule passed to the constructor.
         * The modules themselves are kept only by their factories, not in fields.
         */
        public Provider<AdViewContainer> adViewContainerProvider;
        public Provider<CastSessionStore> castSessionStoreProvider;
        public Provider<CastStateSource> castStateSourceProvider;
        public Provider<CastListenerRegistration> castListenerRegistrationProvider;
        /**
         * Top-level player object returned by getPlayer; it is the only player-scope binding
         * exposed directly by this component.
         */
        public Provider<PlayerImpl> playerProvider;
        /**
         * No player-scope binding uses the providers from here to the end of the list. They are
         * read by playlist and source components: system time by live edge, time shift, frame
         * tracking and analytics; assets by thumbnails; the clock sync controller by DASH sources.
         */
        public Provider<SystemTimeProvider> systemTimeProviderProvider;
        public Provider<ScreenResolutionProvider> screenResolutionProviderProvider;
        public Provider<SharedPreferences> sharedPreferencesProvider;
        public Provider<HandlerClockFactory> handlerClockFactoryProvider;
        public Provider<AssetManager> assetManagerProvider;
        public Provider<ClockSyncController> clockSyncControllerProvider;

        /**
         * Assigns every provider field in dependency order. Each factory receives the provider
         * objects already stored in fields, so a field read before its assignment would be passed
         * as null and fail only later, at the first get() that needs it. Any reordering must keep
         * each dependency above its consumers. InstanceFactory.create rejects null, so a null
         * context, config, license holder or engine config fails here rather than on first use.
         */
        public PlayerComponentImpl(ContextModule contextModule, AdModule adModule, CastModule castModule, Context context, PlayerConfig playerConfig, LicenseKeyHolder licenseKeyHolder, ExoPlayerConfig exoPlayerConfig) {
            // InstanceFactory returns the given object on every get(), so constructor arguments
            // need no DoubleCheck wrapper.
            this.configValue = (InstanceFactory) InstanceFactory.create(playerConfig);
            this.contextValue = (InstanceFactory) InstanceFactory.create(context);
            // The Looper comes from ContextModule and the context. The Handler is built on it, and
            // the event emitter on the Handler, so these three lines must stay in this order.
            this.looperProvider = DoubleCheck.provider(new LooperFactory(contextModule, this.contextValue));
            this.handlerProvider = DoubleCheck.provider(new HandlerFactory(contextModule, this.looperProvider));
            this.eventEmitterProvider = DoubleCheck.provider(new DefaultEventEmitterFactory(this.handlerProvider));
            // InstanceHolder.INSTANCE is one factory object reused for bindings that take no
            // dependencies. The DoubleCheck wrapper created here caches its product separately for
            // this component.
            this.stateStoreProvider = DoubleCheck.provider(StateStoreFactory.InstanceHolder.INSTANCE);
            this.actionStoreProvider = DoubleCheck.provider(new ActionStoreFactory(this.configValue));
            // PlayerStore is composed from the two stores above, so both fields must be assigned
            // first.
            this.playerStoreProvider = DoubleCheck.provider(new PlayerStoreFactory(this.stateStoreProvider, this.actionStoreProvider));
            this.playerSetupProvider = DoubleCheck.provider(new PlayerSetupImplFactory(this.contextValue, this.configValue));
            // The player-level HTTP client reports through the shared event emitter; each source
            // builds its own SourceHttpClient instead.
            this.httpClientProvider = DoubleCheck.provider(new HttpClientFactory(this.contextValue, this.eventEmitterProvider));
            this.scopeProvider = DoubleCheck.provider(ScopeProviderFactory.InstanceHolder.INSTANCE);
            this.licenseKeyValue = (InstanceFactory) InstanceFactory.create(licenseKeyHolder);
            this.configFetcherProvider = DoubleCheck.provider(new ConfigFetcherFactory(this.scopeProvider));
            // All six inputs to the licensing service are assigned above. The service is built
            // only when PlayerImpl's factory first asks for it.
            this.licensingServiceProvider = DoubleCheck.provider(DefaultLicensingServiceFactory.create(this.scopeProvider, this.eventEmitterProvider, this.licenseKeyValue, this.playerSetupProvider, this.httpClientProvider, this.configFetcherProvider));
            this.storeBindingProvider = DoubleCheck.provider(new StoreBindingFactory(this.playerStoreProvider));
            this.trackIdGeneratorProvider = DoubleCheck.provider(TrackIdGeneratorFactory.InstanceHolder.INSTANCE);
            this.trackIdProviderProvider = DoubleCheck.provider(new TrackIdProviderFactory(this.trackIdGeneratorProvider));
            this.bandwidthMeterProviderProvider = DoubleCheck.provider(BandwidthMeterProviderFactory.InstanceHolder.INSTANCE);
            this.loadControlConfigProvider = DoubleCheck.provider(LoadControlConfigFactory.InstanceHolder.INSTANCE);
            // One load control config and one gated load control per player; the engine factory
            // below receives this same gated instance.
            this.gatedLoadControlProvider = DoubleCheck.provider(new GatedLoadControlFactory(this.loadControlConfigProvider));
            this.renderersFactoryProviderProvider = DoubleCheck.provider(RenderersFactoryProviderFactory.InstanceHolder.INSTANCE);
            // exoPlayerConfig is wrapped inline and is held only by the engine factory, not by a
            // field, so no other binding in this graph can receive it.
            this.bitmovinExoPlayerProvider = DoubleCheck.provider(DefaultBitmovinExoPlayerFactory.create(this.contextValue, this.playerStoreProvider, this.scopeProvider, this.trackIdProviderProvider, this.bandwidthMeterProviderProvider, this.gatedLoadControlProvider, this.renderersFactoryProviderProvider, InstanceFactory.create(exoPlayerConfig)));
            this.timerModuleProvider = DoubleCheck.provider(TimerModuleFactory.InstanceHolder.INSTANCE);
            // SyncedClock depends on the timer module above. ClockSyncController, at the end of
            // this constructor, wraps this same clock for DASH sources.
            this.syncedClockProvider = DoubleCheck.provider(new SyncedClockFactory(this.eventEmitterProvider, this.playerSetupProvider, this.timerModuleProvider));
            // VolumeController takes the engine provider, so bitmovinExoPlayerProvider must be
            // assigned before this line.
            this.volumeControllerProvider = DoubleCheck.provider(new VolumeControllerFactory(this.scopeProvider, this.playerStoreProvider, this.eventEmitterProvider, this.bitmovinExoPlayerProvider));
            this.drmSessionManagerCacheProvider = DoubleCheck.provider(DrmSessionManagerCacheFactory.InstanceHolder.INSTANCE);
            this.contextEventSourceProvider = DoubleCheck.provider(new ContextEventSourceFactory(this.contextValue, this.eventEmitterProvider));
            // The VR renderer, its holder and the stereo API form one chain. Each playlist's
            // VrController receives the holder and API from these fields, so all playlists share
            // one renderer.
            this.vrRendererProvider = DoubleCheck.provider(VrRendererFactory.InstanceHolder.INSTANCE);
            this.vrRendererHolderProvider = DoubleCheck.provider(new VrRendererHolderFactory(this.vrRendererProvider));
            this.stereoVrApiProvider = DoubleCheck.provider(new StereoVrApiFactory(this.eventEmitterProvider, this.contextEventSourceProvider, this.vrRendererHolderProvider));
            this.frameRateSourceProvider = DoubleCheck.provider(new FrameRateSourceFactory(this.eventEmitterProvider));
            this.timelineTrackerProvider = DoubleCheck.provider(new TimelineTrackerFactory(this.eventEmitterProvider));
            // Ad view container and the three cast bindings read from the modules given to the
            // constructor; the cast session store, state source and listener registration each get
            // their own factory over the same CastModule.
            this.adViewContainerProvider = DoubleCheck.provider(new AdViewContainerFactory(adModule));
            this.castSessionStoreProvider = DoubleCheck.provider(new CastSessionStoreFactory(castModule));
            this.castStateSourceProvider = DoubleCheck.provider(new CastStateSourceFactory(castModule));
            this.castListenerRegistrationProvider = DoubleCheck.provider(new CastListenerRegistrationFactory(castModule));
            // The first get() on this provider builds each of the listed dependencies, along with
            // their own inputs, in one go.
            this.playerProvider = DoubleCheck.provider(PlayerImplFactory.create(this.configValue, this.handlerProvider, this.eventEmitterProvider, this.playerStoreProvider, this.playerSetupProvider, this.httpClientProvider, this.licensingServiceProvider, this.storeBindingProvider, this.bitmovinExoPlayerProvider, this.syncedClockProvider, this.volumeControllerProvider, this.drmSessionManagerCacheProvider, this.stereoVrApiProvider, this.frameRateSourceProvider, this.timelineTrackerProvider, this.adViewContainerProvider, this.castSessionStoreProvider, this.castStateSourceProvider, this.castListenerRegistrationProvider));
            // The bindings from here down are assigned after playerProvider, but this causes no
            // null reference. Their consumers live in playlist and source components, which can
            // only be constructed after this constructor returns.
            this.systemTimeProviderProvider = DoubleCheck.provider(SystemTimeProviderFactory.InstanceHolder.INSTANCE);
            this.screenResolutionProviderProvider = DoubleCheck.provider(new ScreenResolutionProviderFactory(this.contextValue));
            this.sharedPreferencesProvider = DoubleCheck.provider(new SharedPreferencesFactory(contextModule, this.contextValue));
            this.handlerClockFactoryProvider = DoubleCheck.provider(HandlerClockFactoryFactory.InstanceHolder.INSTANCE);
            this.assetManagerProvider = DoubleCheck.provider(new AssetManagerFactory(contextModule, this.contextValue));
            // One ClockSyncController per player, wrapping the synced clock; every source's
            // DashSourceFactory receives this instance.
            this.clockSyncControllerProvider = DoubleCheck.provider(new ClockSyncControllerFactory(this.syncedClockProvider));
        }

        /**
         * Returns a new lightweight factory on each call. Every such factory points at this same
         * player component, so all playlists it creates share the player-scoped instances.
         */
        @Override
        public final BasePlaylistComponent.Factory getPlaylistComponentFactory() {
            return new PlaylistComponentFactoryImpl(this.self);
        }

        /**
         * The first call builds PlayerImpl and every dependency it needs; later calls return the
         * cached object.
         */
        @Override
        public final Player getPlayer() {
            return this.playerProvider.get();
        }
    }

    /**
     * Playlist-scoped component; its bindings are shared by every source component of the playlist.
     */
    public static final class PlaylistComponentImpl implements PlaylistComponent {
        /**
         * Same reference as this; passed to PlaybackEngineFactoryImpl so each source component can
         * read this playlist's provider fields.
         */
        public final PlaylistComponentImpl self = this;
        /**
         * Parent component whose provider fields are read directly; it is kept so
         * getPlaybackEngineFactory can hand it to each source.
         */
        public final PlayerComponentImpl playerComponent;
        /**
         * PlaylistConfig given to the factory; used by PlaylistState, SourceRegistryImpl and
         * DefaultPlayerApi.
         */
        public InstanceFactory configValue;
        /**
         * PlaylistState joins the player and playlist configs. PlaybackStore layers it over the
         * shared player store, so each playlist owns its store on top of one player store.
         */
        public Provider<PlaylistState> playlistStateProvider;
        public Provider<PlaybackStore> playbackStoreProvider;
        /**
         * The registry and SourceProvider are this playlist's view of its sources. SourceProvider
         * is built from the registry and the playback store, and many playlist and source bindings
         * receive it.
         */
        public Provider<SourceRegistryImpl> sourceRegistryProvider;
        public Provider<SourceProvider> sourceProvider;
        public Provider<SourceTrackIdProvider> sourceTrackIdProviderProvider;
        public Provider<LocalSourceLoader> localSourceLoaderProvider;
        public Provider<SourceBinding> sourceBindingProvider;
        public Provider<LiveEdgeProvider> liveEdgeProvider;
        public Provider<TimeShiftController> timeShiftControllerProvider;
        public Provider<LivePositionProvider> livePositionProvider;
        public Provider<TimeChangedEventEmittingService> timeChangedEventEmittingServiceProvider;
        public Provider<DefaultSourceSeeker> sourceSeekerProvider;
        public Provider<LiveEdgeDispatcher> liveEdgeDispatcherProvider;
        public Provider<PlaybackController> playbackControllerProvider;
        public Provider<PlaybackService> playbackServiceProvider;
        public Provider<SubtitleTrackController> subtitleTrackControllerProvider;
        public Provider<VideoQualityController> videoQualityControllerProvider;
        public Provider<AudioQualityController> audioQualityControllerProvider;
        public Provider<InternalAdConfig> internalAdConfigProvider;
        public Provider<AdEventForwarder> adEventForwarderProvider;
        public Provider<AdQueue> adQueueProvider;
        public Provider<AdPlaybackController> adPlaybackControllerProvider;
        public Provider<AdVolumeSynchronizer> adVolumeSynchronizerProvider;
        public Provider<VideoFrameTracker> videoFrameTrackerProvider;
        public Provider<ManifestLoader> manifestLoaderProvider;
        public Provider<TimelineUpdater> timelineUpdaterProvider;
        public Provider<VrController> vrControllerProvider;
        public Provider<PlayerController> playerControllerProvider;
        public Provider<AnalyticsService> analyticsServiceProvider;
        public Provider<FrameRateController> frameRateControllerProvider;
        public Provider<PlaybackErrorHandler> playbackErrorHandlerProvider;
        /**
         * Config factories are plain fields without DoubleCheck, so this component caches nothing
         * for them; each get() returns whatever the factory produces from PlaylistModule.
         */
        public SeekConfigFactory seekConfigFactory;
        public PositionTrackingConfigFactory positionTrackingConfigFactory;
        public Provider<PlaybackPositionTracker> playbackPositionTrackerProvider;
        public Provider<SeekService> seekServiceProvider;
        public Provider<PlaybackTimeTracker> playbackTimeTrackerProvider;
        public FrameRateConfigFactory frameRateConfigFactory;
        public Provider<FrameRateSwitcher> frameRateSwitcherProvider;
        public Provider<SourceStoreBinding> sourceStoreBindingProvider;
        public Provider<BandwidthBinding> bandwidthBindingProvider;
        public Provider<MetadataController> metadataControllerProvider;
        public Provider<MediaSourceUpdater> mediaSourceUpdaterProvider;
        public Provider<TrackSelectionService> trackSelectionServiceProvider;
        public Provider<SubtitleService> subtitleServiceProvider;
        public Provider<PlaylistTransitionHandler> playlistTransitionHandlerProvider;
        /**
         * These four config factories are unscoped like the seek config and are handed straight to
         * DefaultPlayerApi.
         */
        public AudioConfigFactory audioConfigFactory;
        public CastConfigFactory castConfigFactory;
        public SubtitleConfigFactory subtitleConfigFactory;
        public VideoConfigFactory videoConfigFactory;
        public Provider<DefaultPlayerApi> playerApiProvider;
        /**
         * A playlist-level field, but only each source's PlaybackComponents reads it.
         */
        public SourceConfigFactory sourceConfigFactory;
        public Provider<BitmapDecoder> bitmapDecoderProvider;
        public Provider<ThumbnailCacheConfig> thumbnailCacheConfigProvider;
        public Provider<ThumbnailCache> thumbnailCacheProvider;
        /**
         * Built from the player-wide session-manager cache; only each source's SourceDrmController
         * consumes it.
         */
        public Provider<DrmSessionManagerProvider> drmSessionManagerProviderProvider;

        /**
         * Takes the parent player component and a new PlaylistModule for each playlist. As in the
         * player constructor, each field must be assigned before any factory that takes it. Fields
         * read from playerComponent are already set, because that constructor has finished. A null
         * playlistConfig fails at InstanceFactory.create.
         */
        public PlaylistComponentImpl(PlayerComponentImpl playerComponent, PlaylistModule playlistModule, PlaylistConfig playlistConfig) {
            this.playerComponent = playerComponent;
            this.configValue = (InstanceFactory) InstanceFactory.create(playlistConfig);
            // Combines the player's config value with this playlist's config, so the player config
            // seen here is the same object in every playlist.
            this.playlistStateProvider = DoubleCheck.provider(new PlaylistStateFactory(playerComponent.configValue, this.configValue));
            // PlaybackStore is this playlist's store, stacked on the player store; each source's
            // SourceStore is built on this one in turn.
            this.playbackStoreProvider = DoubleCheck.provider(new PlaybackStoreFactory(playerComponent.playerStoreProvider, this.playlistStateProvider));
            // The registry receives the shared emitter, the playback store and the playlist
            // config; getSourceRegistry returns this cached instance.
            this.sourceRegistryProvider = DoubleCheck.provider(new SourceRegistryImplFactory(playerComponent.eventEmitterProvider, this.playbackStoreProvider, this.configValue));
            this.sourceProvider = DoubleCheck.provider(new SourceProviderFactory(this.playbackStoreProvider, this.sourceRegistryProvider));
            this.sourceTrackIdProviderProvider = DoubleCheck.provider(new SourceTrackIdProviderFactory(playerComponent.playerStoreProvider, this.sourceProvider));
            // Local source loading needs both track-id providers: the player-wide one and the
            // per-playlist SourceTrackIdProvider built just above.
            this.localSourceLoaderProvider = DoubleCheck.provider(LocalSourceLoaderFactory.create(playerComponent.eventEmitterProvider, playerComponent.contextValue, playerComponent.configValue, this.sourceProvider, playerComponent.trackIdProviderProvider, this.sourceTrackIdProviderProvider, playerComponent.bitmovinExoPlayerProvider));
            this.sourceBindingProvider = DoubleCheck.provider(new SourceBindingFactory(this.sourceProvider));
            // LiveEdgeProvider must exist before TimeShiftController, which takes it as its last
            // argument. Both read time from the player's SystemTimeProvider.
            this.liveEdgeProvider = DoubleCheck.provider(LiveEdgeProviderFactory.create(this.playbackStoreProvider, playerComponent.bitmovinExoPlayerProvider, playerComponent.systemTimeProviderProvider, playerComponent.scopeProvider, playerComponent.configValue));
            this.timeShiftControllerProvider = DoubleCheck.provider(TimeShiftControllerFactory.create(playerComponent.scopeProvider, this.playbackStoreProvider, playerComponent.eventEmitterProvider, playerComponent.playerSetupProvider, this.sourceBindingProvider, playerComponent.bitmovinExoPlayerProvider, playerComponent.systemTimeProviderProvider, this.liveEdgeProvider));
            this.livePositionProvider = DoubleCheck.provider(new LivePositionProviderFactory(this.playbackStoreProvider, this.sourceProvider, playerComponent.bitmovinExoPlayerProvider));
            this.timeChangedEventEmittingServiceProvider = DoubleCheck.provider(new TimeChangedEventEmittingServiceFactory(playerComponent.scopeProvider, this.playbackStoreProvider, playerComponent.configValue, playerComponent.eventEmitterProvider));
            // The seeker takes the time-shift controller, so seeking and time shifting in this
            // playlist use one controller instance.
            this.sourceSeekerProvider = DoubleCheck.provider(new DefaultSourceSeekerFactory(this.playbackStoreProvider, this.sourceProvider, this.timeShiftControllerProvider));
            this.liveEdgeDispatcherProvider = DoubleCheck.provider(new LiveEdgeDispatcherFactory(this.playbackStoreProvider));
            // PlaybackController takes the seeker and the live-edge dispatcher. PlaybackService
            // then joins it with the time-shift controller, and the ad controller, seek service
            // and frame-rate switcher all receive that one PlaybackService.
            this.playbackControllerProvider = DoubleCheck.provider(PlaybackControllerFactory.create(playerComponent.scopeProvider, this.playbackStoreProvider, playerComponent.eventEmitterProvider, playerComponent.playerSetupProvider, playerComponent.bitmovinExoPlayerProvider, this.sourceProvider, this.sourceSeekerProvider, this.liveEdgeDispatcherProvider));
            this.playbackServiceProvider = DoubleCheck.provider(new PlaybackServiceFactory(this.playbackControllerProvider, this.timeShiftControllerProvider));
            this.subtitleTrackControllerProvider = DoubleCheck.provider(new SubtitleTrackControllerFactory(this.playbackStoreProvider, playerComponent.eventEmitterProvider, playerComponent.bitmovinExoPlayerProvider));
            // The video and audio quality controllers take the same player-wide inputs, except
            // that only video also receives the screen resolution provider.
            this.videoQualityControllerProvider = DoubleCheck.provider(VideoQualityControllerFactory.create(playerComponent.eventEmitterProvider, playerComponent.screenResolutionProviderProvider, this.sourceProvider, playerComponent.playerSetupProvider, playerComponent.bitmovinExoPlayerProvider, playerComponent.trackIdProviderProvider, playerComponent.trackIdGeneratorProvider, playerComponent.handlerProvider));
            this.audioQualityControllerProvider = DoubleCheck.provider(AudioQualityControllerFactory.create(playerComponent.eventEmitterProvider, this.sourceProvider, playerComponent.playerSetupProvider, playerComponent.bitmovinExoPlayerProvider, playerComponent.trackIdProviderProvider, playerComponent.trackIdGeneratorProvider, playerComponent.handlerProvider));
            this.internalAdConfigProvider = DoubleCheck.provider(new InternalAdConfigFactory(playerComponent.configValue));
            this.adEventForwarderProvider = DoubleCheck.provider(new AdEventForwarderFactory(playerComponent.eventEmitterProvider));
            this.adQueueProvider = DoubleCheck.provider(AdQueueFactory.InstanceHolder.INSTANCE);
            // Ad playback control needs the time-shift controller and PlaybackService above, plus
            // the player's AdViewContainer, so the ads of every playlist share one view container.
            this.adPlaybackControllerProvider = DoubleCheck.provider(AdPlaybackControllerFactory.create(playerComponent.scopeProvider, playerComponent.contextValue, this.playbackStoreProvider, playerComponent.eventEmitterProvider, playerComponent.configValue, this.internalAdConfigProvider, this.timeShiftControllerProvider, this.playbackServiceProvider, this.adEventForwarderProvider, playerComponent.adViewContainerProvider, this.adQueueProvider));
            // The volume synchronizer reads the ad playback controller built on the line above.
            this.adVolumeSynchronizerProvider = DoubleCheck.provider(new AdVolumeSynchronizerFactory(playerComponent.scopeProvider, this.playbackStoreProvider, this.adPlaybackControllerProvider));
            this.videoFrameTrackerProvider = DoubleCheck.provider(new VideoFrameTrackerFactory(playerComponent.bitmovinExoPlayerProvider, playerComponent.systemTimeProviderProvider));
            this.manifestLoaderProvider = DoubleCheck.provider(new ManifestLoaderFactory(playerComponent.httpClientProvider, playerComponent.bitmovinExoPlayerProvider, this.sourceProvider));
            this.timelineUpdaterProvider = DoubleCheck.provider(new TimelineUpdaterFactory(this.timeShiftControllerProvider));
            this.vrControllerProvider = DoubleCheck.provider(VrControllerFactory.create(playerComponent.eventEmitterProvider, this.sourceProvider, playerComponent.contextEventSourceProvider, playerComponent.stereoVrApiProvider, playerComponent.vrRendererHolderProvider));
            // PlayerController collects the controllers built so far in this constructor. Every
            // provider it takes must already be assigned, which is why it comes after
            // VrController.
            this.playerControllerProvider = DoubleCheck.provider(PlayerControllerFactory.create(this.playbackStoreProvider, playerComponent.eventEmitterProvider, playerComponent.playerSetupProvider, this.timeShiftControllerProvider, this.livePositionProvider, this.timeChangedEventEmittingServiceProvider, this.playbackServiceProvider, this.subtitleTrackControllerProvider, this.videoQualityControllerProvider, this.audioQualityControllerProvider, this.adPlaybackControllerProvider, this.adVolumeSynchronizerProvider, this.videoFrameTrackerProvider, this.manifestLoaderProvider, this.timelineUpdaterProvider, this.vrControllerProvider, playerComponent.stereoVrApiProvider, playerComponent.trackIdProviderProvider, playerComponent.bitmovinExoPlayerProvider));
            // Analytics reuses the player's license key, shared preferences and config fetcher, so
            // the licensing service and every playlist's analytics share one config fetcher
            // instance.
            this.analyticsServiceProvider = DoubleCheck.provider(AnalyticsServiceFactory.create(playerComponent.scopeProvider, this.playbackStoreProvider, playerComponent.eventEmitterProvider, playerComponent.licenseKeyValue, playerComponent.playerSetupProvider, playerComponent.sharedPreferencesProvider, playerComponent.configFetcherProvider, playerComponent.systemTimeProviderProvider));
            this.frameRateControllerProvider = DoubleCheck.provider(new FrameRateControllerFactory(this.playbackStoreProvider, playerComponent.bitmovinExoPlayerProvider, playerComponent.eventEmitterProvider, this.sourceProvider));
            this.playbackErrorHandlerProvider = DoubleCheck.provider(new PlaybackErrorHandlerFactory(this.playbackStoreProvider, playerComponent.eventEmitterProvider, playerComponent.bitmovinExoPlayerProvider));
            // Seek and position-tracking configs are created directly from PlaylistModule and are
            // not wrapped in DoubleCheck.
            this.seekConfigFactory = new SeekConfigFactory(playlistModule);
            this.positionTrackingConfigFactory = new PositionTrackingConfigFactory(playlistModule);
            // The position tracker takes the position-tracking config and the live position
            // provider; the seek service and the time tracker both receive this one tracker.
            this.playbackPositionTrackerProvider = DoubleCheck.provider(new PlaybackPositionTrackerFactory(playerComponent.scopeProvider, this.playbackStoreProvider, this.livePositionProvider, this.positionTrackingConfigFactory));
            this.seekServiceProvider = DoubleCheck.provider(SeekServiceFactory.create(playerComponent.scopeProvider, this.playbackStoreProvider, playerComponent.eventEmitterProvider, this.playbackServiceProvider, this.seekConfigFactory, this.playbackPositionTrackerProvider));
            this.playbackTimeTrackerProvider = DoubleCheck.provider(PlaybackTimeTrackerFactory.create(playerComponent.scopeProvider, this.playbackStoreProvider, playerComponent.eventEmitterProvider, this.sourceProvider, playerComponent.bitmovinExoPlayerProvider, this.playbackPositionTrackerProvider));
            this.frameRateConfigFactory = new FrameRateConfigFactory(playlistModule);
            // FrameRateSwitcher takes the registry, the local source loader, PlaybackService and
            // both the frame-rate and seek configs, so all of these must be assigned above.
            this.frameRateSwitcherProvider = DoubleCheck.provider(FrameRateSwitcherFactory.create(this.playbackStoreProvider, this.sourceRegistryProvider, this.sourceProvider, playerComponent.eventEmitterProvider, this.localSourceLoaderProvider, this.frameRateConfigFactory, this.playbackServiceProvider, this.seekConfigFactory));
            // Links this playlist's SourceProvider to the player-wide StoreBinding.
            this.sourceStoreBindingProvider = DoubleCheck.provider(new SourceStoreBindingFactory(this.sourceProvider, playerComponent.storeBindingProvider));
            this.bandwidthBindingProvider = DoubleCheck.provider(new BandwidthBindingFactory(playerComponent.scopeProvider, this.playbackStoreProvider, playerComponent.bandwidthMeterProviderProvider));
            this.metadataControllerProvider = DoubleCheck.provider(MetadataControllerFactory.create(playerComponent.scopeProvider, this.playbackStoreProvider, playerComponent.eventEmitterProvider, this.sourceProvider, playerComponent.bitmovinExoPlayerProvider));
            this.mediaSourceUpdaterProvider = DoubleCheck.provider(new MediaSourceUpdaterFactory(this.playbackStoreProvider, this.sourceProvider, playerComponent.bitmovinExoPlayerProvider));
            this.trackSelectionServiceProvider = DoubleCheck.provider(TrackSelectionServiceFactory.create(playerComponent.scopeProvider, this.playbackStoreProvider, this.sourceProvider, playerComponent.eventEmitterProvider, playerComponent.bitmovinExoPlayerProvider));
            this.subtitleServiceProvider = DoubleCheck.provider(new SubtitleServiceFactory(this.playbackStoreProvider, playerComponent.scopeProvider, this.subtitleTrackControllerProvider));
            this.playlistTransitionHandlerProvider = DoubleCheck.provider(PlaylistTransitionHandlerFactory.create(this.playbackStoreProvider, this.sourceProvider, playerComponent.scopeProvider, this.sourceSeekerProvider, this.liveEdgeDispatcherProvider, this.liveEdgeProvider));
            this.audioConfigFactory = new AudioConfigFactory(playlistModule);
            this.castConfigFactory = new CastConfigFactory(playlistModule);
            this.subtitleConfigFactory = new SubtitleConfigFactory(playlistModule);
            this.videoConfigFactory = new VideoConfigFactory(playlistModule);
            // The playlist's API object. Its factory takes the playlist services plus the player's
            // CastStateSource and the four unscoped config factories created just above, and
            // getPlayerApi returns the cached instance.
            this.playerApiProvider = DoubleCheck.provider(DefaultPlayerApiFactory.create(this.configValue, this.playbackStoreProvider, playerComponent.eventEmitterProvider, this.sourceRegistryProvider, this.sourceProvider, this.localSourceLoaderProvider, this.playerControllerProvider, this.analyticsServiceProvider, this.frameRateControllerProvider, this.playbackErrorHandlerProvider, this.seekServiceProvider, this.playbackTimeTrackerProvider, this.frameRateSwitcherProvider, this.sourceStoreBindingProvider, this.bandwidthBindingProvider, this.metadataControllerProvider, this.mediaSourceUpdaterProvider, this.trackSelectionServiceProvider, this.subtitleServiceProvider, this.playbackPositionTrackerProvider, this.playlistTransitionHandlerProvider, playerComponent.castStateSourceProvider, this.frameRateConfigFactory, this.audioConfigFactory, this.castConfigFactory, this.subtitleConfigFactory, this.videoConfigFactory));
            // Placed after the API because only source components read it.
            this.sourceConfigFactory = new SourceConfigFactory(playlistModule);
            // The bitmap decoder and thumbnail cache are playlist-scoped, so every source of this
            // playlist shares one thumbnail cache. The decoder also feeds each source's
            // MessageDecoder and ThumbnailService.
            this.bitmapDecoderProvider = DoubleCheck.provider(BitmapDecoderFactory.InstanceHolder.INSTANCE);
            this.thumbnailCacheConfigProvider = DoubleCheck.provider(ThumbnailCacheConfigFactory.InstanceHolder.INSTANCE);
            this.thumbnailCacheProvider = DoubleCheck.provider(new ThumbnailCacheFactory(this.thumbnailCacheConfigProvider));
            // The DRM session manager provider draws on the player-wide cache; sources reach this
            // one instance through playlistComponentImpl.
            this.drmSessionManagerProviderProvider = DoubleCheck.provider(new DrmSessionManagerProviderFactory(playerComponent.drmSessionManagerCacheProvider, playerComponent.contextValue, playerComponent.playerSetupProvider, playerComponent.eventEmitterProvider));
        }

        /**
         * Returns a new factory on each call, carrying both parents, so every engine it creates
         * sees the same player and playlist instances.
         */
        @Override
        public final PlaybackEngine.Factory getPlaybackEngineFactory() {
            return new PlaybackEngineFactoryImpl(this.playerComponent, this.self);
        }

        /**
         * Returns the cached registry; the first call builds it together with the playlist state
         * and playback store chain.
         */
        @Override
        public final SourceRegistry getSourceRegistry() {
            return this.sourceRegistryProvider.get();
        }

        /**
         * The first call builds DefaultPlayerApi and every playlist binding it depends on; later
         * calls return the same object.
         */
        @Override
        public final PlayerApi getPlayerApi() {
            return this.playerApiProvider.get();
        }
    }

    /**
     * Source-scoped component, created once per source of a playlist.
     */
    public static final class SourceComponentImpl implements PlaybackEngine {
        /**
         * Source id string from PlaybackEngineFactoryImpl.create. Many per-source factories
         * receive it alongside the source store.
         */
        public InstanceFactory sourceIdValue;
        /**
         * Source state is built from the id. SourceStore stacks it on the playlist's
         * PlaybackStore, which completes the player, playlist and source store chain.
         */
        public Provider<SourceState> sourceStateProvider;
        public Provider<SourceStore> sourceStoreProvider;
        /**
         * Per-source emitter that combines the EventObserver passed to create with the player's
         * shared emitter.
         */
        public Provider<SourceEventEmitter> sourceEventEmitterProvider;
        public Provider<SourceTimeService> sourceTimeServiceProvider;
        public Provider<SourceController> sourceControllerProvider;
        public Provider<TrackGroupIdRegistry> trackGroupIdRegistryProvider;
        /**
         * One HTTP client per source, reporting through the source emitter. The mappers, thumbnail
         * loaders, event message handler, load error policy and PlaybackComponents all receive
         * this instance.
         */
        public Provider<SourceHttpClient> sourceHttpClientProvider;
        public Provider<VideoQualityMapper> videoQualityMapperProvider;
        public Provider<MimeTypeResolver> mimeTypeResolverProvider;
        public Provider<SubtitleTrackMapper> subtitleTrackMapperProvider;
        public Provider<AudioQualityMapper> audioQualityMapperProvider;
        public Provider<LanguageResolver> languageResolverProvider;
        public Provider<AudioTrackMapper> audioTrackMapperProvider;
        public Provider<SourceTrackMapper> sourceTrackMapperProvider;
        public Provider<DataSourceFactoryProvider> dataSourceFactoryProviderProvider;
        public Provider<DataSourceBinding> dataSourceBindingProvider;
        public Provider<SourceLoadBinding> sourceLoadBindingProvider;
        public Provider<TrackLanguageMapper> trackLanguageMapperProvider;
        public Provider<MediaSourceBuilder> mediaSourceBuilderProvider;
        public Provider<ThumbnailUrlResolver> thumbnailUrlResolverProvider;
        public Provider<AssetThumbnailLoader> assetThumbnailLoaderProvider;
        public Provider<WebvttDecoder> webvttDecoderProvider;
        public Provider<com.bitmovin.player.core.webvtt.WebvttThumbnailParser> webvttThumbnailParserProvider;
        public Provider<com.bitmovin.player.core.webvtt.WebvttThumbnailLoader> webvttThumbnailLoaderProvider;
        public Provider<ImageThumbnailLoader> imageThumbnailLoaderProvider;
        public Provider<BaseUrlExclusionList> baseUrlExclusionListProvider;
        public Provider<BaseUrlSelector> baseUrlSelectorProvider;
        public Provider<ThumbnailService> thumbnailServiceProvider;
        /**
         * Three queues of the same type made by different factories; the field, not the type,
         * decides which handler receives which queue.
         */
        public Provider<TimedEventQueue<MetadataHolder>> metadataQueueProvider;
        public Provider<TimedEventQueue<MetadataHolder>> eventStreamQueueProvider;
        public Provider<TimedEventQueue<MetadataHolder>> dateRangeQueueProvider;
        /**
         * Groups the same cached queue instances that the metadata, event-message and date-range
         * handlers receive, so the group and the handlers work on shared queues.
         */
        public Provider<TimedEventQueueGroup<MetadataHolder>> timedEventQueueGroupProvider;
        public Provider<MediaSourceFactories> mediaSourceFactoriesProvider;
        public Provider<DashSourceFactory> dashSourceFactoryProvider;
        public Provider<LoadErrorPolicy> loadErrorPolicyProvider;
        public Provider<TrackEventEmitter> trackEventEmitterProvider;
        public Provider<MediaSourceLoader> mediaSourceLoaderProvider;
        public Provider<VideoQualityEventForwarder> videoQualityEventForwarderProvider;
        public Provider<DateRangeMetadataHandler> dateRangeMetadataHandlerProvider;
        public Provider<MetadataHandler> metadataHandlerProvider;
        public Provider<MessageDecoder> messageDecoderProvider;
        public Provider<MessageParser> messageParserProvider;
        public Provider<MessageInterpreter> messageInterpreterProvider;
        public Provider<EventMessageHandler> eventMessageHandlerProvider;
        public Provider<SourceTimeOffsetProvider> sourceTimeOffsetProviderProvider;
        public Provider<DrmService> drmServiceProvider;
        public Provider<SourceDrmController> sourceDrmControllerProvider;
        public Provider<SourceBandwidthBinding> sourceBandwidthBindingProvider;
        public Provider<BandwidthReporter> bandwidthReporterProvider;
        public Provider<TrackChangeProcessor> trackChangeProcessorProvider;
        public Provider<TrackSelectionApplier> trackSelectionApplierProvider;
        public Provider<AvailableVideoQualityProcessor> availableVideoQualityProcessorProvider;
        public Provider<SelectedSubtitleTrackProcessor> selectedSubtitleTrackProcessorProvider;
        public Provider<AvailableSubtitleTrackProcessor> availableSubtitleTrackProcessorProvider;
        public Provider<ForcedSubtitleTrackProcessor> forcedSubtitleTrackProcessorProvider;
        public Provider<SelectedAudioProcessor> selectedAudioProcessorProvider;
        public Provider<AudioQualityChangeProcessor> audioQualityChangeProcessorProvider;
        public Provider<AvailableAudioTrackProcessor> availableAudioTrackProcessorProvider;
        public Provider<AvailableAudioQualityProcessor> availableAudioQualityProcessorProvider;
        public Provider<PlaybackComponents> playbackComponentsProvider;

        /**
         * Builds the per-source graph from both parents. Providers read from playerComponentImpl
         * are player-wide, those from playlistComponentImpl are shared by this playlist's sources,
         * and the rest are new for this source. Nothing is built until getPlaybackComponents is
         * called.
         */
        public SourceComponentImpl(PlayerComponentImpl playerComponentImpl, PlaylistComponentImpl playlistComponentImpl, String str, EventObserver eventObserver) {
            // The factory has already rejected a null id; InstanceFactory.create would reject one
            // as well.
            this.sourceIdValue = (InstanceFactory) InstanceFactory.create(str);
            this.sourceStateProvider = DoubleCheck.provider(new SourceStateFactory(this.sourceIdValue));
            this.sourceStoreProvider = DoubleCheck.provider(new SourceStoreFactory(playlistComponentImpl.playbackStoreProvider, this.sourceStateProvider));
            // The observer is wrapped inline and reaches only the source event emitter.
            this.sourceEventEmitterProvider = DoubleCheck.provider(new SourceEventEmitterFactory(InstanceFactory.create(eventObserver), playerComponentImpl.eventEmitterProvider));
            this.sourceTimeServiceProvider = DoubleCheck.provider(new SourceTimeServiceFactory(playerComponentImpl.scopeProvider, this.sourceStoreProvider, this.sourceEventEmitterProvider));
            this.sourceControllerProvider = DoubleCheck.provider(new SourceControllerFactory(this.sourceIdValue, this.sourceEventEmitterProvider, this.sourceStoreProvider, playlistComponentImpl.sourceProvider));
            // The track-group id registry is per source, so the video and audio quality mappers of
            // this source share one registry.
            this.trackGroupIdRegistryProvider = DoubleCheck.provider(new TrackGroupIdRegistryFactory(playerComponentImpl.playerSetupProvider));
            this.sourceHttpClientProvider = DoubleCheck.provider(new SourceHttpClientFactory(playerComponentImpl.contextValue, this.sourceEventEmitterProvider));
            // The video, subtitle and audio mappers feed SourceTrackMapper. The audio track mapper
            // wraps the audio quality mapper, so these lines must keep this order.
            this.videoQualityMapperProvider = DoubleCheck.provider(new VideoQualityMapperFactory(this.sourceIdValue, playlistComponentImpl.sourceProvider, this.trackGroupIdRegistryProvider, this.sourceHttpClientProvider));
            this.mimeTypeResolverProvider = DoubleCheck.provider(MimeTypeResolverFactory.InstanceHolder.INSTANCE);
            this.subtitleTrackMapperProvider = DoubleCheck.provider(new SubtitleTrackMapperFactory(playerComponentImpl.configValue, this.sourceIdValue, playlistComponentImpl.sourceProvider, this.mimeTypeResolverProvider));
            this.audioQualityMapperProvider = DoubleCheck.provider(new AudioQualityMapperFactory(this.sourceIdValue, playlistComponentImpl.sourceProvider, this.trackGroupIdRegistryProvider, this.sourceHttpClientProvider));
            this.languageResolverProvider = DoubleCheck.provider(LanguageResolverFactory.InstanceHolder.INSTANCE);
            this.audioTrackMapperProvider = DoubleCheck.provider(AudioTrackMapperFactory.create(this.sourceIdValue, playlistComponentImpl.sourceProvider, this.audioQualityMapperProvider, this.sourceHttpClientProvider, this.languageResolverProvider));
            this.sourceTrackMapperProvider = DoubleCheck.provider(SourceTrackMapperFactory.create(this.sourceIdValue, this.sourceStoreProvider, this.videoQualityMapperProvider, this.subtitleTrackMapperProvider, this.audioTrackMapperProvider, playerComponentImpl.trackIdProviderProvider, playerComponentImpl.bitmovinExoPlayerProvider));
            // The data source factory provider feeds both the data source binding and, later, the
            // DASH source factory. The load binding also takes the player's HandlerClockFactory.
            this.dataSourceFactoryProviderProvider = DoubleCheck.provider(new DataSourceFactoryProviderFactory(playerComponentImpl.playerSetupProvider));
            this.dataSourceBindingProvider = DoubleCheck.provider(new DataSourceBindingFactory(this.sourceIdValue, this.sourceStoreProvider, this.dataSourceFactoryProviderProvider));
            this.sourceLoadBindingProvider = DoubleCheck.provider(SourceLoadBindingFactory.create(this.sourceIdValue, this.sourceStoreProvider, playerComponentImpl.scopeProvider, this.dataSourceBindingProvider, playerComponentImpl.bitmovinExoPlayerProvider, this.sourceEventEmitterProvider, playerComponentImpl.handlerClockFactoryProvider));
            this.trackLanguageMapperProvider = DoubleCheck.provider(new TrackLanguageMapperFactory(this.sourceIdValue, this.sourceStoreProvider, this.languageResolverProvider));
            // MediaSourceBuilder joins the source controller, track mapper, load binding and
            // language mapper, all assigned above. It is also passed directly to MediaSourceLoader
            // and PlaybackComponents.
            this.mediaSourceBuilderProvider = DoubleCheck.provider(MediaSourceBuilderFactory.create(this.sourceIdValue, playerComponentImpl.scopeProvider, this.sourceStoreProvider, playerComponentImpl.bitmovinExoPlayerProvider, this.sourceControllerProvider, this.sourceTrackMapperProvider, this.sourceLoadBindingProvider, this.trackLanguageMapperProvider));
            this.thumbnailUrlResolverProvider = DoubleCheck.provider(ThumbnailUrlResolverFactory.InstanceHolder.INSTANCE);
            // Asset thumbnails are read through the player's AssetManager; both the WebVTT and
            // image thumbnail loaders wrap this one loader.
            this.assetThumbnailLoaderProvider = DoubleCheck.provider(new AssetThumbnailLoaderFactory(playerComponentImpl.assetManagerProvider, playerComponentImpl.scopeProvider));
            this.webvttDecoderProvider = DoubleCheck.provider(WebvttDecoderFactory.InstanceHolder.INSTANCE);
            this.webvttThumbnailParserProvider = DoubleCheck.provider(new com.bitmovin.player.core.webvtt.WebvttThumbnailParserFactory(this.webvttDecoderProvider));
            // WebVTT thumbnail loading chains the decoder, the parser, the asset loader and the
            // source HTTP client.
            this.webvttThumbnailLoaderProvider = DoubleCheck.provider(new com.bitmovin.player.core.webvtt.WebvttThumbnailLoaderFactory(this.assetThumbnailLoaderProvider, this.webvttThumbnailParserProvider, this.sourceHttpClientProvider));
            this.imageThumbnailLoaderProvider = DoubleCheck.provider(new ImageThumbnailLoaderFactory(playerComponentImpl.scopeProvider, this.assetThumbnailLoaderProvider, this.sourceHttpClientProvider, playlistComponentImpl.bitmapDecoderProvider));
            this.baseUrlExclusionListProvider = DoubleCheck.provider(BaseUrlExclusionListFactory.InstanceHolder.INSTANCE);
            // The base URL selector and the DASH source factory receive the same cached exclusion
            // list instance.
            this.baseUrlSelectorProvider = DoubleCheck.provider(new BaseUrlSelectorFactory(this.baseUrlExclusionListProvider));
            // ThumbnailService pulls in both loaders, the playlist's shared cache and decoder, the
            // base URL selector and the player's screen resolution provider.
            this.thumbnailServiceProvider = DoubleCheck.provider(ThumbnailServiceFactory.create(this.sourceIdValue, playerComponentImpl.scopeProvider, this.sourceStoreProvider, this.sourceEventEmitterProvider, playlistComponentImpl.sourceProvider, playerComponentImpl.configValue, playerComponentImpl.bitmovinExoPlayerProvider, playerComponentImpl.screenResolutionProviderProvider, this.sourceHttpClientProvider, this.thumbnailUrlResolverProvider, this.webvttThumbnailLoaderProvider, this.imageThumbnailLoaderProvider, playlistComponentImpl.thumbnailCacheProvider, playlistComponentImpl.bitmapDecoderProvider, this.baseUrlSelectorProvider));
            this.metadataQueueProvider = DoubleCheck.provider(MetadataQueueFactory.InstanceHolder.INSTANCE);
            this.eventStreamQueueProvider = DoubleCheck.provider(EventStreamQueueFactory.InstanceHolder.INSTANCE);
            this.dateRangeQueueProvider = DoubleCheck.provider(DateRangeQueueFactory.InstanceHolder.INSTANCE);
            this.timedEventQueueGroupProvider = DoubleCheck.provider(new TimedEventQueueGroupFactory(this.metadataQueueProvider, this.eventStreamQueueProvider, this.dateRangeQueueProvider));
            // Generic media source factories use the player's renderers factory provider. The DASH
            // factory, error policy and track emitter follow, and MediaSourceLoader comes last
            // because it takes all of them plus the builder.
            this.mediaSourceFactoriesProvider = DoubleCheck.provider(new MediaSourceFactoriesFactory(playerComponentImpl.contextValue, playerComponentImpl.playerSetupProvider, playerComponentImpl.renderersFactoryProviderProvider));
            this.dashSourceFactoryProvider = DoubleCheck.provider(DashSourceFactoryFactory.create(playerComponentImpl.playerSetupProvider, playerComponentImpl.clockSyncControllerProvider, this.dataSourceFactoryProviderProvider, this.baseUrlExclusionListProvider, this.sourceEventEmitterProvider));
            this.loadErrorPolicyProvider = DoubleCheck.provider(new LoadErrorPolicyFactory(this.sourceHttpClientProvider, playerComponentImpl.bitmovinExoPlayerProvider));
            this.trackEventEmitterProvider = DoubleCheck.provider(new TrackEventEmitterFactory(this.sourceIdValue, this.sourceStoreProvider, this.sourceEventEmitterProvider));
            this.mediaSourceLoaderProvider = DoubleCheck.provider(MediaSourceLoaderFactory.create(this.sourceIdValue, playerComponentImpl.configValue, playerComponentImpl.handlerProvider, playlistComponentImpl.sourceProvider, this.mediaSourceBuilderProvider, this.mediaSourceFactoriesProvider, this.dashSourceFactoryProvider, this.loadErrorPolicyProvider, this.trackEventEmitterProvider));
            this.videoQualityEventForwarderProvider = DoubleCheck.provider(new VideoQualityEventForwarderFactory(playerComponentImpl.scopeProvider, this.sourceStoreProvider, this.sourceEventEmitterProvider));
            this.dateRangeMetadataHandlerProvider = DoubleCheck.provider(DateRangeMetadataHandlerFactory.create(playerComponentImpl.scopeProvider, this.sourceIdValue, this.sourceStoreProvider, this.sourceEventEmitterProvider, playerComponentImpl.bitmovinExoPlayerProvider, this.dateRangeQueueProvider));
            this.metadataHandlerProvider = DoubleCheck.provider(MetadataHandlerFactory.create(this.sourceIdValue, playerComponentImpl.scopeProvider, this.sourceStoreProvider, this.sourceEventEmitterProvider, playerComponentImpl.bitmovinExoPlayerProvider, this.metadataQueueProvider));
            // Event messages pass through a decoder and a parser into an interpreter.
            // EventMessageHandler uses the interpreter together with the event-stream queue and
            // the source HTTP client.
            this.messageDecoderProvider = DoubleCheck.provider(new MessageDecoderFactory(playlistComponentImpl.bitmapDecoderProvider));
            this.messageParserProvider = DoubleCheck.provider(MessageParserFactory.InstanceHolder.INSTANCE);
            this.messageInterpreterProvider = DoubleCheck.provider(new MessageInterpreterFactory(this.messageDecoderProvider, this.messageParserProvider));
            this.eventMessageHandlerProvider = DoubleCheck.provider(EventMessageHandlerFactory.create(this.sourceIdValue, playerComponentImpl.scopeProvider, this.sourceStoreProvider, this.sourceEventEmitterProvider, playerComponentImpl.bitmovinExoPlayerProvider, this.eventStreamQueueProvider, this.messageInterpreterProvider, this.sourceHttpClientProvider));
            this.sourceTimeOffsetProviderProvider = DoubleCheck.provider(new SourceTimeOffsetProviderFactory(this.sourceIdValue, this.sourceStoreProvider, playerComponentImpl.bitmovinExoPlayerProvider));
            this.drmServiceProvider = DoubleCheck.provider(DrmServiceFactory.create(this.sourceIdValue, playerComponentImpl.scopeProvider, this.sourceStoreProvider, this.sourceEventEmitterProvider, playerComponentImpl.bitmovinExoPlayerProvider));
            // SourceDrmController reaches back to the playlist for the playback store, the source
            // provider and the shared DRM session manager provider.
            this.sourceDrmControllerProvider = DoubleCheck.provider(SourceDrmControllerFactory.create(this.sourceIdValue, playerComponentImpl.configValue, playlistComponentImpl.playbackStoreProvider, playlistComponentImpl.sourceProvider, playlistComponentImpl.drmSessionManagerProviderProvider, this.sourceEventEmitterProvider));
            // Bandwidth reporting uses a per-source binding over the player-wide bandwidth meter
            // provider.
            this.sourceBandwidthBindingProvider = DoubleCheck.provider(new SourceBandwidthBindingFactory(this.sourceIdValue, this.sourceStoreProvider, playerComponentImpl.bandwidthMeterProviderProvider));
            this.bandwidthReporterProvider = DoubleCheck.provider(new BandwidthReporterFactory(this.sourceStoreProvider, this.sourceBandwidthBindingProvider));
            this.trackChangeProcessorProvider = DoubleCheck.provider(new TrackChangeProcessorFactory(this.sourceIdValue, this.sourceStoreProvider));
            this.trackSelectionApplierProvider = DoubleCheck.provider(new TrackSelectionApplierFactory(this.sourceIdValue, this.sourceStoreProvider, this.sourceTrackMapperProvider, playerComponentImpl.bitmovinExoPlayerProvider));
            // Each track processor takes the source store and the shared scope. The available
            // video, subtitle and audio track processors also take the player-wide
            // TrackIdProvider, so all sources draw ids from one provider.
            this.availableVideoQualityProcessorProvider = DoubleCheck.provider(new AvailableVideoQualityProcessorFactory(this.sourceStoreProvider, this.sourceEventEmitterProvider, playerComponentImpl.trackIdProviderProvider, playerComponentImpl.scopeProvider));
            this.selectedSubtitleTrackProcessorProvider = DoubleCheck.provider(new SelectedSubtitleTrackProcessorFactory(playerComponentImpl.scopeProvider, this.sourceStoreProvider, this.sourceEventEmitterProvider));
            this.availableSubtitleTrackProcessorProvider = DoubleCheck.provider(new AvailableSubtitleTrackProcessorFactory(this.sourceStoreProvider, this.sourceEventEmitterProvider, playerComponentImpl.trackIdProviderProvider, playerComponentImpl.scopeProvider));
            this.forcedSubtitleTrackProcessorProvider = DoubleCheck.provider(new ForcedSubtitleTrackProcessorFactory(this.sourceIdValue, this.sourceStoreProvider, playerComponentImpl.scopeProvider));
            this.selectedAudioProcessorProvider = DoubleCheck.provider(new SelectedAudioProcessorFactory(playerComponentImpl.scopeProvider, this.sourceStoreProvider, this.sourceEventEmitterProvider));
            this.audioQualityChangeProcessorProvider = DoubleCheck.provider(new AudioQualityChangeProcessorFactory(playerComponentImpl.scopeProvider, this.sourceStoreProvider, this.sourceEventEmitterProvider));
            this.availableAudioTrackProcessorProvider = DoubleCheck.provider(new AvailableAudioTrackProcessorFactory(this.sourceStoreProvider, playerComponentImpl.trackIdProviderProvider, playerComponentImpl.scopeProvider));
            this.availableAudioQualityProcessorProvider = DoubleCheck.provider(new AvailableAudioQualityProcessorFactory(this.sourceIdValue, this.sourceStoreProvider, playerComponentImpl.scopeProvider));
            // Bundles the source's services into PlaybackComponents, the one object
            // getPlaybackComponents exposes; its first get() builds each listed binding. The
            // language resolver and source HTTP client passed here are the same cached instances
            // the mappers received.
            this.playbackComponentsProvider = DoubleCheck.provider(PlaybackComponentsFactory.create(playerComponentImpl.bitmovinExoPlayerProvider, this.sourceStoreProvider, playlistComponentImpl.sourceConfigFactory, this.sourceTimeServiceProvider, this.mediaSourceBuilderProvider, this.thumbnailServiceProvider, this.timedEventQueueGroupProvider, this.mediaSourceLoaderProvider, this.videoQualityEventForwarderProvider, this.dateRangeMetadataHandlerProvider, this.metadataHandlerProvider, this.eventMessageHandlerProvider, this.sourceTimeOffsetProviderProvider, this.drmServiceProvider, this.sourceDrmControllerProvider, this.dataSourceFactoryProviderProvider, this.bandwidthReporterProvider, this.trackEventEmitterProvider, this.trackChangeProcessorProvider, this.trackSelectionApplierProvider, this.availableVideoQualityProcessorProvider, this.selectedSubtitleTrackProcessorProvider, this.availableSubtitleTrackProcessorProvider, this.forcedSubtitleTrackProcessorProvider, this.languageResolverProvider, this.selectedAudioProcessorProvider, this.audioQualityChangeProcessorProvider, this.availableAudioTrackProcessorProvider, this.availableAudioQualityProcessorProvider, this.sourceHttpClientProvider));
        }

        /**
         * Returns the cached bundle; repeated calls on one engine never rebuild the source graph.
         */
        @Override
        public final PlaybackComponents getPlaybackComponents() {
            return this.playbackComponentsProvider.get();
        }
    }

    /**
     * Creates per-source engines for one playlist, holding both parents so each engine shares
     * their instances.
     */
    public static final class PlaybackEngineFactoryImpl implements PlaybackEngine.Factory {
        public final PlayerComponentImpl playerComponent;
        public final PlaylistComponentImpl playlistComponent;

        public PlaybackEngineFactoryImpl(PlayerComponentImpl playerComponent, PlaylistComponentImpl playlistComponent) {
            this.playerComponent = playerComponent;
            this.playlistComponent = playlistComponent;
        }

        /**
         * Rejects a null source id or observer before any wiring. Each call returns a new
         * SourceComponentImpl even for an id passed before, so nothing here stops two engines from
         * existing for the same source id.
         */
        @Override
        public final PlaybackEngine create(String str, EventObserver eventObserver) {
            Objects.requireNonNull(str);
            Objects.requireNonNull(eventObserver);
            return new SourceComponentImpl(this.playerComponent, this.playlistComponent, str, eventObserver);
        }
    }

    /**
     * Creates playlist components for one player.
     */
    public static final class PlaylistComponentFactoryImpl implements PlaylistComponent.Factory {
        public final PlayerComponentImpl playerComponent;

        public PlaylistComponentFactoryImpl(PlayerComponentImpl playerComponent) {
            this.playerComponent = playerComponent;
        }

        /**
         * Each playlist gets a new PlaylistModule, so its config factories read from that module
         * alone. The component is returned through the BasePlaylistComponent type.
         */
        @Override
        public final BasePlaylistComponent create(PlaylistConfig playlistConfig) {
            return new PlaylistComponentImpl(this.playerComponent, new PlaylistModule(), playlistConfig);
        }
    }
}
