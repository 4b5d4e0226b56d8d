/*
 * Creates PlayerImpl instances for dependency injection. Nineteen Providers are stored at
 * construction, and each get() asks every one of them for a value and passes the results by
 * position to the PlayerImpl constructor. The static a(...) and the public constructor both take
 * the providers in the same order, from PlayerConfig first to CastListenerRegistration last, and
 * that order decides which field, a through s, each one fills. Nothing is kept between calls
 * except the providers, so whether two PlayerImpl objects share a dependency depends only on how
 * each Provider is scoped.
 */
package com.bitmovin.player.core.a;

import android.os.Handler;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.core.actions.PlayerStore2;
import com.bitmovin.player.core.ads.AdViewContainer;
import com.bitmovin.player.core.cast.CastListenerRegistration;
import com.bitmovin.player.core.cast.CastSessionStore;
import com.bitmovin.player.core.cast.CastStateSource;
import com.bitmovin.player.core.clock.SyncClock;
import com.bitmovin.player.core.deficiency.DeficiencyService;
import com.bitmovin.player.core.drm.DrmSessionManagerCache;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.factory.PlayerImpl;
import com.bitmovin.player.core.lifecycle.LifecycleComponent;
import com.bitmovin.player.core.lowlatency.EmptyLowLatencyApi;
import com.bitmovin.player.core.playback.PlayerSetup;
import com.bitmovin.player.core.playback.VolumeController;
import com.bitmovin.player.core.playlist.EmptyPlaylistApi;

import javax.inject.Provider;

/**
 * Factory backed by Provider: it holds one Provider per argument of the PlayerImpl constructor and
 * resolves them only when get() is called, not at construction.
 */
public final class d_2 implements nk.b_2 {
    /**
     * One Provider per PlayerImpl constructor argument, a through s in argument order. They are
     * final and set only in the constructor, so the factory's dependencies cannot change after it
     * is built.
     */
    public final Provider<PlayerConfig> a;
    public final Provider<Handler> b;
    public final Provider<EventEmitter2> c;
    public final Provider<PlayerStore2> d;
    public final Provider<PlayerSetup> e;
    public final Provider<DeficiencyService> f;
    public final Provider<LifecycleComponent> g;
    public final Provider<BufferApi> h;
    public final Provider<PlayerEngine> i;
    public final Provider<SyncClock> j;
    public final Provider<VolumeController> k;
    public final Provider<DrmSessionManagerCache> l;
    public final Provider<VrApi> m;
    public final Provider<EmptyPlaylistApi> n;
    public final Provider<EmptyLowLatencyApi> o;
    public final Provider<AdViewContainer> p;
    public final Provider<CastSessionStore> q;
    public final Provider<CastStateSource> r;
    public final Provider<CastListenerRegistration> s;

    /**
     * Static creation path that calls the constructor with the same arguments in the same order.
     * The parameter names do not describe their types, so match arguments by type and position:
     * for example, the Provider<EventEmitter2> passed third becomes field c.
     */
    public static d_2 a(Provider<PlayerConfig> configProvider, Provider<Handler> handlerProvider, Provider<EventEmitter2> stateProvider, Provider<PlayerStore2> sessionProvider, Provider<PlayerSetup> networkProvider, Provider<DeficiencyService> featureProvider, Provider<LifecycleComponent> loaderProvider, Provider<BufferApi> bufferApiProvider, Provider<PlayerEngine> analyticsProvider, Provider<SyncClock> adProvider, Provider<VolumeController> sessionStoreProvider, Provider<DrmSessionManagerCache> downloadProvider, Provider<VrApi> vrApiProvider, Provider<EmptyPlaylistApi> metricsProvider, Provider<EmptyLowLatencyApi> trackProvider, Provider<AdViewContainer> playerCoreProvider, Provider<CastSessionStore> networkProvider2, Provider<CastStateSource> analyticsProvider2, Provider<CastListenerRegistration> configProvider2) {
        return new d_2(configProvider, handlerProvider, stateProvider, sessionProvider, networkProvider, featureProvider, loaderProvider, bufferApiProvider, analyticsProvider, adProvider, sessionStoreProvider, downloadProvider, vrApiProvider, metricsProvider, trackProvider, playerCoreProvider, networkProvider2, analyticsProvider2, configProvider2);
    }

    /**
     * Stores each provider without calling get(), so building the factory creates no player
     * dependencies. A null provider is accepted here and only fails, with a NullPointerException,
     * when get() dereferences it.
     */
    public d_2(Provider<PlayerConfig> configProvider, Provider<Handler> handlerProvider, Provider<EventEmitter2> stateProvider, Provider<PlayerStore2> sessionProvider, Provider<PlayerSetup> networkProvider, Provider<DeficiencyService> featureProvider, Provider<LifecycleComponent> loaderProvider, Provider<BufferApi> bufferApiProvider, Provider<PlayerEngine> analyticsProvider, Provider<SyncClock> adProvider, Provider<VolumeController> sessionStoreProvider, Provider<DrmSessionManagerCache> downloadProvider, Provider<VrApi> vrApiProvider, Provider<EmptyPlaylistApi> metricsProvider, Provider<EmptyLowLatencyApi> trackProvider, Provider<AdViewContainer> playerCoreProvider, Provider<CastSessionStore> networkProvider2, Provider<CastStateSource> analyticsProvider2, Provider<CastListenerRegistration> configProvider2) {
        this.a = configProvider;
        this.b = handlerProvider;
        this.c = stateProvider;
        this.d = sessionProvider;
        this.e = networkProvider;
        this.f = featureProvider;
        this.g = loaderProvider;
        this.h = bufferApiProvider;
        this.i = analyticsProvider;
        this.j = adProvider;
        this.k = sessionStoreProvider;
        this.l = downloadProvider;
        this.m = vrApiProvider;
        this.n = metricsProvider;
        this.o = trackProvider;
        this.p = playerCoreProvider;
        this.q = networkProvider2;
        this.r = analyticsProvider2;
        this.s = configProvider2;
    }

    /**
     * An exception from any provider's get() propagates before PlayerImpl is constructed. Because
     * Java evaluates arguments left to right, providers later in the list are not asked.
     */
    @Override
    public final Object get() {
        // Every call resolves all nineteen providers in field order and builds a new PlayerImpl, so
        // nothing is cached here. Argument positions map one-to-one to fields a..s and must match
        // the PlayerImpl constructor.
        return new PlayerImpl(a.get(), b.get(), c.get(), d.get(), e.get(), f.get(), g.get(), h.get(), i.get(), j.get(), k.get(), l.get(), m.get(), n.get(), o.get(), p.get(), q.get(), r.get(), s.get());
    }
}
