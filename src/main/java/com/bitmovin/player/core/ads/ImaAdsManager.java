/*
 * Requests ads through the IMA SDK, using one AdsLoader per ad item handed to attach. attach marks
 * the item as loading and emits a manifest-load event. It then builds an audio or video display
 * container depending on whether a view group is held, and adds any companion slots. Finally it
 * creates a loader with the shared settings, registers both handlers on it, stores it under the
 * item's TimedAdItem and requests ads. release and start both release every stored loader, and
 * reparent changes the view group used by later attach calls.
 */
package com.bitmovin.player.core.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.bitmovin.player.api.advertising.AdSource;
import com.bitmovin.player.api.advertising.BeforeInitializationCallback;
import com.bitmovin.player.api.advertising.CompanionAdContainer;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.base.internal.logging.InternalLogger;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.cast2.TimeShiftController;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.mime.HandlerClockFactoryKt;
import com.bitmovin.player.core.mime.MediaUtils;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import ads.ima.callbacks.AdErrorHandler;
import ads.ima.callbacks.AdsManagerLoadedHandler;
import ads.ima.callbacks.TimedAdItem;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import requests.AdsRequestListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ImaAdsManager implements AdsController, AdViewHost {
    public final Context context;
    public final PlaybackStateHolder store;
    public final EventEmitter2 eventEmitter;
    public final InternalAdConfig adConfig;
    public final TimeShiftController playbackStore;
    public final VideoAdPlayer imaContext;
    public final HandlerClockFactoryKt adsStore;
    /**
     * Replaced by reparent and read anew on each attach, so a change affects only later requests.
     */
    public ViewGroup adContainer;
    /**
     * Maps each TimedAdItem built in attach to its loader until releaseAdsLoader removes it.
     */
    public final LinkedHashMap adsLoaders;
    public final AdsManagerLoadedHandler companionListener;
    public final AdErrorHandler adsLoaderListener;
    public final AdsRequestListener adsRequestListener;
    /**
     * Holds one listener; a second addListener call replaces the first.
     */
    public AdLoadListener adListener;
    public final ImaSdkSettings imaSettings;

    public ImaAdsManager(Context context, PlaybackStateHolder store, EventEmitter2 eventEmitter, InternalAdConfig adConfig, TimeShiftController playbackStore, VideoAdPlayer imaContext, HandlerClockFactoryKt adsStore, ViewGroup viewGroup) {
        this.context = context;
        this.store = store;
        this.eventEmitter = eventEmitter;
        this.adConfig = adConfig;
        this.playbackStore = playbackStore;
        this.imaContext = imaContext;
        this.adsStore = adsStore;
        this.adContainer = viewGroup;
        this.adsLoaders = new LinkedHashMap();
        this.companionListener = new AdsManagerLoadedHandler(this);
        this.adsLoaderListener = new AdErrorHandler(this);
        this.adsRequestListener = new AdsRequestListener(this);
        ImaSdkSettings imaSdkSettingsImpl = ImaSdkFactory.getInstance().createImaSdkSettings();
        // Requires adConfig.imaConfig to be non-null. The callback sees the fresh settings before
        // the four values below are written, so those values replace anything it set for them.
        BeforeInitializationCallback beforeInitializationCallback = adConfig.imaConfig.beforeInitializationCallback;
        if (beforeInitializationCallback != null) {
            beforeInitializationCallback.beforeInitialization(imaSdkSettingsImpl);
        }
        imaSdkSettingsImpl.setPlayerType("bitmovin-player-android");
        imaSdkSettingsImpl.setPlayerVersion("3.51.0");
        // Ad breaks are not started automatically by the SDK.
        imaSdkSettingsImpl.setAutoPlayAdBreaks(false);
        imaSdkSettingsImpl.setDebugMode(false);
        // One settings object is built here and shared by every loader that attach creates.
        this.imaSettings = imaSdkSettingsImpl;
    }

    @Override
    public final void addListener(AdLoadListener adLoadListener) {
        this.adListener = adLoadListener;
    }

    @Override
    public final void attach(AdItemHandler adItemHandler) {
        // The item is marked loading before any request is built.
        adItemHandler.setState(AdState.LOADING);
        // The same wrapper is set as the request's user context and used as the map key, so
        // holding it is enough to find and release the loader.
        TimedAdItem timedAdItem = new TimedAdItem(adItemHandler);
        AdsRequest adsRequestImpl = ImaSdkFactory.getInstance().createAdsRequest();
        // Only the source at adBreakIndex is requested. An index outside sources throws before any
        // loader is created.
        AdSource adSource = adItemHandler.adItem.sources[adItemHandler.adBreakIndex];
        adsRequestImpl.setAdTagUrl(adSource.tag);
        adsRequestImpl.setUserRequestContext(timedAdItem);
        adsRequestImpl.setContentProgressProvider(this.adsRequestListener);
        // The source gives the timeout in seconds; it is converted to milliseconds and cast to
        // float for the SDK call.
        adsRequestImpl.setVastLoadTimeout((float) MediaUtils.secondsToMillis(adSource.loadTimeoutSeconds));
        EventEmitter2 eventEmitter = this.eventEmitter;
        Lazy adsLogger = AdsLoggerHolder.logger;
        // A break object is created for the item, stored on it and emitted with AdManifestLoad
        // before any loader exists.
        AdBreakBase adBreakBase = new AdBreakBase(adItemHandler, null);
        adItemHandler.manifestAdBreak = adBreakBase;
        eventEmitter.emit(new PlayerEvent.AdManifestLoad(adBreakBase, null));

        // Without a view container only audio ads can be shown
        ViewGroup adContainer = this.adContainer;
        AdDisplayContainer displayContainer;
        if (adContainer == null) {
            this.eventEmitter.emit(new PlayerEvent.Info("Prepare IMA for audio ads"));
            displayContainer = ImaSdkFactory.createAudioAdDisplayContainer(this.context, this.imaContext);
        } else {
            this.eventEmitter.emit(new PlayerEvent.Info("Prepare IMA for video ads"));
            displayContainer = ImaSdkFactory.createAdDisplayContainer(adContainer, this.imaContext);
        }

        // A null list skips companion setup. An empty list still assigns an empty slot list to the
        // container.
        List<CompanionAdContainer> companionAdContainers = this.adConfig.companionAdContainers;
        if (companionAdContainers != null) {
            ArrayList<CompanionAdSlot> companionSlots = new ArrayList<>();
            // One slot is created per configured container entry, with that entry's view and size.
            for (CompanionAdContainer container : companionAdContainers) {
                CompanionAdSlot companionSlot = ImaSdkFactory.getInstance().createCompanionAdSlot();
                companionSlot.setContainer(container.container);
                companionSlot.setSize(container.width, container.height);
                companionSlots.add(companionSlot);
            }
            displayContainer.setCompanionSlots(companionSlots);
        }

        ImaSdkSettings settings = this.imaSettings;
        AdsLoader adsLoader = ImaSdkFactory.getInstance().createAdsLoader(this.context, settings, displayContainer);
        // Both handlers are added before requestAds is called, and releaseAdsLoader later removes
        // the same two.
        adsLoader.addAdErrorListener(this.adsLoaderListener);
        adsLoader.addAdsLoadedListener(this.companionListener);
        InternalLogger.log("created AdsLoader: " + adsLoader);
        this.adsLoaders.put(timedAdItem, adsLoader);
        // Recorded from the container held at request time; a later reparent does not change it
        // for this item.
        adItemHandler.hasAdContainer = this.adContainer != null;
        adsLoader.requestAds(adsRequestImpl);
        String message = "request ad: " + adsRequestImpl.getAdTagUrl() + " " + adItemHandler;
        InternalLogger.log(message);
        ((ln.b_2) AdsLoggerHolder.logger.getValue()).c(message);
    }

    @Override
    public final void release() {
        // Same effect as start: every stored loader is released.
        start();
    }

    public final void releaseAdsLoader(TimedAdItem timedAdItem) {
        // An unknown or already released key gives null and the call does nothing, so releasing
        // the same item twice has no further effect.
        AdsLoader adsLoader = (AdsLoader) this.adsLoaders.remove(timedAdItem);
        if (adsLoader != null) {
            adsLoader.removeAdErrorListener(this.adsLoaderListener);
            adsLoader.removeAdsLoadedListener(this.companionListener);
            InternalLogger.log("release AdsLoader: " + adsLoader + ", AdItem: " + timedAdItem.adItemHandler.adItem);
        }
    }

    @Override
    public final void reparent(ViewGroup viewGroup, ViewGroup viewGroup2) {
        // The first argument is ignored, and a null second argument makes the next attach build an
        // audio-only container.
        this.adContainer = viewGroup2;
    }

    @Override
    public final void start() {
        // Iterate over a copy, releasing removes the entries
        Iterator it = CollectionsKt.toList(this.adsLoaders.keySet()).iterator();
        while (it.hasNext()) {
            releaseAdsLoader((TimedAdItem) it.next());
        }
    }
}
