/*
 * Owns the ad playback stack and builds it lazily. initialize creates a separate player, an ad
 * view, loaders and ad players keyed by source type (progressive or IMA), and a scheduler. It runs
 * at construction when the configured schedule is non-empty, or on the first playAdItem. Until
 * then, and after dispose, the control and query methods fall back to no-ops, false, 0.0 or -1.0.
 * The constructor subscribes to ad-break and playback-finished events that adjust emitter
 * predicates and the active player; dispose unsubscribes them, tears the stack down in order and
 * marks the controller disposed. View-group changes are forwarded to every component gathered in
 * observers.
 */
package com.bitmovin.player.core.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.TweaksConfig;
import com.bitmovin.player.api.advertising.AdConfig;
import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.advertising.AdSourceType;
import com.bitmovin.player.api.event.EventEmitter;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.cast2.TimeShiftController;
import com.bitmovin.player.core.connection.ConnectionStateKt;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.factory.PlayerFactoryKt;
import com.bitmovin.player.core.factory.PlayerHolder;
import com.bitmovin.player.core.factory.PlayerWrapper;
import com.bitmovin.player.core.mime.HandlerClockFactoryKt;
import com.bitmovin.player.core.playback.PlaybackController2;

import ads.ima.callbacks.AdPlayerRenderFirstFrameReference;
import ads.ima.callbacks.AdSchedulerPlaybackFinishedReference;
import ads.ima.callbacks.AdSchedulerPlayReference;
import ads.ima.callbacks.AdSchedulerPlaylistTransitionReference;
import ads.ima.callbacks.AdSchedulerRenderFirstFrameReference;
import ads.ima.callbacks.AdVideoSizeChangedHandler;
import ads.ima.callbacks.PlaybackEventFilter;
import ads.ima.callbacks.PlaybackEventFilterDuplicate;
import ads.ima.callbacks.TimeChangedReference;

import app.bridge2.InteropUtils;

import jvm.ClassReferences;

import coroutines.ScopeUtil;

import collections.ImmutableEmptyList;
import collections.IterableUtils;
import collections.ListUtilsKt;
import collections.MapUtils;
import collections.SetUtils;

import functions.Callback1;
import functions.Callback2;

