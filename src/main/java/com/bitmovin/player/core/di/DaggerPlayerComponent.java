/*
 * Builds the player's object graph in three nested scopes: one player component, any number of
 * playlist components built from it, and any number of source components built from a playlist
 * component. Each constructor creates one factory per type and stores the resulting Provider in a
 * field, so a later binding can take an earlier field as a dependency and a nested scope can read
 * the outer scope's fields directly. Control runs from the outside in: the player component hands
 * out a PlaylistComponentFactory bound to itself, and each playlist component hands out a
 * SourceComponentFactory bound to both outer components. State is chained the other way, since the
 * playlist store is built on the player store and each source store on the playlist store. A field
 * must be assigned before any later statement passes it on, because a field that is still unset at
 * that point would reach a factory as null.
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
import com.bitmovin.player.core.ads.AdConfigHolder;
import com.bitmovin.player.core.ads.AdEventSender;
import com.bitmovin.player.core.ads.AdEventSender_Factory;
import com.bitmovin.player.core.ads.AdLoaderFactory;
import com.bitmovin.player.core.ads.AdLoaderFactory_Factory;
import com.bitmovin.player.core.ads.AdPlaybackTracker;
import com.bitmovin.player.core.ads.AdPlaybackTracker_Factory;
import com.bitmovin.player.core.ads.AdScheduler;
import com.bitmovin.player.core.ads.AdScheduler_Factory;
import com.bitmovin.player.core.ads.AdsConfigurator;
import com.bitmovin.player.core.analytics.AnalyticsCollector;
import com.bitmovin.player.core.analytics.AnalyticsCollector_Factory;
import com.bitmovin.player.core.api.DefaultPlayer;
import com.bitmovin.player.core.api.DefaultPlayer_Factory;
import com.bitmovin.player.core.audio.AudioTrackMapper;
import com.bitmovin.player.core.audio.AudioTrackMapper_Factory;
import com.bitmovin.player.core.audio.AvailableAudioTrackProcessor;
import com.bitmovin.player.core.audio.AvailableAudioTrackProcessor_Factory;
import com.bitmovin.player.core.audio.PreferredAudioTrackProcessor;
import com.bitmovin.player.core.audio.PreferredAudioTrackProcessor_Factory;
import com.bitmovin.player.core.audio.RemoteAudioTrackObserver;
import com.bitmovin.player.core.audio.RemoteAudioTrackObserver_Factory;
import com.bitmovin.player.core.audio.SelectedAudioTrackProcessor;
import com.bitmovin.player.core.audio.SelectedAudioTrackProcessor_Factory;
import com.bitmovin.player.core.audio.TrackGroupIdRegistry;
import com.bitmovin.player.core.audio.TrackGroupIdRegistry_Factory;
import com.bitmovin.player.core.audioquality.AudioQualityHandler;
import com.bitmovin.player.core.audioquality.AudioQualityHandler_Factory;
import com.bitmovin.player.core.audioquality.AudioQualityProcessor;
import com.bitmovin.player.core.audioquality.AudioQualityProcessor_Factory;
import com.bitmovin.player.core.audioquality.AudioQualityService;
import com.bitmovin.player.core.audioquality.AudioQualityService_Factory;
import com.bitmovin.player.core.audioquality.RemoteAudioQualityService;
import com.bitmovin.player.core.audioquality.RemoteAudioQualityService_Factory;
import com.bitmovin.player.core.bandwidth.BandwidthEstimator;
import com.bitmovin.player.core.bandwidth.BandwidthEstimator_Factory;
import com.bitmovin.player.core.bandwidth.BandwidthMeter;
import com.bitmovin.player.core.bandwidth.BandwidthMeterBuilder_Factory;
import com.bitmovin.player.core.bandwidth.PlaylistBandwidthEstimator;
import com.bitmovin.player.core.bandwidth.PlaylistBandwidthEstimator_Factory;
import com.bitmovin.player.core.buffer.BufferController;
import com.bitmovin.player.core.buffer.BufferController_Factory;
import com.bitmovin.player.core.buffer.BufferLevelTracker;
import com.bitmovin.player.core.buffer.BufferLevelTracker_Factory;
import com.bitmovin.player.core.buffer.BufferService;
import com.bitmovin.player.core.buffer.BufferService_Factory;
import com.bitmovin.player.core.cast.CastEventForwarder;
import com.bitmovin.player.core.cast.CastEventForwarder_Factory;
import com.bitmovin.player.core.cast.CastPlaybackController;
import com.bitmovin.player.core.cast.CastPlaybackController_Factory;
import com.bitmovin.player.core.cast.CastPlayerSwitcher;
import com.bitmovin.player.core.cast.CastPlayerSwitcher_Factory;
import com.bitmovin.player.core.cast.CastSessionObserver;
import com.bitmovin.player.core.cast.CastSessionObserver_Factory;
import com.bitmovin.player.core.cast.CastTimeSynchronizer;
import com.bitmovin.player.core.cast.CastTimeSynchronizer_Factory;
import com.bitmovin.player.core.cast.RemoteAudioSync;
import com.bitmovin.player.core.cast.RemoteAudioSync_Factory;
import com.bitmovin.player.core.cast.RemoteBufferTracker;
import com.bitmovin.player.core.cast.RemoteBufferTracker_Factory;
import com.bitmovin.player.core.cast.RemoteConnectionService;
import com.bitmovin.player.core.cast.RemoteConnectionService_Factory;
import com.bitmovin.player.core.cast.RemoteMediaLoader;
import com.bitmovin.player.core.cast.RemoteMediaLoader_Factory;
import com.bitmovin.player.core.cast.RemotePlaylistSynchronizer;
import com.bitmovin.player.core.cast.RemotePlaylistSynchronizer_Factory;
import com.bitmovin.player.core.cast.RemoteSourceUpdater;
import com.bitmovin.player.core.cast.RemoteSourceUpdater_Factory;
import com.bitmovin.player.core.cast.RemoteStatusListener;
import com.bitmovin.player.core.cast.RemoteStatusListener_Factory;
import com.bitmovin.player.core.cast.RemoteStatusTracker;
import com.bitmovin.player.core.cast.RemoteStatusTracker_Factory;
import com.bitmovin.player.core.cast.RemoteSubtitleSync;
import com.bitmovin.player.core.cast.RemoteSubtitleSync_Factory;
import com.bitmovin.player.core.dash.BaseUrlExclusionListHolder;
import com.bitmovin.player.core.dash.BaseUrlExclusionListHolder_Factory;
import com.bitmovin.player.core.dash.DashNetworkSettings;
import com.bitmovin.player.core.dash.DashNetworkSettings_Factory;
import com.bitmovin.player.core.daterange.DateRangeAttributeParser;
import com.bitmovin.player.core.daterange.DateRangeAttributeParser_Factory;
import com.bitmovin.player.core.daterange.DateRangeDurationResolver;
import com.bitmovin.player.core.daterange.DateRangeDurationResolver_Factory;
import com.bitmovin.player.core.daterange.DateRangeMetadataService;
import com.bitmovin.player.core.daterange.DateRangeMetadataService_Factory;
import com.bitmovin.player.core.daterange.DateRangeParser;
import com.bitmovin.player.core.daterange.DateRangeParser_Factory;
import com.bitmovin.player.core.drm.DrmSessionManagerHolder;
import com.bitmovin.player.core.drm.DrmSessionManagerHolder_Factory;
import com.bitmovin.player.core.events.EventObserver;
import com.bitmovin.player.core.event.HandlerTimer;
import com.bitmovin.player.core.event.HandlerTimer_Factory;
import com.bitmovin.player.core.event.PlayerEventEmitter;
import com.bitmovin.player.core.event.PlayerEventEmitter_Factory;
import com.bitmovin.player.core.event.SourceEventEmitter;
import com.bitmovin.player.core.engine.ExoPlayerConfig;
import com.bitmovin.player.core.exoplayer.ExoPlayerController;
import com.bitmovin.player.core.exoplayer.ExoPlayerController_Factory;
import com.bitmovin.player.core.exoplayer.RenderersFactoryHolder;
import com.bitmovin.player.core.exoplayer.RenderersFactoryHolder_Factory;
import com.bitmovin.player.core.imagecache.ImageCacheService;
import com.bitmovin.player.core.imagecache.ImageCacheService_Factory;
import com.bitmovin.player.core.latency.LatencyService;
import com.bitmovin.player.core.latency.LatencyService_Factory;
import com.bitmovin.player.core.latency.LiveLatencyController;
import com.bitmovin.player.core.latency.LiveLatencyController_Factory;
import com.bitmovin.player.core.license.LicenseValidator;
import com.bitmovin.player.core.license.LicenseValidator_Factory;
import com.bitmovin.player.core.mediafactory.DataSourceFactoryHolder;
import com.bitmovin.player.core.mediafactory.DataSourceFactoryHolder_Factory;
import com.bitmovin.player.core.mediafactory.LoadErrorPolicyHolder;
import com.bitmovin.player.core.mediafactory.LoadErrorPolicyHolder_Factory;
import com.bitmovin.player.core.mediafactory.MediaSourceCreator;
import com.bitmovin.player.core.mediafactory.MediaSourceCreator_Factory;
import com.bitmovin.player.core.mediafactory.MediaSourceFactoryHolder;
import com.bitmovin.player.core.mediafactory.MediaSourceFactoryHolder_Factory;
import com.bitmovin.player.core.mediasource.MediaSourceLoader;
import com.bitmovin.player.core.mediasource.MediaSourceLoader_Factory;
import com.bitmovin.player.core.mediasource.MediaSourceObserver;
import com.bitmovin.player.core.mediasource.MediaSourceObserver_Factory;
import com.bitmovin.player.core.source.MediaSourceStateAggregator;
import com.bitmovin.player.core.mediasource.MediaSourceStateAggregator_Factory;
import com.bitmovin.player.core.source.MultiPeriodLoaderFactory;
import com.bitmovin.player.core.mediasource.MultiPeriodLoaderFactory_Factory;
import com.bitmovin.player.core.metadata.EventMessageMetadataService;
import com.bitmovin.player.core.metadata.EventMessageMetadataService_Factory;
import com.bitmovin.player.core.metadata.Id3MetadataService;
import com.bitmovin.player.core.metadata.Id3MetadataService_Factory;
import com.bitmovin.player.core.metadata.MetadataEntry;
import com.bitmovin.player.core.metadata.MetadataService;
import com.bitmovin.player.core.metadata.MetadataService_Factory;
import com.bitmovin.player.core.modules.AdsModule;
import com.bitmovin.player.core.modules.AdsModule_ProvideAdsConfiguratorFactory;
import com.bitmovin.player.core.modules.PlayerModule;
import com.bitmovin.player.core.modules.PlayerModule_ProvideAssetManagerFactory;
import com.bitmovin.player.core.modules.PlayerModule_ProvideHandlerFactory;
import com.bitmovin.player.core.modules.PlayerModule_ProvideLooperFactory;
import com.bitmovin.player.core.modules.PlayerModule_ProvideSharedPreferencesFactory;
import com.bitmovin.player.core.modules.ProvideAdConfigHolderFactory;
import com.bitmovin.player.core.modules.ProvideBaseUrlExclusionListFactory;
import com.bitmovin.player.core.modules.ProvideCastContextFactory;
import com.bitmovin.player.core.modules.ProvideCompositeTranslatorFactory;
import com.bitmovin.player.core.modules.ProvideDateRangeTranslatorFactory;
import com.bitmovin.player.core.modules.ProvideEventMessageTranslatorFactory;
import com.bitmovin.player.core.modules.ProvideId3TranslatorFactory;
import com.bitmovin.player.core.modules.ProvideInitialPlayerStateFactory;
import com.bitmovin.player.core.modules.ProvideInitialPlaylistStateFactory;
import com.bitmovin.player.core.modules.ProvideLocalSeekerFactory;
import com.bitmovin.player.core.modules.ProvideRemoteSeekerFactory;
import com.bitmovin.player.core.modules.ProvideScopeProviderFactory;
import com.bitmovin.player.core.modules.ProvideSourceEventEmitterFactory;
import com.bitmovin.player.core.modules.ProvideVrRendererFactory;
import com.bitmovin.player.core.modules.ProvideWebvttDecoderFactory;
import com.bitmovin.player.core.network.HttpRequestFactory;
import com.bitmovin.player.core.network.HttpRequestFactory_Factory;
import com.bitmovin.player.core.network.NetworkConfigService;
import com.bitmovin.player.core.network.NetworkConfigService_Factory;
import com.bitmovin.player.core.orientation.OrientationSensor;
import com.bitmovin.player.core.orientation.OrientationSensor_Factory;
import com.bitmovin.player.core.playback.ConfigService;
import com.bitmovin.player.core.playback.ConfigService_Factory;
import com.bitmovin.player.core.playback.DefaultPlaylistApi;
import com.bitmovin.player.core.playback.DefaultPlaylistApi_Factory;
import com.bitmovin.player.core.playback.DefaultPlaylistPlayback;
import com.bitmovin.player.core.playback.DefaultPlaylistPlayback_Factory;
import com.bitmovin.player.core.playback.LicenseKeyHolder;
import com.bitmovin.player.core.playback.LocalPlaybackService;
import com.bitmovin.player.core.playback.LocalPlaybackService_Factory;
import com.bitmovin.player.core.playback.LocalSeeker;
import com.bitmovin.player.core.playback.LocalSeeker_Factory;
import com.bitmovin.player.core.playback.PlaybackErrorHandler;
import com.bitmovin.player.core.playback.PlaybackErrorHandler_Factory;
import com.bitmovin.player.core.playback.PlaybackFinishedHandler;
import com.bitmovin.player.core.playback.PlaybackFinishedHandler_Factory;
import com.bitmovin.player.core.playback.PlaybackPreparer;
import com.bitmovin.player.core.playback.PlaybackPreparer_Factory;
import com.bitmovin.player.core.playback.PlaybackStartCoordinator;
import com.bitmovin.player.core.playback.PlaybackStartCoordinator_Factory;
import com.bitmovin.player.core.playback.PlaybackStartService;
import com.bitmovin.player.core.playback.PlaybackStartService_Factory;
import com.bitmovin.player.core.playback.PlaybackTimeService;
import com.bitmovin.player.core.playback.PlaybackTimeService_Factory;
import com.bitmovin.player.core.playback.PlayerScopeHolder;
import com.bitmovin.player.core.playback.PlayerScopeHolder_Factory;
import com.bitmovin.player.core.playback.PlaylistApi;
import com.bitmovin.player.core.playback.PlaylistPlayback;
import com.bitmovin.player.core.playback.RemotePlaybackFacade;
import com.bitmovin.player.core.playback.RemotePlaybackFacade_Factory;
import com.bitmovin.player.core.playback.RemotePlaybackService;
import com.bitmovin.player.core.playback.RemotePlaybackService_Factory;
import com.bitmovin.player.core.playback.SeekCoordinator;
import com.bitmovin.player.core.playback.SeekCoordinator_Factory;
import com.bitmovin.player.core.playback.Seeker;
import com.bitmovin.player.core.playback.SourceInfoService;
import com.bitmovin.player.core.playback.SourceInfoService_Factory;
import com.bitmovin.player.core.playback.SourcePlayback;
import com.bitmovin.player.core.playback.SourcePlayback_Factory;
import com.bitmovin.player.core.playback.SourceRegistry;
import com.bitmovin.player.core.playback.SourceRegistry_Factory;
import com.bitmovin.player.core.selection.TrackSelectionFactoryHolder;
import com.bitmovin.player.core.selection.TrackSelectionFactoryHolder_Factory;
import com.bitmovin.player.core.selection.TrackSelectorHolder;
import com.bitmovin.player.core.selection.TrackSelectorHolder_Factory;
import com.bitmovin.player.core.session.SessionConfigurator;
import com.bitmovin.player.core.session.SessionConfigurator_Factory;
import com.bitmovin.player.core.session.SessionSourceInfo;
import com.bitmovin.player.core.session.SessionSourceInfo_Factory;
import com.bitmovin.player.core.session.SessionSourceLoader;
import com.bitmovin.player.core.session.SessionSourceLoader_Factory;
import com.bitmovin.player.core.session.SessionSourceObserver;
import com.bitmovin.player.core.session.SessionSourceObserver_Factory;
import com.bitmovin.player.core.session.SessionSourceTracker;
import com.bitmovin.player.core.session.SessionSourceTracker_Factory;
import com.bitmovin.player.core.session.SessionStateProvider;
import com.bitmovin.player.core.session.SessionStateProvider_Factory;
import com.bitmovin.player.core.session.SessionTrackObserver;
import com.bitmovin.player.core.session.SessionTrackObserver_Factory;
import com.bitmovin.player.core.session.SessionTrackSource;
import com.bitmovin.player.core.session.SessionTrackSource_Factory;
import com.bitmovin.player.core.source.PlaybackStateManager;
import com.bitmovin.player.core.source.PlaybackStateManager_Factory;
import com.bitmovin.player.core.source.PlaybackStateMonitor;
import com.bitmovin.player.core.source.PlaybackStateMonitor_Factory;
import com.bitmovin.player.core.source.PlaybackStateSource;
import com.bitmovin.player.core.source.PlaybackStateSource_Factory;
import com.bitmovin.player.core.source.PlaylistTransitionHandler;
import com.bitmovin.player.core.source.PlaylistTransitionHandler_Factory;
import com.bitmovin.player.core.source.RemotePlaybackStateHandler;
import com.bitmovin.player.core.source.RemotePlaybackStateHandler_Factory;
import com.bitmovin.player.core.source.RemotePlaybackStateMonitor;
import com.bitmovin.player.core.source.RemotePlaybackStateMonitor_Factory;
import com.bitmovin.player.core.source.SourceLifecycleHandler;
import com.bitmovin.player.core.source.SourceLifecycleHandler_Factory;
import com.bitmovin.player.core.source.SourceLoadTracker;
import com.bitmovin.player.core.source.SourceLoadTracker_Factory;
import com.bitmovin.player.core.source.SourceStateCoordinator;
import com.bitmovin.player.core.source.SourceStateCoordinator_Factory;
import com.bitmovin.player.core.source.SourceSwitcher;
import com.bitmovin.player.core.source.SourceSwitcher_Factory;
import com.bitmovin.player.core.cast2.TimelineUpdateListener;
import com.bitmovin.player.core.source.TimelineUpdateListener_Factory;
import com.bitmovin.player.core.store.InitialPlayerState;
import com.bitmovin.player.core.store.InitialPlaylistState;
import com.bitmovin.player.core.store.InitialSourceState;
import com.bitmovin.player.core.store.InitialSourceState_Factory;
import com.bitmovin.player.core.actions.PlayerStore;
import com.bitmovin.player.core.store.PlayerStore_Factory;
import com.bitmovin.player.core.store.PlaylistStore;
import com.bitmovin.player.core.store.PlaylistStore_Factory;
import com.bitmovin.player.core.actions.SourceStore;
import com.bitmovin.player.core.store.SourceStore_Factory;
import com.bitmovin.player.core.store.StateReducer;
import com.bitmovin.player.core.store.StateReducer_Factory;
import com.bitmovin.player.core.subtitle3.AvailableSubtitleTrackProcessor;
import com.bitmovin.player.core.subtitle.AvailableSubtitleTrackProcessor_Factory;
import com.bitmovin.player.core.subtitle3.ForcedSubtitleTrackProcessor;
import com.bitmovin.player.core.subtitle.ForcedSubtitleTrackProcessor_Factory;
import com.bitmovin.player.core.subtitle.RemoteSubtitleTrackObserver;
import com.bitmovin.player.core.subtitle.RemoteSubtitleTrackObserver_Factory;
import com.bitmovin.player.core.subtitle3.SelectedSubtitleTrackProcessor;
import com.bitmovin.player.core.subtitle.SelectedSubtitleTrackProcessor_Factory;
import com.bitmovin.player.core.subtitle.SubtitleService;
import com.bitmovin.player.core.subtitle.SubtitleService_Factory;
import com.bitmovin.player.core.subtitle3.SubtitleTrackMapper;
import com.bitmovin.player.core.subtitle.SubtitleTrackMapper_Factory;
import com.bitmovin.player.core.subtitle.SubtitleTrackObserver;
import com.bitmovin.player.core.subtitle.SubtitleTrackObserver_Factory;
import com.bitmovin.player.core.thumbnail.ThumbnailCache;
import com.bitmovin.player.core.thumbnail.ThumbnailCache_Factory;
import com.bitmovin.player.core.thumbnail3.ThumbnailLoader;
import com.bitmovin.player.core.thumbnail.ThumbnailLoader_Factory;
import com.bitmovin.player.core.thumbnail3.ThumbnailService;
import com.bitmovin.player.core.thumbnail.ThumbnailService_Factory;
import com.bitmovin.player.core.thumbnail3.ThumbnailTrackSelector;
import com.bitmovin.player.core.thumbnail.ThumbnailTrackSelector_Factory;
import com.bitmovin.player.core.tiles.TileImageLoader;
import com.bitmovin.player.core.tiles.TileImageLoader_Factory;
import com.bitmovin.player.core.timeline.SourceTimelineService;
import com.bitmovin.player.core.timeline.SourceTimelineService_Factory;
import com.bitmovin.player.core.timeline.TimelineCache;
import com.bitmovin.player.core.timeline.TimelineCache_Factory;
import com.bitmovin.player.core.timeline.TimelineController;
import com.bitmovin.player.core.timeline.TimelineController_Factory;
import com.bitmovin.player.core.di2.AudioTrackSelectionUpdater;
import com.bitmovin.player.core.di2.AudioTrackSelectionUpdater_Factory;
import com.bitmovin.player.core.track.CaptionLabeler;
import com.bitmovin.player.core.track.CaptionLabeler_Factory;
import com.bitmovin.player.core.di2.DownloadQualityChangeListener;
import com.bitmovin.player.core.di2.DownloadQualityChangeListener_Factory;
import com.bitmovin.player.core.track.SourceTrackObserver;
import com.bitmovin.player.core.track.SourceTrackObserver_Factory;
import com.bitmovin.player.core.di2.SourceTrackUpdater;
import com.bitmovin.player.core.track.SourceTrackUpdater_Factory;
import com.bitmovin.player.core.track.TrackChangeProcessor;
import com.bitmovin.player.core.track.TrackChangeProcessor_Factory;
import com.bitmovin.player.core.track.TrackSelectionFilter;
import com.bitmovin.player.core.track.TrackSelectionFilter_Factory;
import com.bitmovin.player.core.track.TrackService;
import com.bitmovin.player.core.track.TrackService_Factory;
import com.bitmovin.player.core.util.BitmapLoader;
import com.bitmovin.player.core.util.BitmapLoader_Factory;
import com.bitmovin.player.core.util.CompositeTranslator;
import com.bitmovin.player.core.util.ResourceResolver;
import com.bitmovin.player.core.util.ResourceResolver_Factory;
import com.bitmovin.player.core.util.SystemInfo;
import com.bitmovin.player.core.util.SystemInfo_Factory;
import com.bitmovin.player.core.util.TimeSource;
import com.bitmovin.player.core.util.TimeSource_Factory;
import com.bitmovin.player.core.util.Translator;
import com.bitmovin.player.core.quality.AvailableVideoQualityProcessor;
import com.bitmovin.player.core.videoquality.AvailableVideoQualityProcessor_Factory;
import com.bitmovin.player.core.videoquality.RemoteVideoQualityService;
import com.bitmovin.player.core.videoquality.RemoteVideoQualityService_Factory;
import com.bitmovin.player.core.quality.SelectedVideoQualityProcessor;
import com.bitmovin.player.core.videoquality.SelectedVideoQualityProcessor_Factory;
import com.bitmovin.player.core.videoquality.VideoPlaybackStatsTracker;
import com.bitmovin.player.core.videoquality.VideoPlaybackStatsTracker_Factory;
import com.bitmovin.player.core.videoquality.VideoQualityMapper;
import com.bitmovin.player.core.videoquality.VideoQualityMapper_Factory;
import com.bitmovin.player.core.videoquality.VideoQualityService;
import com.bitmovin.player.core.videoquality.VideoQualityService_Factory;
import com.bitmovin.player.core.vr.VrPlaybackController;
import com.bitmovin.player.core.vr.VrPlaybackController_Factory;
import com.bitmovin.player.core.vr.VrRendererController;
import com.bitmovin.player.core.vr.VrRendererController_Factory;
import com.bitmovin.player.core.vr.VrService;
import com.bitmovin.player.core.vr.VrService_Factory;
import com.bitmovin.player.core.vr.VrViewportState;
import com.bitmovin.player.core.vr.VrViewportState_Factory;
import com.bitmovin.player.core.warning.PlayerWarningReporter;
import com.bitmovin.player.core.warning.PlayerWarningReporter_Factory;
import com.bitmovin.player.core.warning.SourceWarningReporter;
import com.bitmovin.player.core.warning.SourceWarningReporter_Factory;
import com.bitmovin.player.core.webvtt.WebvttCueDecoder;
import com.bitmovin.player.core.webvtt.WebvttCueDecoder_Factory;
import com.bitmovin.player.core.webvtt.WebvttParser;
import com.bitmovin.player.core.webvtt.WebvttParser_Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dependency graph for the player, playlist and source scopes.
 */
