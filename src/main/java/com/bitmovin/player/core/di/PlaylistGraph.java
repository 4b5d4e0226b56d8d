/*
 * Builds and caches the objects one playlist needs: each getter creates its object on its first
 * call, under the graph's lock, and returns that same instance afterwards. Getters call one
 * another for their constructor arguments, so asking for a late object such as the player
 * controller builds its whole dependency chain, in the order those arguments are evaluated.
 * Player-wide objects (engine, emitter, scope, config, track selector) are read from the
 * PlayerGraph passed in. The inner SourceGraph repeats the same lazy pattern for one source and
 * reaches playlist objects through its enclosing instance. Cast objects come from a
 * PlaylistCastGraph, which exists only when the player graph has a cast context.
 */
package com.bitmovin.player.core.di;


import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.live.LowLatencyApi;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlaybackState;
import com.bitmovin.player.core.actions.PlaybackStore;
import com.bitmovin.player.core.actions.SourceState;
import com.bitmovin.player.core.actions.SourceStore;
import com.bitmovin.player.core.ads.AdController;
import com.bitmovin.player.core.ads.AdEventForwarder;
import com.bitmovin.player.core.ads.AdQueue;
import com.bitmovin.player.core.ads.AdVolumeSynchronizer;
import com.bitmovin.player.core.ads.InternalAdConfig;
import com.bitmovin.player.core.ads.PlaybackAdsFactory;
import com.bitmovin.player.core.audio.AudioQualityMapperImpl;
import com.bitmovin.player.core.audio.AudioTrackRegistry;
import com.bitmovin.player.core.audio.AvailableAudioTracker;
import com.bitmovin.player.core.audio.PreferredAudioTracker;
import com.bitmovin.player.core.audio.SelectedAudioProcessor;
import com.bitmovin.player.core.audio.SourceLoaderState;
import com.bitmovin.player.core.audio.TrackGroupIdRegistry;
import com.bitmovin.player.core.audioquality.AudioQualityService;
import com.bitmovin.player.core.audioquality.AudioQualityTranslator;
import com.bitmovin.player.core.audioquality.AutoPreferredAudioQualityProcessor;
import com.bitmovin.player.core.buffer.BufferGuard;
import com.bitmovin.player.core.buffer.BufferSettingsProcessingService;
import com.bitmovin.player.core.buffer.SourceBufferUpdater;
import com.bitmovin.player.core.cast2.DurationProcessor;
import com.bitmovin.player.core.cast2.LiveEdgeDispatcher;
import com.bitmovin.player.core.cast2.LiveEdgeProvider;
import com.bitmovin.player.core.cast2.LivePositionProvider;
import com.bitmovin.player.core.cast2.LiveTimeShiftController;
import com.bitmovin.player.core.cast2.PlaybackTimeTranslator;
import com.bitmovin.player.core.cast2.PlayheadModeProcessor;
import com.bitmovin.player.core.cast2.SeekService;
import com.bitmovin.player.core.cast2.TimeChangedEventEmittingService;
import com.bitmovin.player.core.cast2.TimelineUpdateListener;
import com.bitmovin.player.core.daterange.DateRangeMetadataTranslator;
import com.bitmovin.player.core.daterange.DefaultDateRangeDurationResolver;
import com.bitmovin.player.core.daterange.DefaultDateRangeParser;
import com.bitmovin.player.core.daterange.HlsDateRangeTagParser;
import com.bitmovin.player.core.deficiency.DeficiencyService2;
import com.bitmovin.player.core.deficiency.SourceDeficiencyService;
import com.bitmovin.player.core.di2.AudioTrackSelectionUpdater;
import com.bitmovin.player.core.di2.CaptionLabelProvider;
import com.bitmovin.player.core.di2.ConfigTrackSelectionFilter;
import com.bitmovin.player.core.di2.DownloadQualityChangeListener;
import com.bitmovin.player.core.di2.SourceTrackListener;
import com.bitmovin.player.core.di2.SourceTrackUpdater;
import com.bitmovin.player.core.di2.TrackGroupsListener;
import com.bitmovin.player.core.di2.TrackSelectionController;
import com.bitmovin.player.core.di2.VideoQualityTracker;
import com.bitmovin.player.core.drm.DefaultDrmService;
import com.bitmovin.player.core.drm.DefaultDrmSessionManagerProvider;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.events.EventObserver;
import com.bitmovin.player.core.factories.AdsConfigProvider;
import com.bitmovin.player.core.factories.PlaybackInitializer;
import com.bitmovin.player.core.factories.PlayerSetupProvider;
import com.bitmovin.player.core.factories.SourceEventEmitterProvider;
import com.bitmovin.player.core.lowlatency.EmptyLowLatencyApi;
import com.bitmovin.player.core.metadata.DashMetadataTranslator;
import com.bitmovin.player.core.metadata.MetadataHolder;
import com.bitmovin.player.core.metadata.MetadataService;
import com.bitmovin.player.core.metadata.PlaybackMetadataHandler;
import com.bitmovin.player.core.mime.CompositeTimedEventTracker;
import com.bitmovin.player.core.mime.HlsAttributeListParser;
import com.bitmovin.player.core.mime.ScreenResolutionProvider;
import com.bitmovin.player.core.mime.SortedTimedEventQueue;
import com.bitmovin.player.core.mime.SystemTimeProvider;
import com.bitmovin.player.core.playback.ComponentFactory;
import com.bitmovin.player.core.playback.DefaultSourceProvider;
import com.bitmovin.player.core.playback.DefaultSourceSeeker;
import com.bitmovin.player.core.playback.ExoPlayerStateSynchronizer;
import com.bitmovin.player.core.playback.LocalSourceLoader;
import com.bitmovin.player.core.playback.LocalStartOffsetService;
import com.bitmovin.player.core.playback.PlaybackComponents;
import com.bitmovin.player.core.playback.PlaybackController;
import com.bitmovin.player.core.playback.PlaybackStallHandler;
import com.bitmovin.player.core.playback.PlayerApi;
import com.bitmovin.player.core.playback.PlayerController;
import com.bitmovin.player.core.playback.PlayerErrorHandler;
import com.bitmovin.player.core.playback.PlayerFacade;
import com.bitmovin.player.core.playback.SourceLoadingStateService;
import com.bitmovin.player.core.playback.SourceRegistryImpl;
import com.bitmovin.player.core.playlist.CafStateConverterCore;
import com.bitmovin.player.core.playlist.PlaylistApiImpl;
import com.bitmovin.player.core.quality.AvailableVideoQualityProcessor;
import com.bitmovin.player.core.quality.FrameRenderedTracker;
import com.bitmovin.player.core.quality.SelectedVideoQualityProcessor;
import com.bitmovin.player.core.quality.SourceVideoQualityMapper;
import com.bitmovin.player.core.quality.VideoTrackSelection;
import com.bitmovin.player.core.source.DrmSessionProvider;
import com.bitmovin.player.core.source.MediaSourceListener;
import com.bitmovin.player.core.source.MediaSourceStateAggregator;
import com.bitmovin.player.core.source.MultiPeriodLoaderFactory;
import com.bitmovin.player.core.source.PlaybackAnalyticsListener;
import com.bitmovin.player.core.sources.DefaultDataSourceFactoryProvider;
import com.bitmovin.player.core.sources.DefaultMediaSourceFactories;
import com.bitmovin.player.core.sources.DefaultMediaSourceProvider;
import com.bitmovin.player.core.sources.SubtitleTrackFilter;
import com.bitmovin.player.core.subtitle3.AvailableSubtitleTrackProcessor;
import com.bitmovin.player.core.subtitle3.CueTracker;
import com.bitmovin.player.core.subtitle3.ExternallyControlledSubtitleHandler;
import com.bitmovin.player.core.subtitle3.ForcedSubtitleTrackProcessor;
import com.bitmovin.player.core.subtitle3.SelectedSubtitleTrackProcessor;
import com.bitmovin.player.core.subtitle3.SubtitleTrackMapper;
import com.bitmovin.player.core.vr.VrRendererManager;

