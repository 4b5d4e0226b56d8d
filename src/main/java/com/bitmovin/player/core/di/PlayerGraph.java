package com.bitmovin.player.core.di;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.base.dispatch.ScopeProviderImpl;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.a.d_2;
import com.bitmovin.player.core.actions.PlaybackEngine;
import com.bitmovin.player.core.actions.PlayerStore;
import com.bitmovin.player.core.actions.PlayerStore2;
import com.bitmovin.player.core.actions.StateStore;
import com.bitmovin.player.core.ads.AdViewContainer;
import com.bitmovin.player.core.analytics.MediaPeriodIdMap;
import com.bitmovin.player.core.analytics.ReadingPeriodTrackerAnalyticsCollector;
import com.bitmovin.player.core.bandwidth.BandwidthMeter;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.cast.CastListenerRegistration;
import com.bitmovin.player.core.cast.RemoteVolumeProcessingService;
import com.bitmovin.player.core.cast.CastSessionManagerListener;
import com.bitmovin.player.core.cast.CastSessionStore;
import com.bitmovin.player.core.cast.CastStateProvider;
import com.bitmovin.player.core.cast.CastStateSource;
import com.bitmovin.player.core.clock.SyncClock;
import com.bitmovin.player.core.clock.SyncedClock;
import com.bitmovin.player.core.clock.TimerModule;
import com.bitmovin.player.core.deficiency.DefaultDeficiencyService;
import com.bitmovin.player.core.deficiency.DeficiencyService;
import com.bitmovin.player.core.drm.DrmSessionManagerCache;
import com.bitmovin.player.core.engine.DefaultBitmovinExoPlayer;
import com.bitmovin.player.core.engine.ExoPlayerConfig;
import com.bitmovin.player.core.engine.GatedLoadControl;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.DefaultEventEmitter;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.events.PrivateCastEventEmitter;
import com.bitmovin.player.core.factories.LowLatencyConfigProvider;
import com.bitmovin.player.core.factory.PlayerImpl;
import com.bitmovin.player.core.licensing.LicenseManagerFactory;
import com.bitmovin.player.core.lifecycle.LifecycleComponent;
import com.bitmovin.player.core.lowlatency.EmptyLowLatencyApi;
import com.bitmovin.player.core.playback.ConfigFetcher;
import com.bitmovin.player.core.playback.LicenseKeyHolder;
import com.bitmovin.player.core.playback.PlayerSetup;
import com.bitmovin.player.core.playback.PlayerSetupImpl;
import com.bitmovin.player.core.playback.RemoteFetcher;
import com.bitmovin.player.core.playback.VolumeController;
import com.bitmovin.player.core.playlist.EmptyPlaylistApi;
import com.bitmovin.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import com.bitmovin.player.core.audio.AudioTrackRegistry;
import com.bitmovin.player.core.orientation.DefaultOrientationHandler;
import com.bitmovin.player.core.orientation.OrientationHandler;
import com.bitmovin.player.core.vr.StereoVrApiFactory;
import com.bitmovin.player.core.vr.VrRendererHolder;
import com.bitmovin.player.api.vr.VrApi;

import javax.inject.Provider;

/**
 * The player's dependency graph, wired by hand the way the generated component wires it: every
 * player-scoped binding is built once (on first use) with the tree's own constructors and
 * factories, and player() builds the player through its factory core.a.d_2.
 *
 * One graph serves the three kinds of player createPlayer asks for: the main player (licence
 * validated by the licensing service), the advertising player (no licence service: it runs under
 * the main player's licence) and the cast-enabled player (built with the cast manager's cast
 * context: its cast bindings follow the cast sessions; they stay null for the other two).
 */
public final class PlayerGraph implements PlayerProvider {
    public final Context context;
    public final PlayerConfig playerConfig;
    public final LicenseKeyHolder licenseKeyHolder;
    public final ExoPlayerConfig exoPlayerConfig;
    public final boolean isAdvertisingPlayer;
    /** The cast context of a cast-enabled player; null for a local or advertising player. */
    public final gb.b_2 castContext;