public final class DaggerPlayerComponent {

    /**
     * Player-scoped bindings.
     */
    public static final class PlayerComponentImpl implements PlayerComponent {
        /**
         * Self-reference that playlistComponentFactory passes to every PlaylistComponentFactory,
         * so each playlist component built from this instance reads this instance's provider
         * fields rather than a copy of them.
         */
        public final PlayerComponentImpl playerComponentImpl = this;
        /**
         * Wrapped player config from the constructor. Playlist and source constructors read this
         * field directly, for the initial playlist state, the ad config holder, the playback
         * preparer, the subtitle track mapper, the media source creator and the media source
         * loader, so it has to be set before any nested scope is created.
         */
        public nk.c_2 playerConfigInstance;
        /**
         * Wrapped Context. It feeds the looper, the config service and the warning reporter here,
         * and the playlist and source constructors read it for the playback preparer, the ad
         * scheduler, the timeline controller, the source warning reporter and the data source
         * factory holder.
         */
        public nk.c_2 contextInstance;
        /**
         * Built by PlayerModule from the wrapped context. It is the only input to the handler
         * binding on the next field.
         */
        public Provider<Looper> looperProvider;
        /**
         * Handler on the looper above. The event emitter, the handler timer, the cast event
         * forwarder and DefaultPlayer take it here. In playlist scope the video and audio quality
         * services, the remote status listener, the cast playback controller and the remote
         * playback service take it, and in source scope the media source creator does.
         */
        public Provider<Handler> handlerProvider;
        /**
         * Player-wide event emitter. Bindings in all three scopes take it, and each source's
         * SourceEventEmitter is built from this provider together with that source's
         * EventObserver.
         */
        public Provider<PlayerEventEmitter> playerEventEmitterProvider;
        /**
         * Reducer with no dependencies. Its only consumer in this document is the player store.
         */
        public Provider<StateReducer> stateReducerProvider;
        /**
         * Initial player state derived from the wrapped player config by
         * ProvideInitialPlayerStateFactory.
         */
        public Provider<InitialPlayerState> initialPlayerStateProvider;
        /**
         * Root of the store chain, built from the reducer and the initial player state.
         * PlaylistStore takes this provider as its parent, and each SourceStore takes the playlist
         * store as its parent, so all three scopes reach the same root.
         */
        public Provider<PlayerStore> playerStoreProvider;
        /**
         * Built from the context and the player config. The license validator, the network config
         * service and DefaultPlayer take it here, and many playlist-scope and source-scope
         * bindings take the same provider.
         */
        public Provider<ConfigService> configServiceProvider;
        /**
         * Player-level warning reporter built from the context and the event emitter. It feeds the
         * license validator, DefaultPlayer and the playlist-scope PlaybackErrorHandler.
         */
        public Provider<PlayerWarningReporter> playerWarningReporterProvider;
        /**
         * From ProvideScopeProviderFactory, which takes no dependencies here. PlayerScopeHolder is
         * built on it, and it is passed to many bindings in all three scopes.
         */
        public Provider<ScopeProvider> scopeProvider;
        /**
         * Wrapped license key holder from the constructor. The license validator reads it here,
         * and the playlist-scope AnalyticsCollector reads the same field.
         */
        public nk.c_2 licenseKeyHolderInstance;
        /**
         * Built from the scope provider. LicenseValidator and the playlist-scope
         * AnalyticsCollector both take this provider.
         */
        public Provider<PlayerScopeHolder> playerScopeHolderProvider;
        public Provider<LicenseValidator> licenseValidatorProvider;
        /**
         * Reads the player store. DefaultPlayer takes it, and so does the playlist-scope
         * SessionSourceObserver.
         */
        public Provider<SessionStateProvider> sessionStateProviderProvider;
        /**
         * Builder binding with no dependencies. The bandwidth estimator takes it, and the
         * playlist-scope video and audio quality services take it directly as well.
         */
        public Provider<BandwidthMeter.Builder> bandwidthMeterBuilderProvider;
        /**
         * Bandwidth estimator built from the meter builder. This one provider is shared by the
         * ExoPlayerController, the playback preparer, the quality services, the local playback
         * service and several source-scope track processors.
         */
        public Provider<BandwidthEstimator> bandwidthEstimatorProvider;
        public Provider<RenderersFactoryHolder> renderersFactoryHolderProvider;
        public Provider<TrackSelectionFactoryHolder> trackSelectionFactoryHolderProvider;
        /**
         * Track selector holder built on the track selection factory holder. Of the bindings
         * shown, only the ExoPlayerController factory takes it.
         */
        public Provider<TrackSelectorHolder> trackSelectorHolderProvider;
        /**
         * Holder with no dependencies. It is passed both to the ExoPlayerController and to the
         * source-scope DataSourceFactoryHolder.
         */
        public Provider<DrmSessionManagerHolder> drmSessionManagerHolderProvider;
        /**
         * Controller built from the context, player store, scope provider, bandwidth estimator,
         * renderers factory holder, track selector holder, DRM session manager holder and the
         * wrapped exo player config. Many bindings in every scope take this provider.
         */
        public Provider<ExoPlayerController> exoPlayerControllerProvider;
        public Provider<HttpRequestFactory> httpRequestFactoryProvider;
        public Provider<NetworkConfigService> networkConfigServiceProvider;
        /**
         * Built from the scope provider, player store, event emitter and ExoPlayerController, so
         * it is created only after all four.
         */
        public Provider<PlaybackTimeService> playbackTimeServiceProvider;
        /**
         * Cache with no dependencies. DefaultPlayer and the playlist-scope TimelineController both
         * take it.
         */
        public Provider<TimelineCache> timelineCacheProvider;
        public Provider<OrientationSensor> orientationSensorProvider;
        /**
         * From ProvideVrRendererFactory, with no dependencies. Its only consumer is the renderer
         * controller on the next field.
         */
        public Provider<VrRenderer> vrRendererProvider;
        public Provider<VrRendererController> vrRendererControllerProvider;
        /**
         * Built from the event emitter, the orientation sensor and the VR renderer controller.
         * VrPlaybackController in playlist scope takes the same three providers as well as this
         * one.
         */
        public Provider<VrService> vrServiceProvider;
        public Provider<BufferService> bufferServiceProvider;
        public Provider<LatencyService> latencyServiceProvider;
        /**
         * From the AdsModule passed to the constructor. DefaultPlayer and the playlist-scope
         * AdScheduler take it.
         */
        public Provider<AdsConfigurator> adsConfiguratorProvider;
        /**
         * Time source with no dependencies. The cast context takes it here, and
         * CastTimeSynchronizer, RemoteMediaLoader and SessionSourceLoader in the nested scopes
         * take it too.
         */
        public Provider<TimeSource> timeSourceProvider;
        /**
         * Produced by ProvideCastContextFactory from the time source and the wrapped context. The
         * cast session observer and the remote connection service take it here, and so do several
         * remote components in playlist scope.
         */
        public Provider<gb.b_2> castContextProvider;
        public Provider<CastSessionObserver> castSessionObserverProvider;
        public Provider<CastEventForwarder> castEventForwarderProvider;
        /**
         * Timer built on the shared handler. RemoteStatusTracker takes it here, and
         * RemoteStatusListener and CastPlayerSwitcher take it in playlist scope.
         */
        public Provider<HandlerTimer> handlerTimerProvider;
        public Provider<RemoteStatusTracker> remoteStatusTrackerProvider;
        public Provider<RemoteConnectionService> remoteConnectionServiceProvider;
        /**
         * Provider behind player(). Its factory takes the player config, the handler and most of
         * the providers declared above it, so it must be assigned after all of them.
         */
        public Provider<DefaultPlayer> playerProvider;
        /**
         * This field and the four after it are assigned after the DefaultPlayer binding and are
         * not inputs to it. They are read only by the playlist and source constructors.
         */
        public Provider<SystemInfo> systemInfoProvider;
        public Provider<ResourceResolver> resourceResolverProvider;
        public Provider<SharedPreferences> sharedPreferencesProvider;
        public Provider<AssetManager> assetManagerProvider;
        /**
         * Built from the network config service. Its one consumer is the source-scope
         * MediaSourceFactoryHolder.
         */
        public Provider<DashNetworkSettings> dashNetworkSettingsProvider;

