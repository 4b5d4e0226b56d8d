package com.bitmovin.player.core.a;

import android.os.Handler;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.core.ads.n_2;
import com.bitmovin.player.core.cast.a1_2;
import com.bitmovin.player.core.cast.h0_2;
import com.bitmovin.player.core.cast.r0_2;
import com.bitmovin.player.core.playback.a_2;
import com.bitmovin.player.core.playback.p0_2;
import com.bitmovin.player.core.actions.t_2;
import com.bitmovin.player.core.o.h_2;
import com.bitmovin.player.core.events.l_2;

import javax.inject.Provider;

/**
 * Factory backed by Provider: it holds one Provider per argument of the b_2 constructor and
 * resolves them only when get() is called, not at construction.
 */
public final class d_2 implements nk.b_2 {
    public final Provider<PlayerConfig> a;
    public final Provider<Handler> b;
    public final Provider<l_2> c;
    public final Provider<t_2> d;
    public final Provider<a_2> e;
    public final Provider<h_2> f;
    public final Provider<com.bitmovin.player.core.g.g_2> g;
    public final Provider<BufferApi> h;
    public final Provider<com.bitmovin.player.core.u.a_2> i;
    public final Provider<com.bitmovin.player.core.n.a_2> j;
    public final Provider<p0_2> k;
    public final Provider<com.bitmovin.player.core.s.j_2> l;
    public final Provider<VrApi> m;
    public final Provider<com.bitmovin.player.core.p1.e_2> n;
    public final Provider<com.bitmovin.player.core.t0.b_2> o;
    public final Provider<n_2> p;
    public final Provider<a1_2> q;
    public final Provider<h0_2> r;
    public final Provider<r0_2> s;

    /**
     * Static entry point that passes its arguments unchanged to the constructor. The argument
     * order must stay identical to the field order a through s.
     */
    public static d_2 a(Provider<PlayerConfig> configProvider, Provider<Handler> handlerProvider, Provider<l_2> stateProvider, Provider<t_2> sessionProvider, Provider<a_2> networkProvider, Provider<h_2> featureProvider, Provider<com.bitmovin.player.core.g.g_2> loaderProvider, Provider<BufferApi> bufferApiProvider, Provider<com.bitmovin.player.core.u.a_2> analyticsProvider, Provider<com.bitmovin.player.core.n.a_2> adProvider, Provider<p0_2> sessionStoreProvider, Provider<com.bitmovin.player.core.s.j_2> downloadProvider, Provider<VrApi> vrApiProvider, Provider<com.bitmovin.player.core.p1.e_2> metricsProvider, Provider<com.bitmovin.player.core.t0.b_2> trackProvider, Provider<n_2> playerCoreProvider, Provider<a1_2> networkProvider2, Provider<h0_2> analyticsProvider2, Provider<r0_2> configProvider2) {
        return new d_2(configProvider, handlerProvider, stateProvider, sessionProvider, networkProvider, featureProvider, loaderProvider, bufferApiProvider, analyticsProvider, adProvider, sessionStoreProvider, downloadProvider, vrApiProvider, metricsProvider, trackProvider, playerCoreProvider, networkProvider2, analyticsProvider2, configProvider2);
    }

    /**
     * The parameter names do not reliably describe the provider types, so go by each field's
     * generic type when rewiring. Providers are stored as given, with no null checks.
     */
    public d_2(Provider<PlayerConfig> configProvider, Provider<Handler> handlerProvider, Provider<l_2> stateProvider, Provider<t_2> sessionProvider, Provider<a_2> networkProvider, Provider<h_2> featureProvider, Provider<com.bitmovin.player.core.g.g_2> loaderProvider, Provider<BufferApi> bufferApiProvider, Provider<com.bitmovin.player.core.u.a_2> analyticsProvider, Provider<com.bitmovin.player.core.n.a_2> adProvider, Provider<p0_2> sessionStoreProvider, Provider<com.bitmovin.player.core.s.j_2> downloadProvider, Provider<VrApi> vrApiProvider, Provider<com.bitmovin.player.core.p1.e_2> metricsProvider, Provider<com.bitmovin.player.core.t0.b_2> trackProvider, Provider<n_2> playerCoreProvider, Provider<a1_2> networkProvider2, Provider<h0_2> analyticsProvider2, Provider<r0_2> configProvider2) {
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

    @Override
    public final Object get() {
        // Every call resolves all nineteen providers in field order and builds a new b_2, so
        // nothing is cached here. Argument positions map one-to-one to fields a..s and must match
        // the b_2 constructor.
        return new b_2(a.get(), b.get(), c.get(), d.get(), e.get(), f.get(), g.get(), h.get(), i.get(), j.get(), k.get(), l.get(), m.get(), n.get(), o.get(), p.get(), q.get(), r.get(), s.get());
    }
}
