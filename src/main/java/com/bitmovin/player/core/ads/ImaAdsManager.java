package com.bitmovin.player.core.ads;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.webkit.WebView;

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
import com.google.ads.interactivemedia.v3.impl.AdsRequestImpl;
import com.google.ads.interactivemedia.v3.impl.ImaSdkSettingsImpl;
import com.google.ads.interactivemedia.v3.internal.zzej;
import com.google.ads.interactivemedia.v3.internal.zzpw;
import com.google.ads.interactivemedia.v3.internal.zzsx;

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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Creates one IMA ads loader per attached ad item. Loaders are keyed by that call's TimedAdItem in
 * insertion order and released together by start or release.
 */
public final class ImaAdsManager implements AdsController, AdViewHost {
    public final Context context;
    public final PlaybackStateHolder store;
    public final EventEmitter2 eventEmitter;
    public final InternalAdConfig adConfig;
    public final TimeShiftController playbackStore;
    public final p9.d_2 imaContext;
    public final HandlerClockFactoryKt adsStore;
    public ViewGroup adContainer;
    public final LinkedHashMap adsLoaders;
    public final AdsManagerLoadedHandler companionListener;
    public final AdErrorHandler adsLoaderListener;
    public final AdsRequestListener adsRequestListener;
    public AdLoadListener adListener;
    public final ImaSdkSettingsImpl imaSettings;

    /**
     * All listener objects are built before the IMA settings, and the user hook runs only once per
     * manager.
     */
    public ImaAdsManager(Context context, PlaybackStateHolder store, EventEmitter2 eventEmitter, InternalAdConfig adConfig, TimeShiftController playbackStore, p9.d_2 imaContext, HandlerClockFactoryKt adsStore, ViewGroup viewGroup) {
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
        o9.m_2.a();
        ImaSdkSettingsImpl imaSdkSettingsImpl = new ImaSdkSettingsImpl();
        // The hook runs after the settings object exists but before player type, version and the
        // autoplay and debug flags are written.
        BeforeInitializationCallback beforeInitializationCallback = adConfig.imaConfig.beforeInitializationCallback;
        if (beforeInitializationCallback != null) {
            beforeInitializationCallback.beforeInitialization();
        }
        imaSdkSettingsImpl.setPlayerType("bitmovin-player-android");
        imaSdkSettingsImpl.setPlayerVersion("3.51.0");
        // IMA does not start ad breaks on its own, so the player decides when a loaded break
        // plays.
        imaSdkSettingsImpl.setAutoPlayAdBreaks(false);
        imaSdkSettingsImpl.setDebugMode(false);
        this.imaSettings = imaSdkSettingsImpl;
    }

    @Override
    public final void addListener(AdLoadListener adLoadListener) {
        this.adListener = adLoadListener;
    }