        /**
         * Assigns every player-scope field in dependency order. A statement may reference only
         * fields assigned above it, which is why fixed inputs come first, then the handler chain,
         * the event emitter and the store, and DefaultPlayer near the end.
         */
        public PlayerComponentImpl(PlayerModule playerModule, AdsModule adsModule, Context context,
                PlayerConfig config, LicenseKeyHolder licenseKeyHolder, ExoPlayerConfig exoPlayerConfig) {
            // Config and context are wrapped first because the looper, the initial state, the
            // config service and many later factories take them.
            playerConfigInstance = (nk.c_2) nk.c_2.a(config);
            contextInstance = (nk.c_2) nk.c_2.a(context);
            // Looper comes before the handler, and the handler comes before the emitter, because
            // each factory receives the previous field as its argument.
            looperProvider = nk.a_2.a(new PlayerModule_ProvideLooperFactory(playerModule, contextInstance));
            handlerProvider = nk.a_2.a(new PlayerModule_ProvideHandlerFactory(playerModule, (Provider) looperProvider));
            playerEventEmitterProvider = nk.a_2.a(new PlayerEventEmitter_Factory((Provider) handlerProvider));
            // The reducer and the initial state are assigned before the store factory on the
            // following statement, which takes both of them.
            stateReducerProvider = nk.a_2.a(StateReducer_Factory.InstanceHolder.INSTANCE);
            initialPlayerStateProvider = nk.a_2.a(new ProvideInitialPlayerStateFactory(playerConfigInstance));
            playerStoreProvider = nk.a_2.a(new PlayerStore_Factory((Provider) stateReducerProvider,
                    (Provider) initialPlayerStateProvider));
            // ConfigService must exist before the warning reporter's consumers and the license
            // validator, both of which take it further down.
            configServiceProvider = nk.a_2.a(new ConfigService_Factory(contextInstance, playerConfigInstance));
            playerWarningReporterProvider = nk.a_2.a(new PlayerWarningReporter_Factory(contextInstance,
                    (Provider) playerEventEmitterProvider));
            // The scope provider is assigned ahead of PlayerScopeHolder and the license validator,
            // which both need it.
            scopeProvider = nk.a_2.a(ProvideScopeProviderFactory.InstanceHolder.INSTANCE);
            licenseKeyHolderInstance = (nk.c_2) nk.c_2.a(licenseKeyHolder);
            playerScopeHolderProvider = nk.a_2.a(new PlayerScopeHolder_Factory(scopeProvider));
            // The license validator is built only after the scope provider, event emitter, license
            // key, config service, warning reporter and scope holder are set, since all six are
            // passed to it.
            licenseValidatorProvider = nk.a_2.a(LicenseValidator_Factory.create(scopeProvider,
                    (Provider) playerEventEmitterProvider, licenseKeyHolderInstance, (Provider) configServiceProvider,
                    (Provider) playerWarningReporterProvider, (Provider) playerScopeHolderProvider));
            sessionStateProviderProvider = nk.a_2.a(new SessionStateProvider_Factory((Provider) playerStoreProvider));
            // The meter builder is assigned before the estimator, which wraps it on the next
            // statement.
            bandwidthMeterBuilderProvider = nk.a_2.a(BandwidthMeterBuilder_Factory.InstanceHolder.INSTANCE);
            bandwidthEstimatorProvider = nk.a_2.a(new BandwidthEstimator_Factory(
                    (Provider) bandwidthMeterBuilderProvider));
            // The renderers factory, track selection and DRM holders are set up here because the
            // ExoPlayerController factory below takes all of them.
            renderersFactoryHolderProvider = nk.a_2.a(RenderersFactoryHolder_Factory.InstanceHolder.INSTANCE);
            trackSelectionFactoryHolderProvider = nk.a_2.a(
                    TrackSelectionFactoryHolder_Factory.InstanceHolder.INSTANCE);
            trackSelectorHolderProvider = nk.a_2.a(new TrackSelectorHolder_Factory(
                    (Provider) trackSelectionFactoryHolderProvider));
            drmSessionManagerHolderProvider = nk.a_2.a(DrmSessionManagerHolder_Factory.InstanceHolder.INSTANCE);
            // The exo player config is wrapped into a local instead of a field. The
            // ExoPlayerController factory on the next statement is its only consumer, and the
            // nested scopes cannot reach it.
            nk.b_2 exoPlayerConfigInstance = nk.c_2.a(exoPlayerConfig);
            // The controller depends on the estimator and every holder above it. Those must be
            // created first, and every later binding that takes the controller must follow this
            // statement.
            exoPlayerControllerProvider = nk.a_2.a(ExoPlayerController_Factory.create(contextInstance,
                    (Provider) playerStoreProvider, scopeProvider, bandwidthEstimatorProvider,
                    renderersFactoryHolderProvider, trackSelectorHolderProvider, drmSessionManagerHolderProvider,
                    exoPlayerConfigInstance));
            httpRequestFactoryProvider = nk.a_2.a(HttpRequestFactory_Factory.InstanceHolder.INSTANCE);
            // Network config service, built from the event emitter, the config service and the
            // HTTP request factory. DashNetworkSettings is built on it at the end of this
            // constructor.
            networkConfigServiceProvider = nk.a_2.a(new NetworkConfigService_Factory(
                    (Provider) playerEventEmitterProvider, (Provider) configServiceProvider,
                    (Provider) httpRequestFactoryProvider));
            playbackTimeServiceProvider = nk.a_2.a(new PlaybackTimeService_Factory(scopeProvider,
                    (Provider) playerStoreProvider, (Provider) playerEventEmitterProvider,
                    (Provider) exoPlayerControllerProvider));
            timelineCacheProvider = nk.a_2.a(TimelineCache_Factory.InstanceHolder.INSTANCE);
            // VR chain: the orientation sensor and the renderer controller, which in turn takes
            // the VR renderer, both feed VrService. All three therefore precede it.
            orientationSensorProvider = nk.a_2.a(new OrientationSensor_Factory(contextInstance,
                    (Provider) playerEventEmitterProvider));
            vrRendererProvider = nk.a_2.a(ProvideVrRendererFactory.InstanceHolder.INSTANCE);
            vrRendererControllerProvider = nk.a_2.a(new VrRendererController_Factory((Provider) vrRendererProvider));
            vrServiceProvider = nk.a_2.a(new VrService_Factory((Provider) playerEventEmitterProvider,
                    (Provider) orientationSensorProvider, (Provider) vrRendererControllerProvider));
            // The buffer and latency services each take only the event emitter. Among the bindings
            // shown, DefaultPlayer alone takes them.
            bufferServiceProvider = nk.a_2.a(new BufferService_Factory((Provider) playerEventEmitterProvider));
            latencyServiceProvider = nk.a_2.a(new LatencyService_Factory((Provider) playerEventEmitterProvider));
            adsConfiguratorProvider = nk.a_2.a(new AdsModule_ProvideAdsConfiguratorFactory(adsModule));
            timeSourceProvider = nk.a_2.a(TimeSource_Factory.InstanceHolder.INSTANCE);
            // The cast context needs the time source assigned on the previous statement, and it
            // has to be set before the session observer and the remote connection service that
            // take it.
            castContextProvider = nk.a_2.a(new ProvideCastContextFactory((Provider) timeSourceProvider,
                    contextInstance));
            castSessionObserverProvider = nk.a_2.a(new CastSessionObserver_Factory(scopeProvider,
                    (Provider) playerStoreProvider, (Provider) playerEventEmitterProvider,
                    (Provider) castContextProvider));
            castEventForwarderProvider = nk.a_2.a(new CastEventForwarder_Factory(handlerProvider,
                    (Provider) playerEventEmitterProvider));
            handlerTimerProvider = nk.a_2.a(new HandlerTimer_Factory(handlerProvider));
            // RemoteStatusTracker takes the store, the emitter and the handler timer. It is
            // created before RemoteConnectionService, which takes it together with the cast
            // context.
            remoteStatusTrackerProvider = nk.a_2.a(new RemoteStatusTracker_Factory((Provider) playerStoreProvider,
                    (Provider) playerEventEmitterProvider, (Provider) handlerTimerProvider));
            remoteConnectionServiceProvider = nk.a_2.a(new RemoteConnectionService_Factory(castContextProvider,
                    (Provider) remoteStatusTrackerProvider));
            // DefaultPlayer is wired last among its inputs because its factory takes nearly every
            // provider built above. Moving this statement earlier would hand it unset fields.
            playerProvider = nk.a_2.a(DefaultPlayer_Factory.create(playerConfigInstance, handlerProvider,
                    (Provider) playerEventEmitterProvider, (Provider) playerStoreProvider,
                    (Provider) configServiceProvider, (Provider) playerWarningReporterProvider,
                    (Provider) licenseValidatorProvider, (Provider) sessionStateProviderProvider,
                    (Provider) exoPlayerControllerProvider, (Provider) networkConfigServiceProvider,
                    playbackTimeServiceProvider, timelineCacheProvider, (Provider) vrServiceProvider,
                    bufferServiceProvider, latencyServiceProvider, adsConfiguratorProvider,
                    castSessionObserverProvider, (Provider) castEventForwarderProvider,
                    (Provider) remoteConnectionServiceProvider));
            // These remaining bindings serve only the nested scopes, so placing them after
            // DefaultPlayer does not affect it.
            systemInfoProvider = nk.a_2.a(SystemInfo_Factory.InstanceHolder.INSTANCE);
            resourceResolverProvider = nk.a_2.a(new ResourceResolver_Factory(contextInstance));
            sharedPreferencesProvider = nk.a_2.a(new PlayerModule_ProvideSharedPreferencesFactory(playerModule,
                    contextInstance));
            assetManagerProvider = nk.a_2.a(new PlayerModule_ProvideAssetManagerFactory(playerModule,
                    contextInstance));
            // Built from the network config service assigned earlier in this constructor.
            dashNetworkSettingsProvider = nk.a_2.a(new DashNetworkSettings_Factory(
                    (Provider) networkConfigServiceProvider));
        }