import java.util.Arrays;

/**
 * The playlist level of the player's graph, wired by hand on top of PlayerGraph the way the
 * generated component wires it: each playlist-scoped binding is built once per playlist (on first
 * use) with the tree's own constructors, and each source of the playlist gets its own SourceGraph
 * whose bindings are built once per source.
 *
 * The player loads a playlist in two steps (PlayerImpl.loadPlaylist): getPlayer().load(this)
 * registers the playlist's sources with the source registry, which attaches to every source the
 * components of its own source graph; getPlayerApi() then builds the playlist's PlayerController,
 * whose constructor turns the sources into media sources, sets up the track selector and hands the
 * media sources to the engine.
 *
 * A cast-enabled player's playlist also gets its cast bindings (remote loader, cast player, cast
 * session handler, remote track processors) from its PlaylistCastGraph; without cast they are
 * null, as the consumers allow.
 */
public final class PlaylistGraph implements PlaylistComponent {
    /**
     * Parent graph. Every player-scoped dependency is read through it, and it is fixed for the
     * life of this playlist graph.
     */
    public final PlayerGraph playerGraph;
    /**
     * Seeds the store's initial state and the source registry, and is passed to the player
     * controller.
     */
    public final PlaylistConfig playlistConfig;

    /**
     * Each field below caches one playlist-scoped object. It stays null until its getter first
     * runs, and the null check in that getter means it is never replaced once set, so all callers
     * share one instance per playlist.
     */
    private PlaybackStore store;
    private SourceRegistryImpl sourceRegistry;
    private DefaultSourceProvider sourceProvider;
    private SourceLoaderState sourceLoaderState;
    private LocalSourceLoader localSourceLoader;
    /**
     * One clock for the playlist, shared by the live edge provider, the time-shift controller and
     * the frame-rendered tracker.
     */
    private SystemTimeProvider timeProvider;
    private LiveEdgeProvider liveEdgeProvider;
    private LiveTimeShiftController timeShiftController;
    private LivePositionProvider livePositionProvider;
    private TimeChangedEventEmittingService timeChangedEventEmittingService;
    private DefaultSourceSeeker sourceSeeker;
    private LiveEdgeDispatcher liveEdgeDispatcher;
    private PlaybackController playbackController;
    private CueTracker subtitleTrackController;
    private VideoTrackSelection videoQualityController;
    private AudioQualityService audioQualityController;
    private FrameRenderedTracker frameRateService;
    private PlayerErrorHandler playerErrorHandler;
    /**
     * Only ever filled with an EmptyLowLatencyApi, whatever the config.
     */
    private LowLatencyApi lowLatencyApi;
    private VrRendererManager vrController;
    /**
     * Stays null in a graph whose player graph is the advertising player; adVolumeSynchronizer
     * then stays null as well.
     */
    private AdController advertisingService;
    private AdVolumeSynchronizer adVolumeSynchronizer;
    private PlayerFacade playerFacade;
    private CafStateConverterCore playlistTransitioningService;
    private ExoPlayerStateSynchronizer exoPlayerStateSynchronizer;
    private PlaybackTimeTranslator playbackTimeTranslator;
    private PlaybackStallHandler playbackStallHandler;
    private PlayheadModeProcessor playheadModeProcessor;
    private PlaylistApiImpl playlistApi;
    private BufferSettingsProcessingService bufferSettingsProcessingService;
    private MetadataService metadataService;
    private PlaybackAnalyticsListener activePeriodTranslator;
    private VideoQualityTracker videoQualityTracker;
    private ExternallyControlledSubtitleHandler externallyControlledSubtitleHandler;
    private LocalStartOffsetService startOffsetService;
    private DefaultDrmSessionManagerProvider drmSessionManagerProvider;
    private PlayerController playerController;
    /**
     * Stays null while the player graph has no cast context.
     */
    private PlaylistCastGraph castGraph;

