/*
 * Function object that hands the stored VrRenderer to a VrApi through m; RoutingVrApi.m sends it
 * to every available VrApi. On StereoVrApi a null renderer is ignored, leaving the held renderer
 * in place.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.api.vr.VrRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RendererSetter extends Lambda<Unit> implements Function1<VrApi, Unit> {
    public final VrRenderer $renderer;

    public RendererSetter(VrRenderer vrRenderer) {
        super(1);
        this.$renderer = vrRenderer;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(VrApi vrApi) {
        applyTo(vrApi);
        return Unit.INSTANCE;
    }

    public final void applyTo(VrApi vrApi) {
        Intrinsics.checkNotNullParameter(vrApi, "it");
        vrApi.m(this.$renderer);
    }
}
