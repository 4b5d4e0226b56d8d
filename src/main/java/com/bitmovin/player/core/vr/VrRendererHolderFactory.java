/*
 * Provider that builds a new VrRendererHolder on every get call, starting it with the renderer the
 * injected provider returns then and with no change listener.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.vr.VrRenderer;

import javax.inject.Provider;

public final class VrRendererHolderFactory implements nk.b_2 {
    public final Provider<VrRenderer> rendererProvider;

    public VrRendererHolderFactory(Provider<VrRenderer> rendererProvider) {
        this.rendererProvider = rendererProvider;
    }

    @Override
    public final Object get() {
        VrRendererHolder vrRendererHolder = new VrRendererHolder(this.rendererProvider.get());
        return vrRendererHolder;
    }
}