    /**
     * Nothing is built here; every binding is created later, on demand.
     */
    public PlaylistGraph(PlayerGraph playerGraph, PlaylistConfig playlistConfig) {
        this.playerGraph = playerGraph;
        this.playlistConfig = playlistConfig;
    }

    /** The playlist's cast bindings (core.di.PlaylistCastGraph); null for a player without cast. */
    public synchronized PlaylistCastGraph castGraph() {
        // The null check is repeated on every call, so without a cast context each call returns
        // null and creates nothing.
        if (castGraph == null && playerGraph.castContext != null) {
            // Receives this graph so the cast bindings can reach playlist-level objects, together
            // with the player's cast emitter.
            castGraph = new PlaylistCastGraph(this, playerGraph.castContext, playerGraph.castEventEmitter());
        }
        return castGraph;
    }

    /**
     * These shorthands cache nothing themselves; each call asks the PlayerGraph again.
     */
    private ScopeProvider scope() {
        return playerGraph.scopeProvider();
    }

    private EventEmitter2 emitter() {
        return playerGraph.eventEmitter();
    }

    private PlayerEngine engine() {
        return playerGraph.engine();
    }

    private PlayerConfig playerConfig() {
        // The player config is read as a field of the player graph, not through a getter.
        return playerGraph.playerConfig;
    }

    private AudioTrackRegistry trackSelector() {
        return playerGraph.trackSelector();
    }

    /** The playlist's store, layered on the player store, starting from the playlist's sources. */
    public synchronized PlaybackStore store() {
        // Every getter of the graph follows this check-then-build pattern inside a synchronized
        // method, so concurrent first calls still yield one instance.
        if (store == null) {
            // The initial state is derived from both the player config and this playlist's config,
            // supplied lazily, and the provider's result is cast to PlaybackState.
            PlaybackState initialState = (PlaybackState) new PlayerSetupProvider(this::playerConfig,
                    () -> playlistConfig).get();
            // The player store is passed as the parent of the playlist store; most playlist
            // bindings read this store, not the player store.
            store = new PlaybackStore(playerGraph.store(), initialState);
        }
        return store;
    }

    public synchronized SourceRegistryImpl sourceRegistry() {
        if (sourceRegistry == null) {
            // getPlayer registers the sources with this registry and disposes it if registration
            // throws; the player controller receives the same instance.
            sourceRegistry = new SourceRegistryImpl(emitter(), store(), playlistConfig);
        }
        return sourceRegistry;
    }

    public synchronized DefaultSourceProvider sourceProvider() {
        if (sourceProvider == null) {
            // Combines the playlist store with the registry, so the provider depends on both being
            // built first.
            sourceProvider = new DefaultSourceProvider(store(), sourceRegistry());
        }
        return sourceProvider;
    }

    public synchronized SourceLoaderState sourceLoaderState() {
        if (sourceLoaderState == null) {
            // Unlike most playlist bindings, this one is given the player store rather than the
            // playlist store.
            sourceLoaderState = new SourceLoaderState(playerGraph.store(), sourceProvider());
        }
        return sourceLoaderState;
    }

    public synchronized LocalSourceLoader localSourceLoader() {
        if (localSourceLoader == null) {
            // Needs the Android context and the player-wide track selector and engine besides the
            // playlist's source objects; the player controller is its consumer here.
            localSourceLoader = new LocalSourceLoader(emitter(), playerGraph.context, playerConfig(), sourceProvider(),
                    trackSelector(), sourceLoaderState(), engine());
        }
        return localSourceLoader;
    }

    public synchronized SystemTimeProvider timeProvider() {
        if (timeProvider == null) {
            timeProvider = new SystemTimeProvider();
        }
        return timeProvider;
    }

    public synchronized LiveEdgeProvider liveEdgeProvider() {
        if (liveEdgeProvider == null) {
            // Its time provider is the shared playlist clock from timeProvider(), not a new one.
            liveEdgeProvider = new LiveEdgeProvider(store(), engine(), timeProvider(), scope(), playerConfig());
        }
        return liveEdgeProvider;
    }

    /**
     * The time-shift controller keeps a buffer guard but asks it nothing (BufferGuard has no
     * members): the graph hands it one for the playlist.
     */
    public synchronized LiveTimeShiftController timeShiftController() {
        if (timeShiftController == null) {
            // A fresh guard is made for each playlist and is handed to nothing else in this graph.
            BufferGuard bufferGuard = new BufferGuard() {
            };
            // liveEdgeProvider() is evaluated here, so building the time-shift controller also
            // builds the live edge provider and, through it, the shared clock.
            timeShiftController = new LiveTimeShiftController(scope(), store(), emitter(), playerGraph.playerSetup(),
                    bufferGuard, engine(), timeProvider(), liveEdgeProvider());
        }
        return timeShiftController;
    }