        /**
         * Returns a new factory on each call. Every one of these factories is bound to this same
         * component, so all playlists share the player-scope providers.
         */
        @Override
        public final PlaylistComponent.Factory playlistComponentFactory() {
            return new PlaylistComponentFactory(playerComponentImpl);
        }

        /**
         * Hands out the DefaultPlayer from playerProvider, typed as the public Player interface.
         */
        @Override
        public final Player player() {
            return playerProvider.get();
        }
    }

    /**
     * Playlist-scoped bindings, created per playlist on top of the player scope.
     */
    public static final class PlaylistComponentImpl implements PlaylistComponent {
        /**
         * Self-reference passed by sourceComponentFactory so each source component can read this
         * playlist's provider fields.
         */
        public final PlaylistComponentImpl playlistComponentImpl = this;
        /**
         * Outer player component. It is also passed to SourceComponentFactory, giving source
         * components direct access to player-scope providers.
         */
        public final PlayerComponentImpl playerComponentImpl;
        /**
         * Wrapped playlist config. The initial playlist state, DefaultPlaylistApi and
         * DefaultPlaylistPlayback read it.
         */
        public nk.c_2 playlistConfigInstance;
        public Provider<InitialPlaylistState> initialPlaylistStateProvider;
        /**
         * Playlist store built from the player store and this playlist's initial state. Most
         * playlist-scope bindings take it, and each SourceStore is built on it.
         */
        public Provider<PlaylistStore> playlistStoreProvider;
        /**
         * API behind playlistApi(). SourceRegistry, BufferController and DefaultPlaylistPlayback
         * also take this provider.
         */
        public Provider<DefaultPlaylistApi> defaultPlaylistApiProvider;
        /**
         * Source registry built from the playlist store and the playlist API. It is passed widely
         * in playlist scope, and source-scope bindings read this field for source lookups.
         */
        public Provider<SourceRegistry> sourceRegistryProvider;
        /**
         * Playlist-level estimator built on the player store and the source registry. Its only
         * consumer is the playback preparer.
         */
        public Provider<PlaylistBandwidthEstimator> playlistBandwidthEstimatorProvider;
        public Provider<PlaybackPreparer> playbackPreparerProvider;
        public Provider<SessionSourceTracker> sessionSourceTrackerProvider;
        public Provider<PlaybackStateMonitor> playbackStateMonitorProvider;
        public Provider<PlaybackStateManager> playbackStateManagerProvider;
        public Provider<SourceSwitcher> sourceSwitcherProvider;
        public Provider<PlaylistTransitionHandler> playlistTransitionHandlerProvider;
        public Provider<PlaybackStartService> playbackStartServiceProvider;
        public Provider<SourceLoadTracker> sourceLoadTrackerProvider;
        public Provider<LocalSeeker> localSeekerProvider;
        /**
         * Local seeker binding, built by ProvideLocalSeekerFactory from LocalSeeker and the
         * playback state manager. It shares the Seeker type with remoteSeekerProvider, so the two
         * are told apart by field, not by type.
         */
        public Provider<Seeker> seekerProvider;
        public Provider<SubtitleService> subtitleServiceProvider;
        public Provider<VideoQualityService> videoQualityServiceProvider;
        public Provider<AudioQualityService> audioQualityServiceProvider;
        public Provider<AdConfigHolder> adConfigHolderProvider;
        public Provider<AdEventSender> adEventSenderProvider;
        public Provider<AdLoaderFactory> adLoaderFactoryProvider;
        public Provider<AdScheduler> adSchedulerProvider;
        public Provider<AdPlaybackTracker> adPlaybackTrackerProvider;
        public Provider<VideoPlaybackStatsTracker> videoPlaybackStatsTrackerProvider;
        public Provider<PlaybackErrorHandler> playbackErrorHandlerProvider;
        public Provider<LiveLatencyController> liveLatencyControllerProvider;
        public Provider<VrPlaybackController> vrPlaybackControllerProvider;
        public Provider<LocalPlaybackService> localPlaybackServiceProvider;
        public Provider<AnalyticsCollector> analyticsCollectorProvider;
        public Provider<BufferLevelTracker> bufferLevelTrackerProvider;
        public Provider<PlaybackFinishedHandler> playbackFinishedHandlerProvider;
        public Provider<CastTimeSynchronizer> castTimeSynchronizerProvider;
        public Provider<RemotePlaylistSynchronizer> remotePlaylistSynchronizerProvider;
        public Provider<RemoteMediaLoader> remoteMediaLoaderProvider;
        public Provider<RemoteBufferTracker> remoteBufferTrackerProvider;
        public Provider<RemoteSourceUpdater> remoteSourceUpdaterProvider;
        public Provider<RemoteStatusListener> remoteStatusListenerProvider;
        public Provider<CastPlaybackController> castPlaybackControllerProvider;
        public Provider<RemotePlaybackService> remotePlaybackServiceProvider;
        public Provider<RemotePlaybackStateHandler> remotePlaybackStateHandlerProvider;
        /**
         * Remote counterpart of seekerProvider, built by ProvideRemoteSeekerFactory from the
         * remote playback service and the remote playback state handler. SeekCoordinator and
         * BufferController take both seekers.
         */
        public Provider<Seeker> remoteSeekerProvider;
        public Provider<RemotePlaybackStateMonitor> remotePlaybackStateMonitorProvider;
        /**
         * Built from the scope provider, the playlist store, the local source switcher and the
         * remote playback state monitor. SeekCoordinator, SourceStateCoordinator and
         * DefaultPlaylistPlayback take it.
         */
        public Provider<PlaybackStateSource> playbackStateSourceProvider;
        public Provider<SeekCoordinator> seekCoordinatorProvider;
        public Provider<SourceStateCoordinator> sourceStateCoordinatorProvider;
        public Provider<BufferController> bufferControllerProvider;
        public Provider<SessionSourceObserver> sessionSourceObserverProvider;
        public Provider<SessionConfigurator> sessionConfiguratorProvider;
        public Provider<MetadataService> metadataServiceProvider;
        public Provider<MediaSourceObserver> mediaSourceObserverProvider;
        public Provider<TrackService> trackServiceProvider;
        public Provider<SubtitleTrackObserver> subtitleTrackObserverProvider;
        public Provider<PlaybackStartCoordinator> playbackStartCoordinatorProvider;
        public Provider<RemoteVideoQualityService> remoteVideoQualityServiceProvider;
        public Provider<RemoteAudioQualityService> remoteAudioQualityServiceProvider;
        public Provider<RemoteSubtitleSync> remoteSubtitleSyncProvider;
        public Provider<RemoteAudioSync> remoteAudioSyncProvider;
        public Provider<VrViewportState> vrViewportStateProvider;
        /**
         * Remote playback facade assembled from the cast context, the cast playback controller,
         * the remote seeker, the remote quality services, the subtitle and audio syncs, the
         * latency controller, VR viewport state, the buffer tracker, the playlist synchronizer and
         * the status listener.
         */
        public Provider<RemotePlaybackFacade> remotePlaybackFacadeProvider;
        public Provider<CastPlayerSwitcher> castPlayerSwitcherProvider;
        public Provider<RemoteSubtitleTrackObserver> remoteSubtitleTrackObserverProvider;
        public Provider<RemoteAudioTrackObserver> remoteAudioTrackObserverProvider;
        /**
         * Provider behind playlistPlayback(). Its factory takes the playlist config and most
         * providers in this scope, so it comes after all of them.
         */
        public Provider<DefaultPlaylistPlayback> defaultPlaylistPlaybackProvider;
        /**
         * This field and the three after it are assigned after DefaultPlaylistPlayback and are not
         * inputs to it. Source-scope bindings read them.
         */
        public Provider<BitmapLoader> bitmapLoaderProvider;
        public Provider<ThumbnailCache> thumbnailCacheProvider;
        public Provider<ImageCacheService> imageCacheServiceProvider;
        public Provider<TimelineController> timelineControllerProvider;

