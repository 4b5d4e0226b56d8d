/*
 * Kotlin bound reference to VrRendererManager.updateVrRenderer, installed as the renderer holder's
 * change listener. It receives the previous and new renderers as two untyped arguments and casts
 * both to VrRenderer.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.api.vr.VrRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class VrRendererUpdater extends FunctionReferenceImpl implements il.p_2 {
    public VrRendererUpdater(VrRendererManager vrRendererManager) {
        super(2, vrRendererManager, VrRendererManager.class, "updateVrRenderer", "updateVrRenderer(Lcom/bitmovin/player/api/vr/VrRenderer;Lcom/bitmovin/player/api/vr/VrRenderer;)V", 0);
    }

    @Override // il.p_2
    public Object invoke(Object vrRenderer, Object vrRenderer2) {
        updateVrRenderer((VrRenderer) vrRenderer, (VrRenderer) vrRenderer2);
        return Unit.INSTANCE;
    }

    // Detaches the previous renderer and hands source config and callback to the new one.
    public final void updateVrRenderer(VrRenderer vrRenderer, VrRenderer vrRenderer2) {
        VrRendererManager vrRendererManager = (VrRendererManager) this.receiver;
        if (vrRenderer != null) {
            // Either argument may be null: a null old renderer skips the detach steps, a null new
            // one skips the attach steps, and two nulls do nothing.
            vrRenderer.b(null);
        }
        if (vrRenderer != null) {
            vrRenderer.a(vrRendererManager.rendererCallback);
        }
        if (vrRenderer2 != null) {
            Source source = vrRendererManager.sourceProvider.getCurrentOrNull();
            // With no current source, null is passed to b.
            vrRenderer2.b(source != null ? source.t() : null);
        }
        if (vrRenderer2 != null) {
            vrRenderer2.c(vrRendererManager.rendererCallback);
        }
    }
}