    public synchronized LivePositionProvider livePositionProvider() {
        if (livePositionProvider == null) {
            // Uses the playlist store, not the player store.
            livePositionProvider = new LivePositionProvider(store(), sourceProvider(), engine());
        }
        return livePositionProvider;
    }

    public synchronized TimeChangedEventEmittingService timeChangedEventEmittingService() {
        if (timeChangedEventEmittingService == null) {
            timeChangedEventEmittingService = new TimeChangedEventEmittingService(scope(), store(), playerConfig(),
                    emitter());
        }
        return timeChangedEventEmittingService;
    }

    public synchronized DefaultSourceSeeker sourceSeeker() {
        if (sourceSeeker == null) {
            // Building the seeker forces the time-shift controller, and with it the live edge
            // provider, into existence.
            sourceSeeker = new DefaultSourceSeeker(store(), sourceProvider(), timeShiftController());
        }
        return sourceSeeker;
    }

    public synchronized LiveEdgeDispatcher liveEdgeDispatcher() {
        if (liveEdgeDispatcher == null) {
            // Only the playlist store is needed; seekService() exposes this same cached instance.
            liveEdgeDispatcher = new LiveEdgeDispatcher(store());
        }
        return liveEdgeDispatcher;
    }

    /** Seeks of the playlist: a seek sets the playhead mode through the live edge dispatcher. */
    public SeekService seekService() {
        // No lock is needed here because liveEdgeDispatcher() is synchronized and returns one
        // cached instance, so the playback controller and the start offset service get the same
        // dispatcher.
        return liveEdgeDispatcher();
    }

    /** The playlist's playback controller, handed to the time-shift controller as it is built. */
    public synchronized PlaybackController playbackController() {
        if (playbackController == null) {
            // Both arguments are suppliers, so PlaybackInitializer decides when the controller and
            // the time-shift controller are built. Java locks are reentrant, so the other
            // synchronized getters that the lambdas call on this thread do not block while this
            // method holds the lock. The result is cast to PlaybackController.
            playbackController = (PlaybackController) new PlaybackInitializer(
                    () -> new PlaybackController(scope(), store(), emitter(), playerGraph.playerSetup(), engine(),
                            sourceProvider(), sourceSeeker(), seekService()),
                    this::timeShiftController).get();
        }
        return playbackController;
    }

    public synchronized CueTracker subtitleTrackController() {
        if (subtitleTrackController == null) {
            // Built from the playlist store, emitter and engine; the externally controlled
            // subtitle handler reuses this same instance.
            subtitleTrackController = new CueTracker(store(), emitter(), engine());
        }
        return subtitleTrackController;
    }

    public synchronized VideoTrackSelection videoQualityController() {
        if (videoQualityController == null) {
            // Each video quality controller gets its own ScreenResolutionProvider. trackSelector()
            // is read twice, once for the selector and once for its trackSelectionFactory field,
            // and the main handler comes from the player graph.
            videoQualityController = new VideoTrackSelection(emitter(), new ScreenResolutionProvider(playerGraph.context),
                    sourceProvider(), playerGraph.playerSetup(), engine(), trackSelector(),
                    trackSelector().trackSelectionFactory, playerGraph.mainHandler());
        }
        return videoQualityController;
    }

    public synchronized AudioQualityService audioQualityController() {
        if (audioQualityController == null) {
            // Built like the video controller but without a screen resolution provider.
            audioQualityController = new AudioQualityService(emitter(), sourceProvider(), playerGraph.playerSetup(),
                    engine(), trackSelector(), trackSelector().trackSelectionFactory, playerGraph.mainHandler());
        }
        return audioQualityController;
    }

    public synchronized FrameRenderedTracker frameRateService() {
        if (frameRateService == null) {
            // Shares the playlist clock with the live components.
            frameRateService = new FrameRenderedTracker(engine(), timeProvider());
        }
        return frameRateService;
    }

    public synchronized PlayerErrorHandler playerErrorHandler() {
        if (playerErrorHandler == null) {
            // Reports through the player graph's deficiency service, not a source's one.
            playerErrorHandler = new PlayerErrorHandler(playerGraph.deficiencyService(), engine(), sourceProvider());
        }
        return playerErrorHandler;
    }

    public synchronized LowLatencyApi lowLatencyApi() {
        if (lowLatencyApi == null) {
            // The interface type of the field lets the facade receive this placeholder where a
            // low-latency API is expected.
            lowLatencyApi = new EmptyLowLatencyApi();
        }
        return lowLatencyApi;
    }

    public synchronized VrRendererManager vrController() {
        if (vrController == null) {
            // VR state lives in the player graph (orientation handler, VR API, renderer holder);
            // only the source provider is playlist-level.
            vrController = new VrRendererManager(emitter(), sourceProvider(), playerGraph.orientationHandler(),
                    playerGraph.vrApi(), playerGraph.vrRendererHolder());
        }
        return vrController;
    }