        /**
         * Wires playlist-scope bindings on top of the given player component. It reads player
         * fields directly, so that component's constructor must have finished, which holds because
         * only its factory method creates this.
         */
        public PlaylistComponentImpl(PlayerComponentImpl playerComponent, PlaylistConfig config) {
            playerComponentImpl = playerComponent;
            playlistConfigInstance = (nk.c_2) nk.c_2.a(config);
            // The initial playlist state combines the player config with this playlist's config,
            // and it must exist before the playlist store on the next statement.
            initialPlaylistStateProvider = nk.a_2.a(new ProvideInitialPlaylistStateFactory(
                    playerComponent.playerConfigInstance, playlistConfigInstance));
            // The playlist store is chained to the player store. This is the link that lets source
            // stores reach the player root through it.
            playlistStoreProvider = nk.a_2.a(new PlaylistStore_Factory((Provider) playerComponent.playerStoreProvider,
                    (Provider) initialPlaylistStateProvider));
            defaultPlaylistApiProvider = nk.a_2.a(new DefaultPlaylistApi_Factory(
                    (Provider) playerComponent.playerEventEmitterProvider, (Provider) playlistStoreProvider,
                    playlistConfigInstance));
            // The registry needs both the store and the playlist API, so it comes after them. Many
            // of the following bindings take the registry.
            sourceRegistryProvider = nk.a_2.a(new SourceRegistry_Factory((Provider) playlistStoreProvider,
                    (Provider) defaultPlaylistApiProvider));
            playlistBandwidthEstimatorProvider = nk.a_2.a(new PlaylistBandwidthEstimator_Factory(
                    (Provider) playerComponent.playerStoreProvider, (Provider) sourceRegistryProvider));
            // The playback preparer takes both the player-wide estimator and the playlist
            // estimator built on the previous statement.
            playbackPreparerProvider = nk.a_2.a(PlaybackPreparer_Factory.create(
                    (Provider) playerComponent.playerEventEmitterProvider, playerComponent.contextInstance,
                    playerComponent.playerConfigInstance, (Provider) sourceRegistryProvider,
                    playerComponent.bandwidthEstimatorProvider, (Provider) playlistBandwidthEstimatorProvider,
                    (Provider) playerComponent.exoPlayerControllerProvider));
            sessionSourceTrackerProvider = nk.a_2.a(new SessionSourceTracker_Factory(
                    (Provider) sourceRegistryProvider));
            // The playback state monitor comes before the state manager, which takes it as its
            // last argument, and before PlaybackStartCoordinator.
            playbackStateMonitorProvider = nk.a_2.a(PlaybackStateMonitor_Factory.create(
                    (Provider) playlistStoreProvider, (Provider) playerComponent.exoPlayerControllerProvider,
                    (Provider) playerComponent.systemInfoProvider, playerComponent.scopeProvider,
                    playerComponent.playerConfigInstance));
            // The state manager takes the session source tracker and the monitor built just above.
            // The playback start service, the local seeker, the ad scheduler and the local
            // playback service then depend on it.
            playbackStateManagerProvider = nk.a_2.a(PlaybackStateManager_Factory.create(playerComponent.scopeProvider,
                    (Provider) playlistStoreProvider, (Provider) playerComponent.playerEventEmitterProvider,
                    (Provider) playerComponent.configServiceProvider, sessionSourceTrackerProvider,
                    (Provider) playerComponent.exoPlayerControllerProvider,
                    (Provider) playerComponent.systemInfoProvider, (Provider) playbackStateMonitorProvider));
            sourceSwitcherProvider = nk.a_2.a(new SourceSwitcher_Factory((Provider) playlistStoreProvider,
                    (Provider) sourceRegistryProvider, (Provider) playerComponent.exoPlayerControllerProvider));
            playlistTransitionHandlerProvider = nk.a_2.a(new PlaylistTransitionHandler_Factory(
                    playerComponent.scopeProvider, (Provider) playlistStoreProvider,
                    playerComponent.playerConfigInstance, (Provider) playerComponent.playerEventEmitterProvider));
            // The start service and the load tracker are both inputs to LocalSeeker and
            // PlaybackStartCoordinator, so they precede both.
            playbackStartServiceProvider = nk.a_2.a(new PlaybackStartService_Factory((Provider) playlistStoreProvider,
                    (Provider) sourceRegistryProvider, (Provider) playbackStateManagerProvider));
            sourceLoadTrackerProvider = nk.a_2.a(new SourceLoadTracker_Factory((Provider) playlistStoreProvider));
            // LocalSeeker is built from the store, the emitter, the config service, the
            // controller, the registry, the start service and the load tracker. It is then wrapped
            // into seekerProvider together with the playback state manager.
            localSeekerProvider = nk.a_2.a(LocalSeeker_Factory.create(playerComponent.scopeProvider,
                    (Provider) playlistStoreProvider, (Provider) playerComponent.playerEventEmitterProvider,
                    (Provider) playerComponent.configServiceProvider,
                    (Provider) playerComponent.exoPlayerControllerProvider, (Provider) sourceRegistryProvider,
                    (Provider) playbackStartServiceProvider, (Provider) sourceLoadTrackerProvider));
            seekerProvider = nk.a_2.a(new ProvideLocalSeekerFactory((Provider) localSeekerProvider,
                    (Provider) playbackStateManagerProvider));
            subtitleServiceProvider = nk.a_2.a(new SubtitleService_Factory((Provider) playlistStoreProvider,
                    (Provider) playerComponent.playerEventEmitterProvider,
                    (Provider) playerComponent.exoPlayerControllerProvider));
            // The video and audio quality services take the player-wide bandwidth estimator, the
            // meter builder and the handler, beside the registry and the controller. The video
            // side also takes the resource resolver.
            videoQualityServiceProvider = nk.a_2.a(VideoQualityService_Factory.create(
                    (Provider) playerComponent.playerEventEmitterProvider,
                    (Provider) playerComponent.resourceResolverProvider, (Provider) sourceRegistryProvider,
                    (Provider) playerComponent.configServiceProvider,
                    (Provider) playerComponent.exoPlayerControllerProvider, playerComponent.bandwidthEstimatorProvider,
                    (Provider) playerComponent.bandwidthMeterBuilderProvider, playerComponent.handlerProvider));
            audioQualityServiceProvider = nk.a_2.a(AudioQualityService_Factory.create(
                    (Provider) playerComponent.playerEventEmitterProvider, (Provider) sourceRegistryProvider,
                    (Provider) playerComponent.configServiceProvider,
                    (Provider) playerComponent.exoPlayerControllerProvider, playerComponent.bandwidthEstimatorProvider,
                    (Provider) playerComponent.bandwidthMeterBuilderProvider, playerComponent.handlerProvider));
            // The ad config comes from the player config. The event sender and the loader factory
            // follow, and the scheduler takes all three plus the state manager and the local
            // seeker, so the seeker must already be assigned.
            adConfigHolderProvider = nk.a_2.a(new ProvideAdConfigHolderFactory(playerComponent.playerConfigInstance));
            adEventSenderProvider = nk.a_2.a(new AdEventSender_Factory(
                    (Provider) playerComponent.playerEventEmitterProvider));
            adLoaderFactoryProvider = nk.a_2.a(AdLoaderFactory_Factory.InstanceHolder.INSTANCE);
            adSchedulerProvider = nk.a_2.a(AdScheduler_Factory.create(playerComponent.scopeProvider,
                    playerComponent.contextInstance, (Provider) playlistStoreProvider,
                    (Provider) playerComponent.playerEventEmitterProvider, playerComponent.playerConfigInstance,
                    adConfigHolderProvider, (Provider) playbackStateManagerProvider, seekerProvider,
                    (Provider) adEventSenderProvider, playerComponent.adsConfiguratorProvider,
                    (Provider) adLoaderFactoryProvider));
            // The ad playback tracker is built on the scheduler. LocalPlaybackService takes both
            // of them.
            adPlaybackTrackerProvider = nk.a_2.a(new AdPlaybackTracker_Factory(playerComponent.scopeProvider,
                    (Provider) playlistStoreProvider, (Provider) adSchedulerProvider));
            videoPlaybackStatsTrackerProvider = nk.a_2.a(new VideoPlaybackStatsTracker_Factory(
                    (Provider) playerComponent.exoPlayerControllerProvider,
                    (Provider) playerComponent.systemInfoProvider));
            playbackErrorHandlerProvider = nk.a_2.a(new PlaybackErrorHandler_Factory(
                    (Provider) playerComponent.playerWarningReporterProvider,
                    (Provider) playerComponent.exoPlayerControllerProvider, (Provider) sourceRegistryProvider));
            // The live latency controller takes the playback state manager. Both the local
            // playback service and the remote playback facade take this one provider.
            liveLatencyControllerProvider = nk.a_2.a(new LiveLatencyController_Factory(
                    (Provider) playbackStateManagerProvider));
            // VrPlaybackController reuses the player-scope orientation sensor, VR service and
            // renderer controller, so VR state is shared across playlists.
            vrPlaybackControllerProvider = nk.a_2.a(VrPlaybackController_Factory.create(
                    (Provider) playerComponent.playerEventEmitterProvider, (Provider) sourceRegistryProvider,
                    (Provider) playerComponent.orientationSensorProvider, (Provider) playerComponent.vrServiceProvider,
                    playerComponent.vrRendererControllerProvider));
            // The local playback service aggregates the switcher, the transition handler, the
            // seeker, the quality services, ads, stats, errors, latency and VR. It must follow all
            // of them, and CastPlayerSwitcher and DefaultPlaylistPlayback take it afterwards.
            localPlaybackServiceProvider = nk.a_2.a(LocalPlaybackService_Factory.create(
                    (Provider) playlistStoreProvider, (Provider) playerComponent.playerEventEmitterProvider,
                    (Provider) playerComponent.configServiceProvider, (Provider) playbackStateManagerProvider,
                    (Provider) sourceSwitcherProvider, playlistTransitionHandlerProvider, seekerProvider,
                    (Provider) subtitleServiceProvider, (Provider) videoQualityServiceProvider,
                    (Provider) audioQualityServiceProvider, (Provider) adSchedulerProvider, adPlaybackTrackerProvider,
                    (Provider) videoPlaybackStatsTrackerProvider, playbackErrorHandlerProvider,
                    (Provider) liveLatencyControllerProvider, (Provider) vrPlaybackControllerProvider,
                    (Provider) playerComponent.vrServiceProvider, playerComponent.bandwidthEstimatorProvider,
                    (Provider) playerComponent.exoPlayerControllerProvider));
            // AnalyticsCollector is the one playlist binding that reads the license key, the
            // shared preferences and the player scope holder from the player component.
            analyticsCollectorProvider = nk.a_2.a(AnalyticsCollector_Factory.create(playerComponent.scopeProvider,
                    (Provider) playlistStoreProvider, (Provider) playerComponent.playerEventEmitterProvider,
                    playerComponent.licenseKeyHolderInstance, (Provider) playerComponent.configServiceProvider,
                    playerComponent.sharedPreferencesProvider, (Provider) playerComponent.playerScopeHolderProvider,
                    (Provider) playerComponent.systemInfoProvider));
            // The buffer level tracker comes before RemoteBufferTracker, which wraps it. The
            // remote tracker then feeds the remote source updater, the remote playback facade and,
            // in source scope, SourcePlayback.
            bufferLevelTrackerProvider = nk.a_2.a(new BufferLevelTracker_Factory((Provider) playlistStoreProvider,
                    (Provider) playerComponent.exoPlayerControllerProvider,
                    (Provider) playerComponent.playerEventEmitterProvider, (Provider) sourceRegistryProvider));
            playbackFinishedHandlerProvider = nk.a_2.a(new PlaybackFinishedHandler_Factory(
                    (Provider) playlistStoreProvider, (Provider) playerComponent.playerEventEmitterProvider,
                    (Provider) playerComponent.exoPlayerControllerProvider));
            // Start of the remote chain. The time synchronizer and the playlist synchronizer feed
            // RemoteMediaLoader, and the buffer tracker and the synchronizer feed
            // RemoteSourceUpdater, which RemoteStatusListener then takes.
            castTimeSynchronizerProvider = nk.a_2.a(new CastTimeSynchronizer_Factory(
                    playerComponent.timeSourceProvider, playerComponent.scopeProvider,
                    (Provider) playerComponent.playerEventEmitterProvider));
            remotePlaylistSynchronizerProvider = nk.a_2.a(new RemotePlaylistSynchronizer_Factory(
                    playerComponent.castContextProvider, (Provider) playerComponent.playerEventEmitterProvider,
                    (Provider) sourceRegistryProvider));
            remoteMediaLoaderProvider = nk.a_2.a(new RemoteMediaLoader_Factory(playerComponent.playerConfigInstance,
                    playerComponent.timeSourceProvider, (Provider) sourceRegistryProvider,
                    playerComponent.castContextProvider, castTimeSynchronizerProvider,
                    (Provider) remotePlaylistSynchronizerProvider));
            remoteBufferTrackerProvider = nk.a_2.a(new RemoteBufferTracker_Factory(
                    (Provider) playerComponent.playerEventEmitterProvider, (Provider) bufferLevelTrackerProvider));
            remoteSourceUpdaterProvider = nk.a_2.a(new RemoteSourceUpdater_Factory(
                    (Provider) remotePlaylistSynchronizerProvider, (Provider) remoteBufferTrackerProvider));
            remoteStatusListenerProvider = nk.a_2.a(new RemoteStatusListener_Factory(
                    playerComponent.castContextProvider, (Provider) remoteSourceUpdaterProvider,
                    (Provider) playerComponent.handlerTimerProvider,
                    (Provider) playerComponent.playerEventEmitterProvider, playerComponent.handlerProvider));
            // The cast playback controller depends on the status listener and the playlist
            // synchronizer. Most remote bindings below take it, so it is built before them.
            castPlaybackControllerProvider = nk.a_2.a(new CastPlaybackController_Factory(
                    playerComponent.castContextProvider, playerComponent.handlerProvider,
                    (Provider) playerComponent.playerEventEmitterProvider, (Provider) sourceRegistryProvider,
                    (Provider) remoteStatusListenerProvider, (Provider) remotePlaylistSynchronizerProvider));
            // The remote playback service and the remote state handler are the two inputs of the
            // remote seeker on the following statements.
            remotePlaybackServiceProvider = nk.a_2.a(new RemotePlaybackService_Factory(
                    (Provider) playlistStoreProvider, (Provider) sourceRegistryProvider, remoteMediaLoaderProvider,
                    playerComponent.castContextProvider, (Provider) castPlaybackControllerProvider,
                    playerComponent.handlerProvider, (Provider) playerComponent.playerEventEmitterProvider,
                    (Provider) playerComponent.configServiceProvider));
            remotePlaybackStateHandlerProvider = nk.a_2.a(new RemotePlaybackStateHandler_Factory(
                    (Provider) castPlaybackControllerProvider, (Provider) playerComponent.playerEventEmitterProvider,
                    (Provider) playerComponent.configServiceProvider));
            remoteSeekerProvider = nk.a_2.a(new ProvideRemoteSeekerFactory(remotePlaybackServiceProvider,
                    (Provider) remotePlaybackStateHandlerProvider));
            remotePlaybackStateMonitorProvider = nk.a_2.a(new RemotePlaybackStateMonitor_Factory(
                    (Provider) castPlaybackControllerProvider));
            // The playback state source joins the local source switcher and the remote state
            // monitor. It must follow both and precede the seek and source-state coordinators that
            // take it.
            playbackStateSourceProvider = nk.a_2.a(new PlaybackStateSource_Factory(playerComponent.scopeProvider,
                    (Provider) playlistStoreProvider, (Provider) sourceSwitcherProvider,
                    (Provider) remotePlaybackStateMonitorProvider));
            // SeekCoordinator receives both the local and the remote seeker plus the state source,
            // the store and the emitter.
            seekCoordinatorProvider = nk.a_2.a(SeekCoordinator_Factory.create(playerComponent.scopeProvider,
                    (Provider) playlistStoreProvider, (Provider) playerComponent.playerEventEmitterProvider,
                    seekerProvider, remoteSeekerProvider, (Provider) playbackStateSourceProvider));
            sourceStateCoordinatorProvider = nk.a_2.a(SourceStateCoordinator_Factory.create(
                    playerComponent.scopeProvider, (Provider) playlistStoreProvider,
                    (Provider) playerComponent.playerEventEmitterProvider, (Provider) sourceRegistryProvider,
                    (Provider) playerComponent.exoPlayerControllerProvider, (Provider) playbackStateSourceProvider));
            // BufferController takes the preparer, the remote media loader and both seekers. It is
            // built after all of them and before CastPlayerSwitcher, which takes it.
            bufferControllerProvider = nk.a_2.a(BufferController_Factory.create((Provider) playlistStoreProvider,
                    (Provider) defaultPlaylistApiProvider, (Provider) sourceRegistryProvider,
                    (Provider) playerComponent.playerEventEmitterProvider, playbackPreparerProvider,
                    remoteMediaLoaderProvider, seekerProvider, remoteSeekerProvider));
            sessionSourceObserverProvider = nk.a_2.a(new SessionSourceObserver_Factory(
                    (Provider) sourceRegistryProvider, (Provider) playerComponent.sessionStateProviderProvider));
            sessionConfiguratorProvider = nk.a_2.a(new SessionConfigurator_Factory(playerComponent.scopeProvider,
                    (Provider) playlistStoreProvider, playerComponent.renderersFactoryHolderProvider));
            metadataServiceProvider = nk.a_2.a(MetadataService_Factory.create(playerComponent.scopeProvider,
                    (Provider) playlistStoreProvider, (Provider) playerComponent.playerEventEmitterProvider,
                    (Provider) sourceRegistryProvider, (Provider) playerComponent.exoPlayerControllerProvider));
            mediaSourceObserverProvider = nk.a_2.a(new MediaSourceObserver_Factory((Provider) playlistStoreProvider,
                    (Provider) sourceRegistryProvider, (Provider) playerComponent.exoPlayerControllerProvider));
            trackServiceProvider = nk.a_2.a(TrackService_Factory.create(playerComponent.scopeProvider,
                    (Provider) playlistStoreProvider, (Provider) sourceRegistryProvider,
                    (Provider) playerComponent.playerEventEmitterProvider,
                    (Provider) playerComponent.exoPlayerControllerProvider));
            subtitleTrackObserverProvider = nk.a_2.a(new SubtitleTrackObserver_Factory(
                    (Provider) playlistStoreProvider, playerComponent.scopeProvider,
                    (Provider) subtitleServiceProvider));
            playbackStartCoordinatorProvider = nk.a_2.a(PlaybackStartCoordinator_Factory.create(
                    (Provider) playlistStoreProvider, (Provider) sourceRegistryProvider, playerComponent.scopeProvider,
                    (Provider) playbackStartServiceProvider, (Provider) sourceLoadTrackerProvider,
                    (Provider) playbackStateMonitorProvider));
            // The remote quality services and the subtitle and audio syncs all read the cast
            // playback controller, and the remote playback facade takes each of them.
            remoteVideoQualityServiceProvider = nk.a_2.a(new RemoteVideoQualityService_Factory(
                    (Provider) castPlaybackControllerProvider, (Provider) playerComponent.playerEventEmitterProvider,
                    (Provider) sourceRegistryProvider));
            remoteAudioQualityServiceProvider = nk.a_2.a(new RemoteAudioQualityService_Factory(
                    (Provider) castPlaybackControllerProvider, (Provider) playerComponent.playerEventEmitterProvider,
                    (Provider) sourceRegistryProvider));
            remoteSubtitleSyncProvider = nk.a_2.a(new RemoteSubtitleSync_Factory((Provider) playlistStoreProvider,
                    (Provider) castPlaybackControllerProvider));
            remoteAudioSyncProvider = nk.a_2.a(new RemoteAudioSync_Factory((Provider) playlistStoreProvider,
                    (Provider) castPlaybackControllerProvider));
            vrViewportStateProvider = nk.a_2.a(VrViewportState_Factory.InstanceHolder.INSTANCE);
            remotePlaybackFacadeProvider = nk.a_2.a(RemotePlaybackFacade_Factory.create(
                    (Provider) playlistStoreProvider, playerComponent.castContextProvider,
                    (Provider) castPlaybackControllerProvider, (Provider) playerComponent.playerEventEmitterProvider,
                    (Provider) playerComponent.configServiceProvider, (Provider) remotePlaybackStateHandlerProvider,
                    (Provider) remotePlaybackStateMonitorProvider, remoteSeekerProvider,
                    (Provider) remoteVideoQualityServiceProvider, (Provider) remoteAudioQualityServiceProvider,
                    remoteSubtitleSyncProvider, remoteAudioSyncProvider, (Provider) liveLatencyControllerProvider,
                    (Provider) vrViewportStateProvider, (Provider) remoteBufferTrackerProvider,
                    (Provider) remotePlaylistSynchronizerProvider, remoteStatusListenerProvider));
            // CastPlayerSwitcher takes the local playback service and the remote playback facade
            // together with the buffer controller, the seeker, the media loader and the handler
            // timer, so it is among the last bindings built.
            castPlayerSwitcherProvider = nk.a_2.a(new CastPlayerSwitcher_Factory((Provider) playlistStoreProvider,
                    (Provider) playerComponent.playerEventEmitterProvider, (Provider) sourceRegistryProvider,
                    (Provider) bufferControllerProvider, seekerProvider, localPlaybackServiceProvider,
                    remoteMediaLoaderProvider, (Provider) remotePlaybackFacadeProvider,
                    (Provider) playerComponent.handlerTimerProvider));
            remoteSubtitleTrackObserverProvider = nk.a_2.a(new RemoteSubtitleTrackObserver_Factory(
                    playerComponent.scopeProvider, (Provider) playlistStoreProvider,
                    (Provider) castPlaybackControllerProvider));
            remoteAudioTrackObserverProvider = nk.a_2.a(new RemoteAudioTrackObserver_Factory(
                    playerComponent.scopeProvider, (Provider) playlistStoreProvider,
                    (Provider) castPlaybackControllerProvider));
            // DefaultPlaylistPlayback takes almost every provider in this scope plus the
            // player-scope cast event forwarder, so this statement has to come after all of them.
            defaultPlaylistPlaybackProvider = nk.a_2.a(DefaultPlaylistPlayback_Factory.create(playlistConfigInstance,
                    (Provider) playlistStoreProvider, (Provider) playerComponent.playerEventEmitterProvider,
                    (Provider) defaultPlaylistApiProvider, (Provider) sourceRegistryProvider, playbackPreparerProvider,
                    localPlaybackServiceProvider, (Provider) analyticsCollectorProvider,
                    (Provider) bufferLevelTrackerProvider, playbackFinishedHandlerProvider, seekCoordinatorProvider,
                    sourceStateCoordinatorProvider, (Provider) bufferControllerProvider,
                    (Provider) sessionSourceObserverProvider, sessionConfiguratorProvider,
                    (Provider) metadataServiceProvider, mediaSourceObserverProvider, trackServiceProvider,
                    subtitleTrackObserverProvider, (Provider) playbackStateSourceProvider,
                    playbackStartCoordinatorProvider, (Provider) playerComponent.castEventForwarderProvider,
                    remoteMediaLoaderProvider, remotePlaybackFacadeProvider, castPlayerSwitcherProvider,
                    remoteSubtitleTrackObserverProvider, (Provider) remoteAudioTrackObserverProvider));
            // The bitmap loader and thumbnail cache have no dependencies. The image cache service
            // is built on the thumbnail cache, and source-scope thumbnail code reads these fields.
            bitmapLoaderProvider = nk.a_2.a(BitmapLoader_Factory.InstanceHolder.INSTANCE);
            thumbnailCacheProvider = nk.a_2.a(ThumbnailCache_Factory.InstanceHolder.INSTANCE);
            imageCacheServiceProvider = nk.a_2.a(new ImageCacheService_Factory((Provider) thumbnailCacheProvider));
            // TimelineController reuses the player-scope timeline cache, context, config service
            // and emitter. The source-scope MediaSourceLoader takes it.
            timelineControllerProvider = nk.a_2.a(new TimelineController_Factory(
                    playerComponent.timelineCacheProvider, playerComponent.contextInstance,
                    (Provider) playerComponent.configServiceProvider,
                    (Provider) playerComponent.playerEventEmitterProvider));
        }