    @Override
    public final void attach(AdItemHandler adItemHandler) {
        adItemHandler.setState(AdState.LOADING);
        TimedAdItem timedAdItem = new TimedAdItem(adItemHandler);
        o9.m_2.a();
        AdsRequestImpl adsRequestImpl = new AdsRequestImpl();
        // Only the source at sourceIndex is requested. An index outside sources throws before any
        // loader is created.
        AdSource adSource = adItemHandler.adItem.sources[adItemHandler.sourceIndex];
        adsRequestImpl.a = adSource.tag;
        adsRequestImpl.g = timedAdItem;
        adsRequestImpl.b = this.adsRequestListener;
        adsRequestImpl.f = (float) MediaUtils.secondsToMillis(adSource.loadTimeoutSeconds);
        EventEmitter2 eventEmitter = this.eventEmitter;
        Lazy adsLogger = AdsLoggerHolder.logger;
        // The break is stored on the handler before AdManifestLoad is emitted, so listeners
        // reading the handler already see it.
        AdBreakBase adBreakBase = new AdBreakBase(adItemHandler, null);
        adItemHandler.manifestAdBreak = adBreakBase;
        eventEmitter.emit(new PlayerEvent.AdManifestLoad(adBreakBase, null));

        // Without a view container only audio ads can be shown
        ViewGroup adContainer = this.adContainer;
        com.google.ads.interactivemedia.v3.impl.b_2 displayContainer;
        if (adContainer == null) {
            this.eventEmitter.emit(new PlayerEvent.Info("Prepare IMA for audio ads"));
            displayContainer = new com.google.ads.interactivemedia.v3.impl.h1_2(this.context, this.imaContext);
        } else {
            this.eventEmitter.emit(new PlayerEvent.Info("Prepare IMA for video ads"));
            displayContainer = new com.google.ads.interactivemedia.v3.impl.q0(adContainer, this.imaContext);
        }

        // A null list skips companion setup. An empty list still assigns an empty slot map to the
        // container.
        List<CompanionAdContainer> companionAdContainers = this.adConfig.companionAdContainers;
        if (companionAdContainers != null) {
            ArrayList<o9.j_2> companionSlots = new ArrayList<>();
            // One slot is created per configured container entry.
            for (CompanionAdContainer container : companionAdContainers) {
                o9.m_2.a();
                com.google.ads.interactivemedia.v3.impl.d_2 companionSlot = new com.google.ads.interactivemedia.v3.impl.d_2();
                companionSlot.c = null;
                companionSlot.a = 0;
                companionSlot.b = 0;
                companionSlots.add(companionSlot);
            }
            zzpw slotMap = new zzpw();
            for (o9.j_2 companionSlot : companionSlots) {
                if (companionSlot != null) {
                    // Keys come from a static counter on the container class, so names stay unique
                    // across attach calls, e.g. compSlot_0, compSlot_1, compSlot_2.
                    slotMap.a("compSlot_" + com.google.ads.interactivemedia.v3.impl.b_2.e++, companionSlot);
                }
            }
            displayContainer.b = slotMap.b();
        }

        o9.m_2.a();
        o9.n_2 settings = this.imaSettings;
        // Each attach gets its own cached thread pool for its loader.
        ExecutorService executorService = Executors.newCachedThreadPool();
        // Debug mode is switched off in the constructor, so the non-debug host page is used unless
        // the settings are changed later.
        Uri hostPageUri = settings != null && settings.isDebugMode() ? com.google.ads.interactivemedia.v3.impl.k_2.b
                : com.google.ads.interactivemedia.v3.impl.k_2.a;
        com.google.ads.interactivemedia.v3.impl.d1_2 adsLoader = new com.google.ads.interactivemedia.v3.impl.d1_2(this.context, hostPageUri, settings,
                displayContainer, executorService);
        com.google.ads.interactivemedia.v3.impl.t_2 bridge = adsLoader.c;
        // The elapsed-realtime stamp is taken just before the host page load starts.
        bridge.r = SystemClock.elapsedRealtime();
        com.google.ads.interactivemedia.v3.impl.a0_2 webViewHolder = bridge.i;
        String hostPageUrl = bridge.h;
        WebView webView = webViewHolder.a;
        // Without a WebView, the load is only logged and skipped. Listeners are still attached and
        // the request is still submitted.
        if (webView == null) {
            zzej.a("WebView not available at loadHostPage");
        } else {
            webView.loadUrl(hostPageUrl);
        }
        ed.e0_2 hostPageLoaded = bridge.o.a;
        com.google.ads.interactivemedia.v3.impl.a1_2 onHostPageLoaded = new com.google.ads.interactivemedia.v3.impl.a1_2(adsLoader);
        // The loaded callback is registered after loadUrl and runs on the loader's executor.
        hostPageLoaded.d(adsLoader.o, onHostPageLoaded);
        adsLoader.e.a(this.adsLoaderListener);
        adsLoader.f.add(this.companionListener);
        InternalLogger.log("created AdsLoader: " + adsLoader);
        // This call's TimedAdItem is the key that releaseAdsLoader later removes.
        this.adsLoaders.put(timedAdItem, adsLoader);
        // This is recorded at request time, so a later reparent does not change it.
        adItemHandler.hasAdContainer = this.adContainer != null;
        com.google.ads.interactivemedia.v3.impl.z0_2 requestTask = new com.google.ads.interactivemedia.v3.impl.z0_2(adsLoader, adsRequestImpl);
        zzsx executor = adsLoader.o;
        // The request is submitted last, after the listeners are attached and the map entry
        // exists.
        adsLoader.b.A(requestTask, executor);
        String message = "request ad: " + adsRequestImpl.a + " " + adItemHandler;
        InternalLogger.log(message);
        ((ln.b_2) AdsLoggerHolder.logger.getValue()).c(message);
    }

    @Override
    public final void release() {
        start();
    }

    /**
     * Removes the item's loader and detaches both listeners. Unknown or already released items are
     * ignored, so a second call does nothing.
     */
    public final void releaseAdsLoader(TimedAdItem timedAdItem) {
        o9.e_2 adsLoader = (o9.e_2) this.adsLoaders.remove(timedAdItem);
        if (adsLoader != null) {
            adsLoader.a(this.adsLoaderListener);
            adsLoader.b(this.companionListener);
            InternalLogger.log("release AdsLoader: " + adsLoader + ", AdItem: " + timedAdItem.adItemHandler.adItem);
        }
    }

    @Override
    public final void reparent(ViewGroup viewGroup, ViewGroup viewGroup2) {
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