    /**
     * The playlist's ads: the ad controller that schedules the configured ad breaks and plays them on
     * its own ad player. The advertising player itself has none.
     */
    public synchronized AdController advertisingService() {
        // With isAdvertisingPlayer set, the branch is skipped on every call, so this method keeps
        // returning null for that graph.
        if (advertisingService == null && !playerGraph.isAdvertisingPlayer) {
            // Every dependency is passed as a supplier, so the factory decides which ones are
            // built and when. The ad config is the AdsConfigProvider's result over the player
            // config, cast to InternalAdConfig, and AdQueue::new supplies fresh queues.
            advertisingService = (AdController) new PlaybackAdsFactory(this::scope, () -> playerGraph.context,
                    this::store, this::timeShiftController, this::playerConfig,
                    () -> (InternalAdConfig) new AdsConfigProvider(this::playerConfig).get(), this::playbackController,
                    this::emitter, () -> new AdEventForwarder(emitter()), playerGraph::adViewContainer, AdQueue::new).get();
        }
        return advertisingService;
    }

    /** Keeps the ad player's volume in step with the player's; absent without ads. */
    public synchronized AdVolumeSynchronizer adVolumeSynchronizer() {
        // Calling advertisingService() here may build the ad controller first; for the advertising
        // player it returns null, so the synchronizer is never built.
        if (adVolumeSynchronizer == null && advertisingService() != null) {
            adVolumeSynchronizer = new AdVolumeSynchronizer(scope(), store(), advertisingService());
        }
        return adVolumeSynchronizer;
    }

    /** The local player of the playlist, with its ads. */
    public synchronized PlayerFacade playerFacade() {
        if (playerFacade == null) {
            // Arguments are evaluated left to right, so this call builds most playback bindings,
            // including the ad controller and volume synchronizer, which may both be null.
            playerFacade = new PlayerFacade(store(), emitter(), playerGraph.playerSetup(), timeShiftController(),
                    livePositionProvider(), timeChangedEventEmittingService(), playbackController(),
                    subtitleTrackController(), videoQualityController(), audioQualityController(), advertisingService(),
                    adVolumeSynchronizer(),
                    frameRateService(), playerErrorHandler(), lowLatencyApi(), vrController(), playerGraph.vrApi(),
                    trackSelector(), engine());
        }
        return playerFacade;
    }

    public synchronized CafStateConverterCore playlistTransitioningService() {
        if (playlistTransitioningService == null) {
            // Takes the engine and the source provider as well as the playlist store and emitter.
            playlistTransitioningService = new CafStateConverterCore(store(), engine(), emitter(), sourceProvider());
        }
        return playlistTransitioningService;
    }

    public synchronized ExoPlayerStateSynchronizer exoPlayerStateSynchronizer() {
        if (exoPlayerStateSynchronizer == null) {
            // Needs only the playlist store, emitter and engine.
            exoPlayerStateSynchronizer = new ExoPlayerStateSynchronizer(store(), emitter(), engine());
        }
        return exoPlayerStateSynchronizer;
    }

    /** The playback time of the local player, and of the receiver while casting. */
    public synchronized PlaybackTimeTranslator playbackTimeTranslator() {
        if (playbackTimeTranslator == null) {
            // May be null; each cast-dependent argument below is guarded separately.
            PlaylistCastGraph cast = castGraph();
            // Without cast, the remote playback position argument is null.
            playbackTimeTranslator = new PlaybackTimeTranslator(scope(), store(), livePositionProvider(),
                    cast != null ? cast.remotePlaybackPosition() : null);
        }
        return playbackTimeTranslator;
    }

    /** The remote playback controller is the receiver's one while casting (null without cast). */
    public synchronized PlaybackStallHandler playbackStallHandler() {
        if (playbackStallHandler == null) {
            PlaylistCastGraph cast = castGraph();
            // playbackTimeTranslator() is evaluated last, so building this handler may also build
            // the translator and the live position provider.
            playbackStallHandler = new PlaybackStallHandler(scope(), store(), emitter(), playbackController(),
                    cast != null ? cast.remotePlaybackService() : null, playbackTimeTranslator());
        }
        return playbackStallHandler;
    }

    public synchronized PlayheadModeProcessor playheadModeProcessor() {
        if (playheadModeProcessor == null) {
            // Shares the cached playback time translator with the stall handler and the player
            // controller.
            playheadModeProcessor = new PlayheadModeProcessor(scope(), store(), emitter(), sourceProvider(), engine(),
                    playbackTimeTranslator());
        }
        return playheadModeProcessor;
    }

    public synchronized PlaylistApiImpl playlistApi() {
        if (playlistApi == null) {
            PlaylistCastGraph cast = castGraph();
            // The remote playback service is the same one the stall handler receives, or null
            // without cast.
            playlistApi = new PlaylistApiImpl(store(), sourceProvider(), playbackController(),
                    cast != null ? cast.remotePlaybackService() : null);
        }
        return playlistApi;
    }

    public synchronized BufferSettingsProcessingService bufferSettingsProcessingService() {
        if (bufferSettingsProcessingService == null) {
            // The load control is player-wide; only the store is playlist-level.
            bufferSettingsProcessingService = new BufferSettingsProcessingService(scope(), store(),
                    playerGraph.loadControl());
        }
        return bufferSettingsProcessingService;
    }

    public synchronized MetadataService metadataService() {
        if (metadataService == null) {
            // The field is typed as the MetadataService interface and holds a
            // PlaybackMetadataHandler.
            metadataService = new PlaybackMetadataHandler(scope(), store(), emitter(), sourceProvider(), engine());
        }
        return metadataService;
    }

    public synchronized PlaybackAnalyticsListener activePeriodTranslator() {
        if (activePeriodTranslator == null) {
            // Reads the playlist store, the sources and the engine.
            activePeriodTranslator = new PlaybackAnalyticsListener(store(), sourceProvider(), engine());
        }
        return activePeriodTranslator;
    }