        /**
         * Returns a new factory on each call, bound to the outer player component and this
         * playlist, so every source built from it shares both outer scopes.
         */
        @Override
        public final SourceComponent.Factory sourceComponentFactory() {
            return new SourceComponentFactory(playerComponentImpl, playlistComponentImpl);
        }

        /**
         * Hands out the DefaultPlaylistApi from its provider, typed as PlaylistApi.
         */
        @Override
        public final PlaylistApi playlistApi() {
            return defaultPlaylistApiProvider.get();
        }

        /**
         * Hands out the DefaultPlaylistPlayback from its provider, typed as PlaylistPlayback.
         */
        @Override
        public final PlaylistPlayback playlistPlayback() {
            return defaultPlaylistPlaybackProvider.get();
        }
    }

    /**
     * Source-scoped bindings, created per source on top of the playlist scope.
     */
    public static final class SourceComponentImpl implements SourceComponent {
        /**
         * Wrapped source id. Many source-scope factories take it alongside the source store, the
         * mappers, the metadata services and the processors.
         */
        public nk.c_2 sourceIdInstance;
        public Provider<InitialSourceState> initialSourceStateProvider;
        /**
         * Source store chained to the playlist store with this source's initial state. Most source
         * bindings take it.
         */
        public Provider<SourceStore> sourceStoreProvider;
        /**
         * Built by ProvideSourceEventEmitterFactory from this source's EventObserver and the
         * player-wide emitter.
         */
        public Provider<SourceEventEmitter> sourceEventEmitterProvider;
        public Provider<SourceLifecycleHandler> sourceLifecycleHandlerProvider;
        public Provider<SourceInfoService> sourceInfoServiceProvider;
        public Provider<TrackSelectionFilter> trackSelectionFilterProvider;
        public Provider<SourceWarningReporter> sourceWarningReporterProvider;
        public Provider<VideoQualityMapper> videoQualityMapperProvider;
        public Provider<CaptionLabeler> captionLabelerProvider;
        public Provider<SubtitleTrackMapper> subtitleTrackMapperProvider;
        public Provider<AudioQualityHandler> audioQualityHandlerProvider;
        /**
         * Registry with no dependencies. AudioTrackMapper, AudioTrackSelectionUpdater and
         * SourcePlayback all take this same provider.
         */
        public Provider<TrackGroupIdRegistry> trackGroupIdRegistryProvider;
        public Provider<AudioTrackMapper> audioTrackMapperProvider;
        public Provider<SourceTrackUpdater> sourceTrackUpdaterProvider;
        /**
         * Built from the config service. SessionSourceInfo, MediaSourceFactoryHolder and
         * SourcePlayback share this one provider.
         */
        public Provider<MultiPeriodLoaderFactory> multiPeriodLoaderFactoryProvider;
        public Provider<SessionSourceInfo> sessionSourceInfoProvider;
        public Provider<SessionSourceLoader> sessionSourceLoaderProvider;
        public Provider<AudioTrackSelectionUpdater> audioTrackSelectionUpdaterProvider;
        public Provider<MediaSourceStateAggregator> mediaSourceStateAggregatorProvider;
        public Provider<ThumbnailTrackSelector> thumbnailTrackSelectorProvider;
        public Provider<ThumbnailLoader> thumbnailLoaderProvider;
        public Provider<WebvttDecoder> webvttDecoderProvider;
        public Provider<WebvttCueDecoder> webvttCueDecoderProvider;
        public Provider<WebvttParser> webvttParserProvider;
        public Provider<TileImageLoader> tileImageLoaderProvider;
        /**
         * The same provider is passed to BaseUrlExclusionListHolder and to
         * MediaSourceFactoryHolder, so both receive it from one binding.
         */
        public Provider<BaseUrlExclusionList> baseUrlExclusionListProvider;
        public Provider<BaseUrlExclusionListHolder> baseUrlExclusionListHolderProvider;
        public Provider<ThumbnailService> thumbnailServiceProvider;
        /**
         * The three translators of type Translator<MetadataEntry> are told apart only by field.
         * Each is given to its own metadata service and also combined in
         * compositeTranslatorProvider.
         */
        public Provider<Translator<MetadataEntry>> eventMessageTranslatorProvider;
        public Provider<Translator<MetadataEntry>> dateRangeTranslatorProvider;
        public Provider<Translator<MetadataEntry>> id3TranslatorProvider;
        public Provider<CompositeTranslator<MetadataEntry>> compositeTranslatorProvider;
        public Provider<DataSourceFactoryHolder> dataSourceFactoryHolderProvider;
        public Provider<MediaSourceFactoryHolder> mediaSourceFactoryHolderProvider;
        public Provider<LoadErrorPolicyHolder> loadErrorPolicyHolderProvider;
        public Provider<DownloadQualityChangeListener> downloadQualityChangeListenerProvider;
        public Provider<MediaSourceCreator> mediaSourceCreatorProvider;
        public Provider<AvailableVideoQualityProcessor> availableVideoQualityProcessorProvider;
        public Provider<Id3MetadataService> id3MetadataServiceProvider;
        public Provider<EventMessageMetadataService> eventMessageMetadataServiceProvider;
        public Provider<DateRangeDurationResolver> dateRangeDurationResolverProvider;
        public Provider<DateRangeAttributeParser> dateRangeAttributeParserProvider;
        public Provider<DateRangeParser> dateRangeParserProvider;
        public Provider<DateRangeMetadataService> dateRangeMetadataServiceProvider;
        public Provider<TimelineUpdateListener> timelineUpdateListenerProvider;
        public Provider<SourceTimelineService> sourceTimelineServiceProvider;
        public Provider<MediaSourceLoader> mediaSourceLoaderProvider;
        public Provider<SessionTrackSource> sessionTrackSourceProvider;
        public Provider<SessionTrackObserver> sessionTrackObserverProvider;
        public Provider<SourceTrackObserver> sourceTrackObserverProvider;
        public Provider<TrackChangeProcessor> trackChangeProcessorProvider;
        public Provider<SelectedVideoQualityProcessor> selectedVideoQualityProcessorProvider;
        public Provider<AvailableSubtitleTrackProcessor> availableSubtitleTrackProcessorProvider;
        public Provider<SelectedSubtitleTrackProcessor> selectedSubtitleTrackProcessorProvider;
        public Provider<ForcedSubtitleTrackProcessor> forcedSubtitleTrackProcessorProvider;
        public Provider<AvailableAudioTrackProcessor> availableAudioTrackProcessorProvider;
        public Provider<SelectedAudioTrackProcessor> selectedAudioTrackProcessorProvider;
        public Provider<PreferredAudioTrackProcessor> preferredAudioTrackProcessorProvider;
        public Provider<AudioQualityProcessor> audioQualityProcessorProvider;
        /**
         * Provider behind sourcePlayback(). Its factory takes nearly every source-scope provider
         * plus the playlist-scope remote buffer tracker.
         */
        public Provider<SourcePlayback> sourcePlaybackProvider;

