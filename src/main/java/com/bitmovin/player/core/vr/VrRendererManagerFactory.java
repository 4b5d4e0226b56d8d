/*
 * Dagger factory that constructs a new VrRendererManager on every get() call, so each call also
 * registers a fresh PlaylistTransition listener and renderer-change listener through the manager's
 * constructor; create only forwards to the constructor.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.orientation.OrientationHandler;
import com.bitmovin.player.core.playback.SourceRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VrRendererManagerFactory implements Factory {
    public final Provider<VrApi> vrApiProvider;
    public final Provider<OrientationHandler> orientationHandlerProvider;
    public final Provider<EventEmitter2> eventEmitterProvider;
    public final Provider<SourceRepository> sourceProvider;
    public final Provider<VrRendererHolder> vrRendererHolderProvider;

    /**
     * Parameters follow the VrRendererManager constructor order: emitter, source repository,
     * orientation handler, VrApi, renderer holder.
     */
    public VrRendererManagerFactory(Provider<EventEmitter2> provider, Provider<SourceRepository> provider2, Provider<OrientationHandler> provider3, Provider<VrApi> provider4, Provider<VrRendererHolder> provider5) {
        this.eventEmitterProvider = provider;
        this.sourceProvider = provider2;
        this.orientationHandlerProvider = provider3;
        this.vrApiProvider = provider4;
        this.vrRendererHolderProvider = provider5;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each provider is resolved here, at call time, and the current source is read while the
        // manager is being constructed.
        return new VrRendererManager(this.eventEmitterProvider.get(), this.sourceProvider.get(), this.orientationHandlerProvider.get(), this.vrApiProvider.get(), this.vrRendererHolderProvider.get());
    }

    public static VrRendererManagerFactory create(Provider<EventEmitter2> provider, Provider<SourceRepository> provider2, Provider<OrientationHandler> provider3, Provider<VrApi> provider4, Provider<VrRendererHolder> provider5) {
        return new VrRendererManagerFactory(provider, provider2, provider3, provider4, provider5);
    }
}