    public synchronized VideoQualityTracker videoQualityTracker() {
        if (videoQualityTracker == null) {
            // Emits through the player's emitter, not a source emitter.
            videoQualityTracker = new VideoQualityTracker(scope(), store(), sourceProvider(), emitter(), engine());
        }
        return videoQualityTracker;
    }

    public synchronized ExternallyControlledSubtitleHandler externallyControlledSubtitleHandler() {
        if (externallyControlledSubtitleHandler == null) {
            // Wraps the same CueTracker that subtitleTrackController() returns.
            externallyControlledSubtitleHandler = new ExternallyControlledSubtitleHandler(store(), scope(),
                    subtitleTrackController());
        }
        return externallyControlledSubtitleHandler;
    }

    public synchronized LocalStartOffsetService startOffsetService() {
        if (startOffsetService == null) {
            // Uses the shared seeker, the dispatcher returned by seekService() and the live edge
            // provider, so all three are built first if needed.
            startOffsetService = new LocalStartOffsetService(store(), sourceProvider(), scope(), sourceSeeker(),
                    seekService(), liveEdgeProvider());
        }
        return startOffsetService;
    }

    /** DRM session managers of the playlist's sources, over the player's session manager cache. */
    public synchronized DefaultDrmSessionManagerProvider drmSessionManagerProvider() {
        if (drmSessionManagerProvider == null) {
            // The session manager cache belongs to the player graph and is shared across
            // playlists; this provider is per playlist and is reached from each source's DRM
            // session provider.
            drmSessionManagerProvider = new DefaultDrmSessionManagerProvider(playerGraph.drmSessionManagerCache(),
                    playerGraph.context, playerGraph.playerSetup(), emitter());
        }
        return drmSessionManagerProvider;
    }

    /**
     * The playlist's player API. Building it loads the playlist into the engine (see
     * PlayerController), so it is built after the sources are registered. The player has no
     * optional component and no buffer API here; the cast bindings come from castGraph() (null
     * without cast).
     */
    public synchronized PlayerController playerController() {
        if (playerController == null) {
            // The cast graph is read once so the five cast arguments below are all null together
            // or all taken from the same cast graph.
            PlaylistCastGraph cast = castGraph();
            // Argument evaluation runs left to right, so the registry, provider, loader, facade
            // and every service below are built before the constructor runs. The player's cast
            // state source is passed even without cast.
            playerController = new PlayerController(playlistConfig, store(), emitter(), sourceRegistry(),
                    sourceProvider(), localSourceLoader(), playerFacade(), null, playlistTransitioningService(),
                    exoPlayerStateSynchronizer(), playbackStallHandler(), playheadModeProcessor(), playlistApi(), null,
                    bufferSettingsProcessingService(), metadataService(), activePeriodTranslator(),
                    videoQualityTracker(), externallyControlledSubtitleHandler(), playbackTimeTranslator(),
                    startOffsetService(), playerGraph.castStateSource(),
                    cast != null ? cast.remoteMediaLoader() : null, cast != null ? cast.castPlayer() : null,
                    cast != null ? cast.castPlaybackController() : null,
                    cast != null ? cast.remoteSubtitleTrackProcessor() : null,
                    cast != null ? cast.remoteAudioTrackProcessor() : null);
        }
        return playerController;
    }

    /**
     * Loading registers the playlist's sources, each with the components of its source graph. A
     * refused playlist (a source already attached, such as one listed twice) takes back the sources
     * it attached and the playlist's state, so the player can load again.
     */
    @Override
    public PlaylistPlayback getPlayer() {
        // Each call returns a new lambda, but all of them act on the same cached registry and
        // store. The component registered is the argument, which the player passes as this graph.
        return component -> {
            try {
                // Through the SourceListener contract the registry calls back into
                // sourceComponentFactory() here, so SourceGraphs are created during this call.
                sourceRegistry().register(component);
            } catch (RuntimeException refused) {
                // The registry is disposed before the state is removed, and both happen before the
                // exception leaves.
                sourceRegistry().dispose();
                store().removeState(jl.c0_2.a(PlaybackState.class), null);
                // The original exception is rethrown unchanged, so the caller still sees why the
                // playlist was refused.
                throw refused;
            }
        };
    }

    @Override
    public PlayerApi getPlayerApi() {
        // Only the first call builds the controller and loads the playlist into the engine; later
        // calls return the cached one.
        return playerController();
    }

    @Override
    public SourceComponentFactory sourceComponentFactory() {
        // SourceGraph's constructor takes a source id and an event observer. Being an inner class,
        // each SourceGraph built this way keeps a reference to this playlist graph, and every call
        // creates a separate graph.
        return SourceGraph::new;
    }

    /**
     * The graph of one source of the playlist: the source's store over the playlist store, and the
     * source's services, each built once for the source and handed to the source as its
     * PlaybackComponents through ComponentFactory.
     */
    public final class SourceGraph implements SourceComponent {
        /**
         * Keys every per-source object built here and names the SourceState of the source store.
         */
        public final String sourceId;
        /**
         * Holds the provider's result, not the observer passed to the constructor; every
         * per-source consumer receives this one.
         */
        public final EventObserver sourceEventEmitter;
        /**
         * The per-source cache works like the playlist one, but its lock is this SourceGraph. A
         * source getter that calls a playlist getter holds both locks, taking the source lock
         * first.
         */
        private SourceStore sourceStore;
        /**
         * Passed to the DASH metadata translator and read together with the date-range queue
         * through one composite tracker.
         */
        private SortedTimedEventQueue<MetadataHolder> dashMetadataQueue;
        /**
         * Passed to the date-range metadata translator.
         */
        private SortedTimedEventQueue<MetadataHolder> dateRangeMetadataQueue;
        private DownloadQualityChangeListener downloadQualityChangeListener;
        private DeficiencyService2 deficiencyService;
        private TrackGroupIdRegistry trackGroupIdRegistry;
        private TrackGroupsListener sourceTrackUpdater;
        private MediaSourceListener mediaSourceListener;
        /**
         * Cached so the components are built once for the source, however many times they are
         * asked for.
         */
        private PlaybackComponents components;