import lang.UnitValue;
import lang.ValuePair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AdController implements AdvertisingService, AdBreakMarker {

    public final Context context;

    public final PlaybackStateHolder store;

    public final EventEmitter2 eventEmitter;

    public final PlayerConfig playerConfig;

    public final InternalAdConfig adConfig;

    public final TimeShiftController timeService;

    public final PlaybackController2 playbackService;

    public final AdEventSink adPlaybackEventSender;

    public final AdViewContainer adViewGroupHolder;

    public final AdItemHandlerFactory scheduledAdItemManager;

    public final HandlerClockFactoryKt dependencyCreator;

    /**
     * Components that must move with the ad view group: the ad view, IMA ads manager, IMA ad
     * player and scheduler, appended in that order by initialize and reset to the empty list in
     * dispose. The list is empty before initialization, so view-group changes are ignored until
     * then.
     */
    public List<? extends AdViewHost> observers;

    public AdLoaderManager adLoader;

    public AdPlayerManager adPlayer;

    public AdScheduler adScheduler;

    /**
     * Set as the final step of dispose; once true, isInitialized returns false and the ad-break
     * listeners stop acting.
     */
    public boolean disposed;

    public final ScopeProvider scopeProvider;

    public final AdLoadListener adErrorListener;

    public final AdItemCallback adItemCallback;

    // The same listener instances are registered here and unregistered in dispose().
    private final Callback1 adBreakStartedListener;

    private final Callback1 adBreakFinishedListener;

    private final Callback1 playbackFinishedListener;

    /**
     * Ad playback player, assigned only as the last step of initialize and cleared in dispose.
     * Whether it is null decides isInitialized and the fallbacks of the query methods.
     */
    public PlayerWrapper activePlayer;

    public AdPlayerView adViewHandler;

    /**
     * Runs on PlaybackFinished and, unless disposed, tells every playback callback on the ad
     * player that the ad was skipped. It does nothing while a remote connection is connected or
     * connecting, unless the host tweaks set ignoreConnectionState. It also does nothing before
     * initialization, since activePlayer is then null.
     */
    public static final void notifyPlaybackFinished(AdController adController) {
        boolean shouldNotify;
        if (adController.disposed) {
            return;
        }
        if (ConnectionStateKt.isConnectedOrConnecting(adController.store.getActionStore().remoteConnection.getValue()) && !adController.playerConfig.tweaksConfig.ignoreConnectionState) {
            shouldNotify = false;
        } else {
            shouldNotify = true;
        }
        if (shouldNotify) {
            PlayerWrapper playerWrapper = adController.activePlayer;
            if (playerWrapper != null) {
                Iterator<? extends AdPlaybackListener> it = playerWrapper.videoAdPlayerCallbacks.iterator();
                while (it.hasNext()) {
                    it.next().onAdSkipped();
                }
            }
        }
    }

    public AdController(ScopeProvider scopeProvider, Context context, PlaybackStateHolder store, EventEmitter2 eventEmitter, PlayerConfig playerConfig, InternalAdConfig adConfig, TimeShiftController timeService, PlaybackController2 playbackService, AdEventSink adPlaybackEventSender, AdViewContainer adViewGroupHolder, AdItemHandlerFactory scheduledAdItemManager) {
        // All eleven arguments are required; each is null-checked here before any field is
        // assigned or any listener is registered.
        InteropUtils.checkParameterNotNull(scopeProvider, "scopeProvider");
        InteropUtils.checkParameterNotNull(context, "context");
        InteropUtils.checkParameterNotNull(store, "store");
        InteropUtils.checkParameterNotNull(eventEmitter, "eventEmitter");
        InteropUtils.checkParameterNotNull(playerConfig, "playerConfig");
        InteropUtils.checkParameterNotNull(adConfig, "adConfig");
        InteropUtils.checkParameterNotNull(timeService, "timeService");
        InteropUtils.checkParameterNotNull(playbackService, "playbackService");
        InteropUtils.checkParameterNotNull(adPlaybackEventSender, "adPlaybackEventSender");
        InteropUtils.checkParameterNotNull(adViewGroupHolder, "adViewGroupHolder");
        InteropUtils.checkParameterNotNull(scheduledAdItemManager, "scheduledAdItemManager");
        this.scopeProvider = scopeProvider;
        this.context = context;
        this.store = store;
        this.eventEmitter = eventEmitter;
        this.playerConfig = playerConfig;
        this.adConfig = adConfig;
        this.timeService = timeService;
        this.playbackService = playbackService;
        this.adPlaybackEventSender = adPlaybackEventSender;
        this.adViewGroupHolder = adViewGroupHolder;
        this.scheduledAdItemManager = scheduledAdItemManager;
        this.dependencyCreator = new HandlerClockFactoryKt();
        // Load failures reported by the loader manager become a PlayerEvent.AdError carrying the
        // failing handler's ad item, the error code, the message and the ad config.
        this.adErrorListener = new AdLoadListener() {
            @Override
            public final void onAdLoadError(AdItemHandler adItemHandler, int errorCode, String message, AdConfig adConfig2) {
                EventEmitter2 eventEmitter2 = AdController.this.eventEmitter;
                AdItem adItem = adItemHandler.adItem;
                eventEmitter2.emit(new PlayerEvent.AdError(adItem, errorCode, message, adConfig2));
            }
        };
        // Passed to every handler created from the schedule or from playAdItem.
        this.adItemCallback = new AdItemCallback(this);
        this.observers = ImmutableEmptyList.INSTANCE;
        // Forwards each container change to every observer as an old/new view-group pair. Before
        // initialize the list is empty, and dispose unhooks this callback before anything else.
        adViewGroupHolder.onViewGroupChanged = (oldViewGroup, newViewGroup) -> {
            for (AdViewHost adItemManager : this.observers) {
                adItemManager.reparent((ViewGroup) oldViewGroup, (ViewGroup) newViewGroup);
            }
            return null;
        };
        // On each ad break start, adds a playback event predicate to the emitter unless the
        // controller is disposed.
        this.adBreakStartedListener = adBreakStartedEvent -> {
            InteropUtils.checkParameterNotNull((PlayerEvent.AdBreakStarted) adBreakStartedEvent, "p0");
            if (!this.disposed) {
                this.eventEmitter.addPredicate(PlaybackEventFilterDuplicate.instance);
            }
            return UnitValue.INSTANCE;
        };
        eventEmitter.on(ClassReferences.getOrCreateKotlinClass(PlayerEvent.AdBreakStarted.class), this.adBreakStartedListener);
        // On ad break end, tells the ad player the break finished and removes a predicate from the
        // emitter; both steps are skipped once disposed.
        this.adBreakFinishedListener = adBreakFinishedEvent -> {
            InteropUtils.checkParameterNotNull((PlayerEvent.AdBreakFinished) adBreakFinishedEvent, "p0");
            if (!this.disposed) {
                PlayerWrapper playerWrapper = this.activePlayer;
                if (playerWrapper != null) {
                    playerWrapper.notifyAdBreakFinished();
                }
                EventEmitter2 eventEmitter2 = this.eventEmitter;
                eventEmitter2.removePredicate(PlaybackEventFilter.instance);
            }
            return UnitValue.INSTANCE;
        };
        eventEmitter.on(ClassReferences.getOrCreateKotlinClass(PlayerEvent.AdBreakFinished.class), this.adBreakFinishedListener);
        this.playbackFinishedListener = playbackFinishedEvent -> {
            InteropUtils.checkParameterNotNull((PlayerEvent.PlaybackFinished) playbackFinishedEvent, "p0");
            notifyPlaybackFinished(this);
            return UnitValue.INSTANCE;
        };
        eventEmitter.on(ClassReferences.getOrCreateKotlinClass(PlayerEvent.PlaybackFinished.class), this.playbackFinishedListener);
        // An empty schedule is treated like no schedule: nothing is built here, and initialization
        // waits for playAdItem.
        List<AdItem> list = playerConfig.advertisingConfig.schedule;
        List<AdItem> scheduledItems;
        if (!list.isEmpty()) {
            scheduledItems = list;
        } else {
            scheduledItems = null;
        }
        if (scheduledItems != null) {
            // Must run first because it creates the scheduler that the handlers below are handed
            // to.
            initialize();
            // All handlers are created before any is scheduled, and they are scheduled in the
            // schedule's order. For example, a schedule of three items yields three handlers
            // passed to scheduleAd one after another.
            ArrayList<AdItemHandler> adItemHandlers = new ArrayList<>(IterableUtils.collectionSizeOrDefault(scheduledItems, 10));
            for (AdItem adItem : scheduledItems) {
                adItemHandlers.add(this.scheduledAdItemManager.createHandler(adItem, this.adItemCallback));
            }
            AdScheduler adScheduler = this.adScheduler;
            if (adScheduler != null) {
                for (AdItemHandler adItemHandler : adItemHandlers) {
                    adScheduler.scheduleAd(adItemHandler);
                }
            } else {
                // Reached only if adScheduler is still unset after initialize; it reports the
                // unset field and ends the branch with an exception.
                InteropUtils.throwUninitialized("adScheduler");
                throw null;
            }
        }
    }

    /**
     * Builds the stack on first use, then wraps the item in a new handler and hands it to the
     * scheduler. Each call schedules another handler, even for an item that was passed before.
     */
    @Override
    public final void playAdItem(AdItem adItem) {
        InteropUtils.checkParameterNotNull(adItem, "adItem");
        initialize();
        AdScheduler adScheduler = this.adScheduler;
        if (adScheduler != null) {
            adScheduler.scheduleAd(this.scheduledAdItemManager.createHandler(adItem, this.adItemCallback));
        } else {
            InteropUtils.throwUninitialized("adScheduler");
            throw null;
        }
    }

    @Override
    public final boolean isLoading() {
        if (isInitialized()) {
            AdScheduler adScheduler = this.adScheduler;
            if (adScheduler != null) {
                if (adScheduler.hasPendingAds) {
                    return true;
                }
            } else {
                InteropUtils.throwUninitialized("adScheduler");
                throw null;
            }
        }
        return false;
    }

    @Override
    public final boolean isActive() {
        if (isInitialized()) {
            AdPlayerManager adPlayerManager = this.adPlayer;
            if (adPlayerManager != null) {
                if (adPlayerManager.isPlaying()) {
                    return true;
                }
            } else {
                InteropUtils.throwUninitialized("adPlayer");
                throw null;
            }
        }
        return false;
    }

    @Override
    public final void play() {
        if (!isInitialized()) {
            return;
        }
        AdPlayerManager adPlayerManager = this.adPlayer;
        if (adPlayerManager == null) {
            InteropUtils.throwUninitialized("adPlayer");
            throw null;
        }
        adPlayerManager.play();
        AdScheduler adScheduler = this.adScheduler;
        if (adScheduler != null) {
            AdScheduler.updateSchedule$default(adScheduler, ((Number) adScheduler.state.getPlaybackState().playbackTime.getValue()).doubleValue(), true, 4);
        } else {
            InteropUtils.throwUninitialized("adScheduler");
            throw null;
        }
    }

    @Override
    public final boolean isPlaying() {
        PlayerWrapper playerWrapper = this.activePlayer;
        return playerWrapper != null ? playerWrapper.isPlaying() : false;
    }

    @Override
    public final void pause() {
        if (!isInitialized()) {
            return;
        }
        AdPlayerManager adPlayerManager = this.adPlayer;
        if (adPlayerManager != null) {
            adPlayerManager.pause();
        } else {
            InteropUtils.throwUninitialized("adPlayer");
            throw null;
        }
    }

    @Override
    public final boolean isPaused() {
        PlayerWrapper playerWrapper = this.activePlayer;
        return playerWrapper != null ? playerWrapper.isPaused() : false;
    }

    @Override
    public final void setVolume(int value) {
        PlayerWrapper playerWrapper = this.activePlayer;
        if (playerWrapper != null) {
            playerWrapper.setVolume(value);
        }
    }

    @Override
    public final void mute() {
        PlayerWrapper playerWrapper = this.activePlayer;
        if (playerWrapper != null) {
            playerWrapper.mute();
        }
    }

    @Override
    public final void unmute() {
        PlayerWrapper playerWrapper = this.activePlayer;
        if (playerWrapper != null) {
            playerWrapper.unmute();
        }
    }

    @Override
    public final void skip() {
        if (!isInitialized()) {
            return;
        }
        AdPlayerManager adPlayerManager = this.adPlayer;
        if (adPlayerManager != null) {
            adPlayerManager.skip();
        } else {
            InteropUtils.throwUninitialized("adPlayer");
            throw null;
        }
    }

    @Override
    public final double getCurrentTime() {
        double currentTime;
        PlayerWrapper playerWrapper = this.activePlayer;
        if (playerWrapper != null) {
            currentTime = playerWrapper.getCurrentTime();
        } else {
            currentTime = 0.0;
        }
        return currentTime;
    }

    @Override
    public final double getDuration() {
        double duration;
        PlayerWrapper playerWrapper = this.activePlayer;
        if (playerWrapper != null) {
            duration = playerWrapper.getDuration();
        } else {
            duration = -1.0d;
        }
        return duration;
    }

    /**
     * activePlayer is assigned last in initialize. An exception partway through therefore leaves
     * this false, and the next initialize call starts over.
     */
    public final boolean isInitialized() {
        return !this.disposed && this.activePlayer != null;
    }

    /**
     * Returns at once while initialized. Otherwise it builds every component around one new
     * player, appends each to observers as it goes, and publishes activePlayer only at the end.
     */
    public final void initialize() {
        if (isInitialized()) {
            return;
        }
        HandlerClockFactoryKt playerCreator = this.dependencyCreator;
        Context context = this.context;
        boolean adPlayerTweak = this.playerConfig.tweaksConfig.adPlayerTweak;
        // The ad player gets its own config, which carries over only the host's adPlayerTweak
        // flag.
        TweaksConfig tweaks = new TweaksConfig(adPlayerTweak, 12287);
        PlayerConfig playerConfig = new PlayerConfig(null, tweaks, 1535);
        playerCreator.getClass();
        InteropUtils.checkParameterNotNull(context, "context");
        PlayerWrapper playerWrapper = new PlayerWrapper(PlayerFactoryKt.createPlayer(context, playerConfig, true));
        // The new player starts at the store's local volume and is muted when the store says so,
        // since setVolume and mute calls made before this point were dropped.
        playerWrapper.setVolume(this.store.getActionStore().localVolume.getValue().value);
        if (this.store.getActionStore().localVolume.getValue().isMuted) {
            playerWrapper.mute();
        }
        HandlerClockFactoryKt viewCreator = this.dependencyCreator;
        Context context2 = this.context;
        AdViewContainer adViewContainer = this.adViewGroupHolder;
        viewCreator.getClass();
        InteropUtils.checkParameterNotNull(context2, "context");
        AdPlayerView adPlayerView = new AdPlayerView(context2, playerWrapper, adViewContainer.getViewGroup());
        this.observers = ListUtilsKt.plus(this.observers, adPlayerView);
        this.adViewHandler = adPlayerView;
        // Loaders are keyed by source type: progressive items use ProgressiveAdSource, and IMA
        // items use the IMA ads manager. The IMA manager gets the player wrapped in a PlayerHolder
        // and the current ad view group.
        ValuePair[] adLoaders = new ValuePair[2];
        adLoaders[0] = new ValuePair<>(AdSourceType.Progressive, new ProgressiveAdSource());
        Context context3 = this.context;
        PlaybackStateHolder playbackStateHolder = this.store;
        EventEmitter2 eventEmitter2 = this.eventEmitter;
        InternalAdConfig internalAdConfig = this.adConfig;
        TimeShiftController timeShiftController = this.timeService;
        PlayerHolder playerHolder = new PlayerHolder(playerWrapper);
        HandlerClockFactoryKt imaDependencyCreator = this.dependencyCreator;
        AdViewContainer adViewContainer2 = this.adViewGroupHolder;
        InteropUtils.checkParameterNotNull(context3, "context");
        InteropUtils.checkParameterNotNull(playbackStateHolder, "store");
        InteropUtils.checkParameterNotNull(eventEmitter2, "eventEmitter");
        InteropUtils.checkParameterNotNull(internalAdConfig, "adConfig");
        InteropUtils.checkParameterNotNull(timeShiftController, "timeService");
        InteropUtils.checkParameterNotNull(imaDependencyCreator, "dependencyCreator");
        ImaAdsManager imaAdsManager = new ImaAdsManager(context3, playbackStateHolder, eventEmitter2, internalAdConfig, timeShiftController, playerHolder, imaDependencyCreator, adViewContainer2.getViewGroup());
        this.observers = ListUtilsKt.plus(this.observers, imaAdsManager);
        adLoaders[1] = new ValuePair<>(AdSourceType.Ima, imaAdsManager);
        Map loaderMap = MapUtils.mapOf(adLoaders);
        AdLoaderManager loaderManager = new AdLoaderManager(loaderMap, this.eventEmitter);
        // Load errors from any loader reach adErrorListener, which turns them into AdError events.
        loaderManager.listener = this.adErrorListener;
        this.adLoader = loaderManager;
        ValuePair[] adPlayers = new ValuePair[2];
        this.dependencyCreator.getClass();
        // A handler bound to the main looper is given to the progressive ad player.
        Handler handler = new Handler(Looper.getMainLooper());
        InteropUtils.checkParameterNotNull(this.store, "store");
        InteropUtils.checkParameterNotNull(this.scopeProvider, "scopeProvider");
        InteropUtils.checkParameterNotNull(this.eventEmitter, "eventEmitter");
        InteropUtils.checkParameterNotNull(this.timeService, "timeService");
        InteropUtils.checkParameterNotNull(this.playbackService, "playbackService");
        InteropUtils.checkParameterNotNull(this.scheduledAdItemManager, "scheduledAdItemManager");
        // One PlaybackAdListener is registered on the player and also handed to the progressive ad
        // player.
        PlaybackAdListener playbackAdListener = new PlaybackAdListener(playerWrapper, this.eventEmitter, this.timeService);
        playerWrapper.addListener(playbackAdListener);
        adPlayers[0] = new ValuePair<>(AdSourceType.Progressive, new ProgressiveAdPlayer(playerWrapper, handler, this.store, this.scopeProvider, this.timeService, this.playbackService, playbackAdListener, this.eventEmitter, this.scheduledAdItemManager));
        PlaybackStateHolder playbackStateHolder2 = this.store;
        EventEmitter2 eventEmitter22 = this.eventEmitter;
        ScopeProvider scopeProvider = this.scopeProvider;
        PlayerConfig playerConfig2 = this.playerConfig;
        InternalAdConfig internalAdConfig2 = this.adConfig;
        TimeShiftController timeShiftController2 = this.timeService;
        PlaybackController2 playbackController2 = this.playbackService;
        AdItemHandlerFactory adItemHandlerFactory = this.scheduledAdItemManager;
        InteropUtils.checkParameterNotNull(playbackStateHolder2, "store");
        InteropUtils.checkParameterNotNull(scopeProvider, "scopeProvider");
        InteropUtils.checkParameterNotNull(eventEmitter22, "eventEmitter");
        InteropUtils.checkParameterNotNull(playerConfig2, "playerConfig");
        InteropUtils.checkParameterNotNull(internalAdConfig2, "internalAdConfig");
        InteropUtils.checkParameterNotNull(timeShiftController2, "timeService");
        InteropUtils.checkParameterNotNull(playbackController2, "playbackService");
        InteropUtils.checkParameterNotNull(adItemHandlerFactory, "scheduledAdItemManager");
        // One AdEventTracker is shared by the IMA ad player and its FallbackAdHandler. The
        // fallback handler is both the ad player's event listener and a listener on the player.
        AdEventTracker adEventTracker = new AdEventTracker(eventEmitter22, timeShiftController2);
        ImaAdPlayer imaAdPlayer = new ImaAdPlayer(playerWrapper, playbackStateHolder2, scopeProvider, eventEmitter22, playerConfig2, internalAdConfig2, timeShiftController2, playbackController2, adEventTracker, adItemHandlerFactory);
        FallbackAdHandler fallbackAdHandler = new FallbackAdHandler(imaAdPlayer, playerWrapper, adEventTracker);
        imaAdPlayer.adEventListener = fallbackAdHandler;
        playerWrapper.addListener(fallbackAdHandler);
        this.observers = ListUtilsKt.plus(this.observers, imaAdPlayer);
        adPlayers[1] = new ValuePair<>(AdSourceType.Ima, imaAdPlayer);
        Map playerMap = MapUtils.mapOf(adPlayers);
        // The manager is stored in the field and also kept in a local, because the scheduler takes
        // it together with the loader manager.
        AdPlayerManager adPlayerManager = this.adPlayer = new AdPlayerManager(playerMap, this.eventEmitter);
        HandlerClockFactoryKt schedulerCreator = this.dependencyCreator;
        PlaybackStateHolder playbackStateHolder3 = this.store;
        EventEmitter2 eventEmitter23 = this.eventEmitter;
        ScopeProvider scopeProvider2 = this.scopeProvider;
        PlayerConfig playerConfig3 = this.playerConfig;
        TimeShiftController timeShiftController3 = this.timeService;
        // adLoader was set above, so the else branch only guards the field read.
        AdLoaderManager adLoaderManager = this.adLoader;
        if (adLoaderManager != null) {
            ViewGroup viewGroup2 = this.adViewGroupHolder.getViewGroup();
            AdItemHandlerFactory adItemHandlerFactory2 = this.scheduledAdItemManager;
            schedulerCreator.getClass();
            InteropUtils.checkParameterNotNull(playbackStateHolder3, "store");
            InteropUtils.checkParameterNotNull(eventEmitter23, "eventEmitter");
            InteropUtils.checkParameterNotNull(scopeProvider2, "scopeProvider");
            InteropUtils.checkParameterNotNull(playerConfig3, "playerConfig");
            InteropUtils.checkParameterNotNull(timeShiftController3, "timeService");
            InteropUtils.checkParameterNotNull(adItemHandlerFactory2, "scheduledAdItemManager");
            AdScheduler adScheduler = new AdScheduler(playbackStateHolder3, eventEmitter23, scopeProvider2, playerConfig3, timeShiftController3, adLoaderManager, adPlayerManager, viewGroup2, adItemHandlerFactory2);
            this.observers = ListUtilsKt.plus(this.observers, adScheduler);
            this.adScheduler = adScheduler;
            // Ad playback events from the player reach the injected sender only from here on.
            playerWrapper.addListener(this.adPlaybackEventSender);
            this.eventEmitter.emit(new PlayerEvent.Info("Initialize ad playback components"));
            // Publishing the player last is what makes isInitialized true.
            this.activePlayer = playerWrapper;
            return;
        } else {
            InteropUtils.throwUninitialized("adLoader");
            throw null;
        }
    }

    @Override
    public final void dispose() {
        this.adViewGroupHolder.onViewGroupChanged = null;
        this.eventEmitter.off(this.adBreakStartedListener);
        this.eventEmitter.off(this.adBreakFinishedListener);
        this.eventEmitter.off(this.playbackFinishedListener);
        if (isInitialized()) {
            AdLoaderManager adLoaderManager = this.adLoader;
            if (adLoaderManager != null) {
                adLoaderManager.release();
                AdScheduler adScheduler = this.adScheduler;
                if (adScheduler != null) {
                    EventEmitter schedulerEmitter = adScheduler.eventEmitter;
                    // The scheduler's subscriptions on its own emitter are removed before its
                    // coroutine scope is cancelled and its schedule cleared.
                    schedulerEmitter.off(new AdSchedulerPlayReference(adScheduler));
                    schedulerEmitter.off(new AdSchedulerPlaybackFinishedReference(adScheduler));
                    schedulerEmitter.off(new AdSchedulerPlaylistTransitionReference(adScheduler));
                    schedulerEmitter.off(new AdSchedulerRenderFirstFrameReference(adScheduler));
                    schedulerEmitter.off(new TimeChangedReference(adScheduler));
                    ScopeUtil.cancel(adScheduler.scope);
                    adScheduler.clearSchedule();
                    AdPlayerManager adPlayerManager = this.adPlayer;
                    if (adPlayerManager != null) {
                        adPlayerManager.release();
                        PlayerWrapper playerWrapper = this.activePlayer;
                        if (playerWrapper != null) {
                            playerWrapper.destroy();
                        }
                        // Cleared right after destroy, so isInitialized and the player-backed
                        // queries report no ad player from here on.
                        this.activePlayer = null;
                        AdPlayerView adPlayerView = this.adViewHandler;
                        if (adPlayerView != null) {
                            // Moves the ad view out of the current container to no parent. The
                            // steps below then detach its playback callback and its first-frame
                            // and video-size handlers from the player, and empty its aspect
                            // layout.
                            adPlayerView.reparent(this.adViewGroupHolder.getViewGroup(), null);
                            AdPlayerView adPlayerView2 = this.adViewHandler;
                            if (adPlayerView2 != null) {
                                PlayerWrapper viewPlayer = adPlayerView2.player;
                                AdPlaybackListener videoAdPlayerCallback = adPlayerView2.adPlaybackListener;
                                viewPlayer.getClass();
                                InteropUtils.checkParameterNotNull(videoAdPlayerCallback, "videoAdPlayerCallback");
                                viewPlayer.videoAdPlayerCallbacks = SetUtils.minus(viewPlayer.videoAdPlayerCallbacks, videoAdPlayerCallback);
                                viewPlayer.off(new AdPlayerRenderFirstFrameReference(adPlayerView2));
                                viewPlayer.off(new AdVideoSizeChangedHandler(adPlayerView2));
                                adPlayerView2.aspectLayout.removeAllViews();
                                // Dropping every observer ends reparent forwarding for the
                                // torn-down components.
                                this.observers = ImmutableEmptyList.INSTANCE;
                            } else {
                                InteropUtils.throwUninitialized("adViewHandler");
                                throw null;
                            }
                        } else {
                            InteropUtils.throwUninitialized("adViewHandler");
                            throw null;
                        }
                    } else {
                        InteropUtils.throwUninitialized("adPlayer");
                        throw null;
                    }
                } else {
                    InteropUtils.throwUninitialized("adScheduler");
                    throw null;
                }
            } else {
                InteropUtils.throwUninitialized("adLoader");
                throw null;
            }
        }
        // Runs in every case, including when initialize never ran, and disposed is set only after
        // it.
        this.scheduledAdItemManager.dispose();
        this.disposed = true;
    }
}
