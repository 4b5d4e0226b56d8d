/*
 * Function object that passes the stored flag to VrApi.l, which on StereoVrApi writes the stereo
 * property. RoutingVrApi.l sends it through dispatchWithRemoteCheck, so the remote API sees it
 * only during active remote control.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.vr.VrApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StereoToggle extends Lambda<Unit> implements Function1<VrApi, Unit> {
    public final boolean $enabled;

    public StereoToggle(boolean z) {
        super(1);
        this.$enabled = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(VrApi vrApi) {
        applyTo(vrApi);
        return Unit.INSTANCE;
    }

    public final void applyTo(VrApi vrApi) {
        Intrinsics.checkNotNullParameter(vrApi, "it");
        vrApi.l(this.$enabled);
    }
}