        /** The source's emitter is attached to the player's emitter, as every consumer expects. */
        public SourceGraph(String sourceId, EventObserver sourceEventEmitter) {
            // The constructor parameter shadows the field, so inside the lambda below
            // sourceEventEmitter is the observer that was passed in.
            this.sourceId = sourceId;
            this.sourceEventEmitter = (EventObserver) new SourceEventEmitterProvider(() -> sourceEventEmitter,
                    PlaylistGraph.this::emitter).get();
        }

        public synchronized SourceStore sourceStore() {
            if (sourceStore == null) {
                // The source store's parent is the playlist store, and its SourceState starts from
                // this source's id alone.
                sourceStore = new SourceStore(store(), new SourceState(sourceId));
            }
            return sourceStore;
        }

        public synchronized SortedTimedEventQueue<MetadataHolder> dashMetadataQueue() {
            if (dashMetadataQueue == null) {
                // One queue per source graph, shared by its translator and its composite tracker.
                dashMetadataQueue = new SortedTimedEventQueue<>();
            }
            return dashMetadataQueue;
        }

        public synchronized SortedTimedEventQueue<MetadataHolder> dateRangeMetadataQueue() {
            if (dateRangeMetadataQueue == null) {
                dateRangeMetadataQueue = new SortedTimedEventQueue<>();
            }
            return dateRangeMetadataQueue;
        }

        public synchronized DownloadQualityChangeListener downloadQualityChangeListener() {
            if (downloadQualityChangeListener == null) {
                // The same listener is given to the media source provider and to ComponentFactory
                // through a method reference, so both see one instance.
                downloadQualityChangeListener = new DownloadQualityChangeListener(sourceId, sourceStore(),
                        sourceEventEmitter);
            }
            return downloadQualityChangeListener;
        }

        public synchronized DeficiencyService2 deficiencyService() {
            if (deficiencyService == null) {
                // Reports through the source emitter. The video and audio mappers, the subtitle
                // filter, the date-range translator and the thumbnail parser all share it.
                deficiencyService = new SourceDeficiencyService(sourceEventEmitter);
            }
            return deficiencyService;
        }

        /** One track group id registry per source, shared by the audio mapper and selection updater. */
        public synchronized TrackGroupIdRegistry trackGroupIdRegistry() {
            if (trackGroupIdRegistry == null) {
                trackGroupIdRegistry = new TrackGroupIdRegistry();
            }
            return trackGroupIdRegistry;
        }

        /** Maps the track groups of the source's periods to qualities and tracks in the store. */
        public synchronized TrackGroupsListener sourceTrackUpdater() {
            if (sourceTrackUpdater == null) {
                // The three mappers are created here and used only by this updater; the video and
                // audio mappers share the source's deficiency service, and the updater also gets
                // the player-wide track selector and engine.
                sourceTrackUpdater = new SourceTrackUpdater(sourceId, sourceStore(),
                        new SourceVideoQualityMapper(sourceId, sourceProvider(),
                                new ConfigTrackSelectionFilter(playerGraph.playerSetup()), deficiencyService()),
                        new SubtitleTrackMapper(playerConfig(), sourceId, sourceProvider(), new CaptionLabelProvider()),
                        new AudioQualityMapperImpl(sourceId, sourceProvider(), new AudioQualityTranslator(),
                                deficiencyService(), trackGroupIdRegistry()),
                        trackSelector(), engine());
            }
            return sourceTrackUpdater;
        }

        public synchronized MediaSourceListener mediaSourceListener() {
            if (mediaSourceListener == null) {
                // The aggregator owns a new loading state service, buffer updater and audio
                // selection updater, and shares the cached track updater and track group registry.
                // mediaSourceListener() is cached, so the media source provider receives this same
                // aggregator.
                mediaSourceListener = new MediaSourceStateAggregator(sourceId, scope(), sourceStore(), engine(),
                        new SourceLoadingStateService(sourceId, sourceStore(), sourceEventEmitter, sourceProvider()),
                        sourceTrackUpdater(), new SourceBufferUpdater(sourceId, sourceStore(), engine()),
                        new AudioTrackSelectionUpdater(sourceId, sourceStore(), trackGroupIdRegistry()));
            }
            return mediaSourceListener;
        }