        /**
         * Wires source-scope bindings. The outer components are used only during construction and
         * are not stored in fields, so anything from them needed later must be captured as a
         * provider here.
         */
        public SourceComponentImpl(PlayerComponentImpl playerComponent, PlaylistComponentImpl playlistComponent,
                String sourceId, EventObserver eventObserver) {
            // The source id is wrapped first because the initial source state and many factories
            // below take it.
            sourceIdInstance = (nk.c_2) nk.c_2.a(sourceId);
            initialSourceStateProvider = nk.a_2.a(new InitialSourceState_Factory(sourceIdInstance));
            // The source store needs the playlist store and the initial source state, and every
            // binding below that takes the source store follows it.
            sourceStoreProvider = nk.a_2.a(new SourceStore_Factory((Provider) playlistComponent.playlistStoreProvider,
                    (Provider) initialSourceStateProvider));
            // The event observer is wrapped into a local because it is needed only to build the
            // source event emitter on the next statement.
            nk.b_2 eventObserverInstance = nk.c_2.a(eventObserver);
            sourceEventEmitterProvider = nk.a_2.a(new ProvideSourceEventEmitterFactory(eventObserverInstance,
                    (Provider) playerComponent.playerEventEmitterProvider));
            // The lifecycle handler and SourceInfoService take the source store and the source
            // emitter, so they come after both.
            sourceLifecycleHandlerProvider = nk.a_2.a(new SourceLifecycleHandler_Factory(
                    playerComponent.scopeProvider, (Provider) sourceStoreProvider,
                    (Provider) sourceEventEmitterProvider));
            sourceInfoServiceProvider = nk.a_2.a(new SourceInfoService_Factory(sourceIdInstance,
                    sourceEventEmitterProvider, (Provider) sourceStoreProvider,
                    (Provider) playlistComponent.sourceRegistryProvider));
            // The track selection filter and the source warning reporter are shared inputs of the
            // video quality mapper and the audio quality handler, so they are created before those
            // mappers.
            trackSelectionFilterProvider = nk.a_2.a(new TrackSelectionFilter_Factory(
                    (Provider) playerComponent.configServiceProvider));
            sourceWarningReporterProvider = nk.a_2.a(new SourceWarningReporter_Factory(
                    playerComponent.contextInstance, sourceEventEmitterProvider));
            videoQualityMapperProvider = nk.a_2.a(new VideoQualityMapper_Factory(sourceIdInstance,
                    (Provider) playlistComponent.sourceRegistryProvider, (Provider) trackSelectionFilterProvider,
                    (Provider) sourceWarningReporterProvider));
            // The caption labeler has no dependencies. Together with the player config and the
            // registry it feeds the subtitle track mapper.
            captionLabelerProvider = nk.a_2.a(CaptionLabeler_Factory.InstanceHolder.INSTANCE);
            subtitleTrackMapperProvider = nk.a_2.a(new SubtitleTrackMapper_Factory(
                    playerComponent.playerConfigInstance, sourceIdInstance,
                    (Provider) playlistComponent.sourceRegistryProvider, (Provider) captionLabelerProvider));
            audioQualityHandlerProvider = nk.a_2.a(new AudioQualityHandler_Factory(sourceIdInstance,
                    (Provider) playlistComponent.sourceRegistryProvider, (Provider) trackSelectionFilterProvider,
                    (Provider) sourceWarningReporterProvider));
            // The group id registry is assigned before AudioTrackMapper, which takes it with the
            // audio quality handler and the warning reporter.
            trackGroupIdRegistryProvider = nk.a_2.a(TrackGroupIdRegistry_Factory.InstanceHolder.INSTANCE);
            audioTrackMapperProvider = nk.a_2.a(AudioTrackMapper_Factory.create(sourceIdInstance,
                    (Provider) playlistComponent.sourceRegistryProvider, (Provider) audioQualityHandlerProvider,
                    (Provider) sourceWarningReporterProvider, (Provider) trackGroupIdRegistryProvider));
            // SourceTrackUpdater joins the video, subtitle and audio mappers with the player's
            // bandwidth estimator and controller. It must follow all three mappers.
            sourceTrackUpdaterProvider = nk.a_2.a(SourceTrackUpdater_Factory.create(sourceIdInstance,
                    (Provider) sourceStoreProvider, (Provider) videoQualityMapperProvider,
                    (Provider) subtitleTrackMapperProvider, (Provider) audioTrackMapperProvider,
                    playerComponent.bandwidthEstimatorProvider,
                    (Provider) playerComponent.exoPlayerControllerProvider));
            multiPeriodLoaderFactoryProvider = nk.a_2.a(new MultiPeriodLoaderFactory_Factory(
                    (Provider) playerComponent.configServiceProvider));
            // Session source info depends on the multi-period loader factory. The session source
            // loader then takes that info, the controller, the source emitter and the time source.
            sessionSourceInfoProvider = nk.a_2.a(new SessionSourceInfo_Factory(sourceIdInstance,
                    (Provider) sourceStoreProvider, (Provider) multiPeriodLoaderFactoryProvider));
            sessionSourceLoaderProvider = nk.a_2.a(SessionSourceLoader_Factory.create(sourceIdInstance,
                    (Provider) sourceStoreProvider, playerComponent.scopeProvider,
                    (Provider) sessionSourceInfoProvider, (Provider) playerComponent.exoPlayerControllerProvider,
                    sourceEventEmitterProvider, playerComponent.timeSourceProvider));
            audioTrackSelectionUpdaterProvider = nk.a_2.a(new AudioTrackSelectionUpdater_Factory(sourceIdInstance,
                    (Provider) sourceStoreProvider, (Provider) trackGroupIdRegistryProvider));
            // MediaSourceStateAggregator needs the info service, the track updater, the session
            // loader and the audio selection updater. It is built after all four and before
            // MediaSourceCreator and SourcePlayback.
            mediaSourceStateAggregatorProvider = nk.a_2.a(MediaSourceStateAggregator_Factory.create(
                    sourceIdInstance, playerComponent.scopeProvider, (Provider) sourceStoreProvider,
                    (Provider) playerComponent.exoPlayerControllerProvider, (Provider) sourceInfoServiceProvider,
                    (Provider) sourceTrackUpdaterProvider, (Provider) sessionSourceLoaderProvider,
                    (Provider) audioTrackSelectionUpdaterProvider));
            // Thumbnail pieces are built in dependency order: track selector, loader, WebVTT
            // decoder, cue decoder and parser, then the tile image loader, before ThumbnailService
            // takes them all.
            thumbnailTrackSelectorProvider = nk.a_2.a(ThumbnailTrackSelector_Factory.InstanceHolder.INSTANCE);
            thumbnailLoaderProvider = nk.a_2.a(new ThumbnailLoader_Factory(playerComponent.assetManagerProvider,
                    playerComponent.scopeProvider));
            webvttDecoderProvider = nk.a_2.a(ProvideWebvttDecoderFactory.InstanceHolder.INSTANCE);
            webvttCueDecoderProvider = nk.a_2.a(new WebvttCueDecoder_Factory((Provider) webvttDecoderProvider));
            webvttParserProvider = nk.a_2.a(new WebvttParser_Factory((Provider) thumbnailLoaderProvider,
                    (Provider) webvttCueDecoderProvider, (Provider) sourceWarningReporterProvider));
            tileImageLoaderProvider = nk.a_2.a(new TileImageLoader_Factory(playerComponent.scopeProvider,
                    (Provider) thumbnailLoaderProvider, (Provider) sourceWarningReporterProvider,
                    (Provider) playlistComponent.bitmapLoaderProvider));
            // The base URL exclusion list has no dependencies, and its holder wraps it.
            // ThumbnailService takes the holder, and MediaSourceFactoryHolder takes the list
            // itself.
            baseUrlExclusionListProvider = nk.a_2.a(ProvideBaseUrlExclusionListFactory.InstanceHolder.INSTANCE);
            baseUrlExclusionListHolderProvider = nk.a_2.a(new BaseUrlExclusionListHolder_Factory(
                    (Provider) baseUrlExclusionListProvider));
            // ThumbnailService also reads the playlist-scope image cache service and bitmap
            // loader, so those playlist fields must be set before any source is created.
            thumbnailServiceProvider = nk.a_2.a(ThumbnailService_Factory.create(sourceIdInstance,
                    playerComponent.scopeProvider, (Provider) sourceStoreProvider, sourceEventEmitterProvider,
                    (Provider) playlistComponent.sourceRegistryProvider, playerComponent.playerConfigInstance,
                    (Provider) playerComponent.exoPlayerControllerProvider,
                    (Provider) playerComponent.resourceResolverProvider, (Provider) sourceWarningReporterProvider,
                    (Provider) thumbnailTrackSelectorProvider, webvttParserProvider, tileImageLoaderProvider,
                    playlistComponent.imageCacheServiceProvider, (Provider) playlistComponent.bitmapLoaderProvider,
                    (Provider) baseUrlExclusionListHolderProvider));
            // The event message, date range and ID3 translators have no dependencies. The
            // composite translator combines them, and each is also given separately to its own
            // metadata service below.
            eventMessageTranslatorProvider = nk.a_2.a(ProvideEventMessageTranslatorFactory.InstanceHolder.INSTANCE);
            dateRangeTranslatorProvider = nk.a_2.a(ProvideDateRangeTranslatorFactory.InstanceHolder.INSTANCE);
            id3TranslatorProvider = nk.a_2.a(ProvideId3TranslatorFactory.InstanceHolder.INSTANCE);
            compositeTranslatorProvider = nk.a_2.a(new ProvideCompositeTranslatorFactory(
                    eventMessageTranslatorProvider, dateRangeTranslatorProvider, (Provider) id3TranslatorProvider));
            // The data source, media source factory and load error policy holders, plus the
            // download quality listener, are the inputs to MediaSourceCreator, so they precede it.
            dataSourceFactoryHolderProvider = nk.a_2.a(new DataSourceFactoryHolder_Factory(
                    playerComponent.contextInstance, (Provider) playerComponent.configServiceProvider,
                    playerComponent.drmSessionManagerHolderProvider));
            mediaSourceFactoryHolderProvider = nk.a_2.a(MediaSourceFactoryHolder_Factory.create(
                    (Provider) playerComponent.configServiceProvider,
                    (Provider) playerComponent.dashNetworkSettingsProvider, multiPeriodLoaderFactoryProvider,
                    baseUrlExclusionListProvider, sourceEventEmitterProvider));
            loadErrorPolicyHolderProvider = nk.a_2.a(new LoadErrorPolicyHolder_Factory(
                    (Provider) sourceWarningReporterProvider, (Provider) playerComponent.exoPlayerControllerProvider));
            downloadQualityChangeListenerProvider = nk.a_2.a(new DownloadQualityChangeListener_Factory(
                    sourceIdInstance, (Provider) sourceStoreProvider, sourceEventEmitterProvider));
            // MediaSourceCreator takes the source id, player config, handler, registry, state
            // aggregator and the four holders and listener above.
            mediaSourceCreatorProvider = nk.a_2.a(MediaSourceCreator_Factory.create(sourceIdInstance,
                    playerComponent.playerConfigInstance, playerComponent.handlerProvider,
                    (Provider) playlistComponent.sourceRegistryProvider, (Provider) mediaSourceStateAggregatorProvider,
                    (Provider) dataSourceFactoryHolderProvider, (Provider) mediaSourceFactoryHolderProvider,
                    (Provider) loadErrorPolicyHolderProvider, (Provider) downloadQualityChangeListenerProvider));
            availableVideoQualityProcessorProvider = nk.a_2.a(new AvailableVideoQualityProcessor_Factory(
                    playerComponent.scopeProvider, (Provider) sourceStoreProvider, sourceEventEmitterProvider));
            // The ID3 and event message metadata services each take the matching translator
            // assigned earlier, along with the store, the emitter and the controller.
            id3MetadataServiceProvider = nk.a_2.a(Id3MetadataService_Factory.create(playerComponent.scopeProvider,
                    sourceIdInstance, (Provider) sourceStoreProvider, sourceEventEmitterProvider,
                    (Provider) playerComponent.exoPlayerControllerProvider, id3TranslatorProvider));
            eventMessageMetadataServiceProvider = nk.a_2.a(EventMessageMetadataService_Factory.create(
                    sourceIdInstance, playerComponent.scopeProvider, (Provider) sourceStoreProvider,
                    sourceEventEmitterProvider, (Provider) playerComponent.exoPlayerControllerProvider,
                    eventMessageTranslatorProvider));
            // Date range parsing chain: the duration resolver, built on the playlist bitmap
            // loader, and the attribute parser feed DateRangeParser, which
            // DateRangeMetadataService takes with the date range translator.
            dateRangeDurationResolverProvider = nk.a_2.a(new DateRangeDurationResolver_Factory(
                    (Provider) playlistComponent.bitmapLoaderProvider));
            dateRangeAttributeParserProvider = nk.a_2.a(DateRangeAttributeParser_Factory.InstanceHolder.INSTANCE);
            dateRangeParserProvider = nk.a_2.a(new DateRangeParser_Factory(
                    (Provider) dateRangeDurationResolverProvider, (Provider) dateRangeAttributeParserProvider));
            dateRangeMetadataServiceProvider = nk.a_2.a(DateRangeMetadataService_Factory.create(sourceIdInstance,
                    playerComponent.scopeProvider, (Provider) sourceStoreProvider, sourceEventEmitterProvider,
                    (Provider) playerComponent.exoPlayerControllerProvider, dateRangeTranslatorProvider,
                    (Provider) dateRangeParserProvider, (Provider) sourceWarningReporterProvider));
            // Timeline bindings: the update listener and SourceTimelineService read the source
            // store and the controller. MediaSourceLoader takes the playlist-scope store, registry
            // and TimelineController.
            timelineUpdateListenerProvider = nk.a_2.a(new TimelineUpdateListener_Factory(sourceIdInstance,
                    (Provider) sourceStoreProvider, (Provider) playerComponent.exoPlayerControllerProvider));
            sourceTimelineServiceProvider = nk.a_2.a(SourceTimelineService_Factory.create(sourceIdInstance,
                    playerComponent.scopeProvider, (Provider) sourceStoreProvider, sourceEventEmitterProvider,
                    (Provider) playerComponent.exoPlayerControllerProvider));
            mediaSourceLoaderProvider = nk.a_2.a(MediaSourceLoader_Factory.create(sourceIdInstance,
                    playerComponent.playerConfigInstance, (Provider) playlistComponent.playlistStoreProvider,
                    (Provider) playlistComponent.sourceRegistryProvider,
                    (Provider) playlistComponent.timelineControllerProvider, sourceEventEmitterProvider));
            // The session track source depends on the renderers factory holder from the player
            // scope and is the input of SessionTrackObserver on the next statement.
            sessionTrackSourceProvider = nk.a_2.a(new SessionTrackSource_Factory(sourceIdInstance,
                    (Provider) sourceStoreProvider, playerComponent.renderersFactoryHolderProvider));
            sessionTrackObserverProvider = nk.a_2.a(new SessionTrackObserver_Factory((Provider) sourceStoreProvider,
                    (Provider) sessionTrackSourceProvider));
            sourceTrackObserverProvider = nk.a_2.a(new SourceTrackObserver_Factory(sourceIdInstance,
                    (Provider) sourceStoreProvider));
            // TrackChangeProcessor reuses the SourceTrackUpdater built earlier, so track changes
            // and initial track mapping go through the same updater instance provider.
            trackChangeProcessorProvider = nk.a_2.a(new TrackChangeProcessor_Factory(sourceIdInstance,
                    (Provider) sourceStoreProvider, (Provider) sourceTrackUpdaterProvider,
                    (Provider) playerComponent.exoPlayerControllerProvider));
            // The selection processors for video, subtitles and audio each take the source store
            // plus the scope provider. Some also take the source emitter or the player's bandwidth
            // estimator.
            selectedVideoQualityProcessorProvider = nk.a_2.a(new SelectedVideoQualityProcessor_Factory(
                    (Provider) sourceStoreProvider, sourceEventEmitterProvider,
                    playerComponent.bandwidthEstimatorProvider, playerComponent.scopeProvider));
            availableSubtitleTrackProcessorProvider = nk.a_2.a(new AvailableSubtitleTrackProcessor_Factory(
                    playerComponent.scopeProvider, (Provider) sourceStoreProvider, sourceEventEmitterProvider));
            selectedSubtitleTrackProcessorProvider = nk.a_2.a(new SelectedSubtitleTrackProcessor_Factory(
                    (Provider) sourceStoreProvider, sourceEventEmitterProvider,
                    playerComponent.bandwidthEstimatorProvider, playerComponent.scopeProvider));
            forcedSubtitleTrackProcessorProvider = nk.a_2.a(new ForcedSubtitleTrackProcessor_Factory(
                    sourceIdInstance, (Provider) sourceStoreProvider, playerComponent.scopeProvider));
            availableAudioTrackProcessorProvider = nk.a_2.a(new AvailableAudioTrackProcessor_Factory(
                    playerComponent.scopeProvider, (Provider) sourceStoreProvider, sourceEventEmitterProvider));
            selectedAudioTrackProcessorProvider = nk.a_2.a(new SelectedAudioTrackProcessor_Factory(
                    playerComponent.scopeProvider, (Provider) sourceStoreProvider, sourceEventEmitterProvider));
            preferredAudioTrackProcessorProvider = nk.a_2.a(new PreferredAudioTrackProcessor_Factory(
                    (Provider) sourceStoreProvider, playerComponent.bandwidthEstimatorProvider,
                    playerComponent.scopeProvider));
            audioQualityProcessorProvider = nk.a_2.a(new AudioQualityProcessor_Factory(sourceIdInstance,
                    (Provider) sourceStoreProvider, playerComponent.scopeProvider));
            // SourcePlayback takes nearly every provider in this scope, so it is assigned last.
            // Any new source binding it needs must be assigned above this statement.
            sourcePlaybackProvider = nk.a_2.a(SourcePlayback_Factory.create(
                    (Provider) playerComponent.exoPlayerControllerProvider, (Provider) sourceStoreProvider,
                    (Provider) playlistComponent.remoteBufferTrackerProvider, sourceLifecycleHandlerProvider,
                    (Provider) mediaSourceStateAggregatorProvider, (Provider) thumbnailServiceProvider,
                    compositeTranslatorProvider, (Provider) mediaSourceCreatorProvider,
                    availableVideoQualityProcessorProvider, id3MetadataServiceProvider,
                    (Provider) eventMessageMetadataServiceProvider, (Provider) dateRangeMetadataServiceProvider,
                    timelineUpdateListenerProvider, (Provider) sourceTimelineServiceProvider,
                    (Provider) mediaSourceLoaderProvider, multiPeriodLoaderFactoryProvider,
                    (Provider) sessionTrackObserverProvider, downloadQualityChangeListenerProvider,
                    (Provider) sourceTrackObserverProvider, trackChangeProcessorProvider,
                    selectedVideoQualityProcessorProvider, availableSubtitleTrackProcessorProvider,
                    selectedSubtitleTrackProcessorProvider, forcedSubtitleTrackProcessorProvider,
                    (Provider) trackGroupIdRegistryProvider, availableAudioTrackProcessorProvider,
                    selectedAudioTrackProcessorProvider, preferredAudioTrackProcessorProvider,
                    (Provider) audioQualityProcessorProvider, (Provider) sourceWarningReporterProvider));
        }

