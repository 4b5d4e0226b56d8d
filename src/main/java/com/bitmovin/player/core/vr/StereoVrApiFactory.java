/*
 * Dagger factory that builds a new StereoVrApi on every get() call from three providers, resolving
 * each one at call time.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.orientation.OrientationHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StereoVrApiFactory implements Factory {
    public final Provider<OrientationHandler> orientationHandlerProvider;
    public final Provider<EventEmitter2> eventEmitterProvider;
    public final Provider<VrRendererHolder> vrRendererHolderProvider;

    /**
     * Parameter order (emitter, orientation handler, renderer holder) matches the StereoVrApi
     * constructor, while the fields are declared in another order.
     */
    public StereoVrApiFactory(Provider<EventEmitter2> provider, Provider<OrientationHandler> provider2, Provider<VrRendererHolder> provider3) {
        this.eventEmitterProvider = provider;
        this.orientationHandlerProvider = provider2;
        this.vrRendererHolderProvider = provider3;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new StereoVrApi(this.eventEmitterProvider.get(), this.orientationHandlerProvider.get(), this.vrRendererHolderProvider.get());
    }
}