        /**
         * The source's thumbnails: a WebVTT thumbnail track of the source config, else the HLS
         * image playlists or DASH image adaptation sets of the manifest, picked for the screen size.
         */
        public com.bitmovin.player.core.thumbnail3.ThumbnailService thumbnailService() {
            // Neither cached nor synchronized: each call builds a whole new service with its own
            // loader and parser, and ComponentFactory receives this method as a supplier.
            ScopeProvider scope = scope();
            // One loader per call, used by both the WebVTT parser and the thumbnail source
            // context; it reads from the app's assets.
            com.bitmovin.player.core.thumbnail3.DefaultThumbnailLoader loader =
                    new com.bitmovin.player.core.thumbnail3.DefaultThumbnailLoader(playerGraph.context.getAssets(), scope);
            // One parser instance is shared by the thumbnail source context and the service.
            com.bitmovin.player.core.mime.HlsAttributeListParser attributeListParser =
                    new com.bitmovin.player.core.mime.HlsAttributeListParser();
            // The WebVTT parser and the service report through the source's deficiency service,
            // while ThumbnailSourceContext gets the player graph's.
            return new com.bitmovin.player.core.thumbnail3.ThumbnailService(sourceId, scope, sourceStore(),
                    sourceEventEmitter, sourceProvider(), playerConfig(), engine(),
                    new ScreenResolutionProvider(playerGraph.context), deficiencyService(),
                    new com.bitmovin.player.core.thumbnail3.ThumbnailTrackSelector(),
                    new com.bitmovin.player.core.webvtt.WebVttThumbnailTrackParser(loader,
                            new com.bitmovin.player.core.decoder.WebvttTextDecoder(
                                    new com.bitmovin.media3.extractor.text.webvtt.WebvttDecoder()),
                            deficiencyService()),
                    new com.bitmovin.player.core.thumbnail.ThumbnailSourceContext(scope, loader,
                            playerGraph.deficiencyService(), attributeListParser),
                    new com.bitmovin.player.core.thumbnail4.ThumbnailFactoryHolder(
                            new com.bitmovin.player.core.thumbnail3.SegmentThumbnailCreator()),
                    attributeListParser, new com.bitmovin.player.core.dash.DashBaseUrlRetrievalStrategy());
        }

        /**
         * The source's components. Bindings the tree has no class for in this build (cast
         * source handler, media source part, offline download service) are null.
         */
        @Override
        public synchronized PlaybackComponents getSourceComponents() {
            // The whole component set is built under this source graph's lock on the first call.
            if (components == null) {
                // The scope is read once and captured by every lambda below, so all of them use
                // the same scope object.
                ScopeProvider scope = scope();
                // Each argument is a supplier, and ComponentFactory decides which are called and
                // when. Method references such as this::sourceStore return the cached per-source
                // objects, while each "() -> new" lambda builds a fresh object on every call. The
                // composite tracker wraps both metadata queues, so DASH and date-range metadata
                // land in one tracker. DrmSessionProvider is given the playlist store rather than
                // the source store, and the result is cast to PlaybackComponents.
                components = (PlaybackComponents) new ComponentFactory(
                        PlaylistGraph.this::engine,
                        this::sourceStore,
                        () -> null,
                        () -> new DurationProcessor(scope, sourceStore(), sourceEventEmitter),
                        this::mediaSourceListener,
                        this::thumbnailService,
                        () -> new CompositeTimedEventTracker<>(Arrays.asList(dashMetadataQueue(), dateRangeMetadataQueue())),
                        () -> new DefaultMediaSourceProvider(sourceId, playerConfig(), playerGraph.mainHandler(),
                                sourceProvider(), mediaSourceListener(),
                                new DefaultDataSourceFactoryProvider(playerGraph.context),
                                new DefaultMediaSourceFactories(), new SubtitleTrackFilter(deficiencyService(), engine()),
                                downloadQualityChangeListener()),
                        () -> new AvailableVideoQualityProcessor(scope, sourceStore(), sourceEventEmitter),
                        () -> new DashMetadataTranslator(scope, sourceId, sourceStore(), sourceEventEmitter, engine(),
                                dashMetadataQueue()),
                        () -> null,
                        () -> new DateRangeMetadataTranslator(sourceId, scope, sourceStore(), sourceEventEmitter, engine(),
                                dateRangeMetadataQueue(), new DefaultDateRangeParser(new HlsDateRangeTagParser(
                                        new HlsAttributeListParser()), new DefaultDateRangeDurationResolver()),
                                deficiencyService()),
                        () -> new TimelineUpdateListener(sourceId, sourceStore(), engine()),
                        () -> new DefaultDrmService(sourceId, scope, sourceStore(), sourceEventEmitter, engine()),
                        () -> new DrmSessionProvider(sourceId, playerConfig(), store(), sourceProvider(),
                                drmSessionManagerProvider(), sourceEventEmitter),
                        () -> new MultiPeriodLoaderFactory(playerGraph.playerSetup()),
                        () -> null,
                        this::downloadQualityChangeListener,
                        () -> new TrackSelectionController(sourceId, sourceStore()),
                        () -> new SourceTrackListener(sourceId, sourceStore(), sourceTrackUpdater(), engine()),
                        () -> new SelectedVideoQualityProcessor(sourceStore(), sourceEventEmitter, trackSelector(), scope),
                        () -> new AvailableSubtitleTrackProcessor(scope, sourceStore(), sourceEventEmitter),
                        () -> new SelectedSubtitleTrackProcessor(sourceStore(), sourceEventEmitter, trackSelector(), scope),
                        () -> new ForcedSubtitleTrackProcessor(sourceId, sourceStore(), scope),
                        this::trackGroupIdRegistry,
                        () -> new AvailableAudioTracker(scope, sourceStore(), sourceEventEmitter),
                        () -> new SelectedAudioProcessor(scope, sourceStore(), sourceEventEmitter),
                        () -> new PreferredAudioTracker(sourceStore(), trackSelector(), scope),
                        () -> new AutoPreferredAudioQualityProcessor(sourceId, sourceStore(), scope),
                        this::deficiencyService).get();
            }
            // Later calls return the same components without calling any supplier again.
            return components;
        }
    }
}