        /**
         * Hands out the SourcePlayback built by this component's last binding.
         */
        @Override
        public final SourcePlayback sourcePlayback() {
            return sourcePlaybackProvider.get();
        }
    }

    /**
     * Factory bound to one player component and one playlist component. Every source it creates
     * shares both outer scopes.
     */
    public static final class SourceComponentFactory implements SourceComponent.Factory {
        public final PlayerComponentImpl playerComponentImpl;
        public final PlaylistComponentImpl playlistComponentImpl;

        public SourceComponentFactory(PlayerComponentImpl playerComponent, PlaylistComponentImpl playlistComponent) {
            playerComponentImpl = playerComponent;
            playlistComponentImpl = playlistComponent;
        }

        /**
         * Rejects a null source id or event observer with a NullPointerException from
         * Objects.requireNonNull, before any binding is built. Each call then builds a new
         * SourceComponentImpl with its own source-scope providers.
         */
        @Override
        public final SourceComponent create(String sourceId, EventObserver eventObserver) {
            Objects.requireNonNull(sourceId);
            Objects.requireNonNull(eventObserver);
            return new SourceComponentImpl(playerComponentImpl, playlistComponentImpl, sourceId, eventObserver);
        }
    }

    /**
     * Factory bound to one player component. Every playlist it creates shares that component's
     * player-scope providers.
     */
    public static final class PlaylistComponentFactory implements PlaylistComponent.Factory {
        public final PlayerComponentImpl playerComponentImpl;

        public PlaylistComponentFactory(PlayerComponentImpl playerComponent) {
            playerComponentImpl = playerComponent;
        }

        /**
         * Builds a new PlaylistComponentImpl on each call. The config is not null-checked here,
         * unlike the arguments checked in SourceComponentFactory.create.
         */
        @Override
        public final PlaylistComponent create(PlaylistConfig config) {
            return new PlaylistComponentImpl(playerComponentImpl, config);
        }
    }
}
