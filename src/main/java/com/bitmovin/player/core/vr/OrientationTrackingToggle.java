/*
 * Function object that applies the stored flag through VrApi.o; on StereoVrApi, true enables
 * orientation tracking and false disables it. RoutingVrApi.o sends it to every available VrApi
 * through dispatchToAll.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.vr.VrApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrientationTrackingToggle extends Lambda<Unit> implements Function1<VrApi, Unit> {
    public final boolean $enabled;

    public OrientationTrackingToggle(boolean z) {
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
        vrApi.o(this.$enabled);
    }
}