    private Handler mainHandler;
    private ScopeProvider scopeProvider;
    private EventEmitter2 eventEmitter;
    private PlayerStore2 store;
    private PlayerSetup playerSetup;
    private DeficiencyService deficiencyService;
    private RemoteFetcher remoteFetcher;
    private LifecycleComponent licensingService;
    private AudioTrackRegistry trackSelector;
    private GatedLoadControl loadControl;
    private PlayerEngine engine;
    private SyncClock clock;
    private VolumeController volumeController;
    private DrmSessionManagerCache drmSessionManagerCache;
    private OrientationHandler orientationHandler;
    private VrRendererHolder vrRendererHolder;
    private VrApi vrApi;
    private AdViewContainer adViewContainer;
    private PrivateCastEventEmitter castEventEmitter;
    private CastSessionStore castSessionStore;
    private CastStateSource castStateSource;
    private CastListenerRegistration castListenerRegistration;
    private RemoteVolumeProcessingService remoteVolumeProcessingService;
    private Player player;

    public PlayerGraph(Context context, PlayerConfig playerConfig, LicenseKeyHolder licenseKeyHolder,
            ExoPlayerConfig exoPlayerConfig, boolean isAdvertisingPlayer) {
        this(context, playerConfig, licenseKeyHolder, exoPlayerConfig, isAdvertisingPlayer, null);
    }

    public PlayerGraph(Context context, PlayerConfig playerConfig, LicenseKeyHolder licenseKeyHolder,
            ExoPlayerConfig exoPlayerConfig, boolean isAdvertisingPlayer, gb.b_2 castContext) {
        this.castContext = castContext;
        this.context = context;
        this.playerConfig = playerConfig;
        this.licenseKeyHolder = licenseKeyHolder;
        this.exoPlayerConfig = exoPlayerConfig;
        this.isAdvertisingPlayer = isAdvertisingPlayer;
    }

    public synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public synchronized ScopeProvider scopeProvider() {
        if (scopeProvider == null) {
            scopeProvider = new ScopeProviderImpl();
        }
        return scopeProvider;
    }

    public synchronized EventEmitter2 eventEmitter() {
        if (eventEmitter == null) {
            eventEmitter = new DefaultEventEmitter(mainHandler());
        }
        return eventEmitter;
    }

    /** The player store over a fresh state store, holding the initial player state of the config. */
    public synchronized PlayerStore2 store() {
        if (store == null) {
            PlaybackEngine initialState = (PlaybackEngine) new LowLatencyConfigProvider(() -> playerConfig).get();
            store = new PlayerStore(new StateStore(), initialState);
        }
        return store;
    }

    public synchronized PlayerSetup playerSetup() {
        if (playerSetup == null) {
            playerSetup = new PlayerSetupImpl(context, playerConfig);
        }
        return playerSetup;
    }

    public synchronized DeficiencyService deficiencyService() {
        if (deficiencyService == null) {
            deficiencyService = new DefaultDeficiencyService(context, eventEmitter());
        }
        return deficiencyService;
    }

    public synchronized RemoteFetcher remoteFetcher() {
        if (remoteFetcher == null) {
            remoteFetcher = new ConfigFetcher(scopeProvider());
        }
        return remoteFetcher;
    }

    /** The licensing service; the advertising player has none. */
    public synchronized LifecycleComponent licensingService() {
        if (licensingService == null && !isAdvertisingPlayer) {
            licensingService = (LifecycleComponent) new LicenseManagerFactory(this::scopeProvider, this::eventEmitter,
                    () -> licenseKeyHolder, this::playerSetup, this::deficiencyService, this::remoteFetcher).get();
        }
        return licensingService;
    }

    /** The engine's track selector, shared with the playlists that load into the engine. */
    public synchronized AudioTrackRegistry trackSelector() {
        if (trackSelector == null) {
            trackSelector = new AudioTrackRegistry(context, new AdaptiveTrackSelection.Factory());
        }
        return trackSelector;
    }

    /** The engine's load control, whose buffer settings the playlists update. */
    public synchronized GatedLoadControl loadControl() {
        if (loadControl == null) {
            loadControl = new GatedLoadControl();
        }
        return loadControl;
    }

    public synchronized PlayerEngine engine() {
        if (engine == null) {
            engine = new DefaultBitmovinExoPlayer(context, store(), scopeProvider(), trackSelector(),
                    loadControl(), new ReadingPeriodTrackerAnalyticsCollector(new MediaPeriodIdMap()),
                    new BandwidthMeter(context), exoPlayerConfig);
        }
        return engine;
    }

    public synchronized SyncClock clock() {
        if (clock == null) {
            clock = new SyncedClock(eventEmitter(), playerSetup(), new TimerModule());
        }
        return clock;
    }

    public synchronized VolumeController volumeController() {
        if (volumeController == null) {
            volumeController = new VolumeController(scopeProvider(), store(), eventEmitter(), engine());
        }
        return volumeController;
    }

    public synchronized DrmSessionManagerCache drmSessionManagerCache() {
        if (drmSessionManagerCache == null) {
            drmSessionManagerCache = new DrmSessionManagerCache();
        }
        return drmSessionManagerCache;
    }

    /** The VR viewing direction and orientation tracking, shared by the VR API and each playlist's VR controller. */
    public synchronized OrientationHandler orientationHandler() {
        if (orientationHandler == null) {
            orientationHandler = new DefaultOrientationHandler(eventEmitter(), mainHandler());
        }
        return orientationHandler;
    }

    /** Holds the VR renderer the app sets through the VR API (none until then: rendering is the app's view). */
    public synchronized VrRendererHolder vrRendererHolder() {
        if (vrRendererHolder == null) {
            vrRendererHolder = new VrRendererHolder(null);
        }
        return vrRendererHolder;
    }

    public synchronized VrApi vrApi() {
        if (vrApi == null) {
            vrApi = (VrApi) new StereoVrApiFactory(this::eventEmitter, this::orientationHandler, this::vrRendererHolder).get();
        }
        return vrApi;
    }

    public synchronized AdViewContainer adViewContainer() {
        if (adViewContainer == null) {
            adViewContainer = new AdViewContainer();
        }
        return adViewContainer;
    }

    /** The private cast events (receiver state, CastStopping) of a cast-enabled player. */
    public synchronized PrivateCastEventEmitter castEventEmitter() {
        if (castEventEmitter == null && castContext != null) {
            castEventEmitter = new PrivateCastEventEmitter(mainHandler());
        }
        return castEventEmitter;
    }

    /** Emits CastAvailable and CastStart as the cast context's cast state changes. */
    public synchronized CastSessionStore castSessionStore() {
        if (castSessionStore == null && castContext != null) {
            castSessionStore = new CastSessionStore(scopeProvider(), store(), eventEmitter(), castContext);
        }
        return castSessionStore;
    }

    /** The cast state of the player; a local player has none. */
    public synchronized CastStateSource castStateSource() {
        if (castStateSource == null && castContext != null) {
            castStateSource = new CastStateProvider(mainHandler(), eventEmitter());
        }
        return castStateSource;
    }

    /** Follows the cast sessions of the cast context (waiting, started, stopping, stopped). */
    public synchronized CastListenerRegistration castListenerRegistration() {
        if (castListenerRegistration == null && castContext != null) {
            castListenerRegistration = new CastListenerRegistration(castContext,
                    new CastSessionManagerListener(store(), eventEmitter(), castEventEmitter()));
        }
        return castListenerRegistration;
    }

    /**
     * Carries the player's volume and mute to the cast session while casting and the session's back;
     * disposed when the player is destroyed.
     */
    public synchronized RemoteVolumeProcessingService remoteVolumeProcessingService() {
        if (remoteVolumeProcessingService == null && castContext != null) {
            RemoteVolumeProcessingService service = new RemoteVolumeProcessingService(scopeProvider(),
                    (PlayerStore) store(), eventEmitter(), castContext);
            eventEmitter().on(PlayerEvent.Destroy.class, event -> service.dispose());
            remoteVolumeProcessingService = service;
        }
        return remoteVolumeProcessingService;
    }

    /** The player, built once through its factory from the bindings above. */
    @Override
    public synchronized Player player() {
        if (player == null) {
            Provider<BufferApi> noBufferApi = () -> null;
            player = (PlayerImpl) new d_2(() -> playerConfig, this::mainHandler, this::eventEmitter, this::store,
                    this::playerSetup, this::deficiencyService, this::licensingService, noBufferApi, this::engine,
                    this::clock, this::volumeController, this::drmSessionManagerCache, this::vrApi,
                    EmptyPlaylistApi::new, EmptyLowLatencyApi::new, this::adViewContainer, this::castSessionStore,
                    this::castStateSource, this::castListenerRegistration).get();
            remoteVolumeProcessingService();
        }
        return player;
    }

    /**
     * The playlist level of the graph (the playlist's playback, sources and their services):
     * core.di.PlaylistGraph, one per loaded playlist.
     */
    @Override
    public PlaylistComponent.Factory playlistComponentFactory() {
        return (PlaylistConfig config) -> new PlaylistGraph(this, config);
    }
}
