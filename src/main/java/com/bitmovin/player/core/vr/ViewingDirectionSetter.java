/*
 * Function object that passes the stored ViewingDirection to VrApi.i, which on StereoVrApi sets
 * the orientation handler's viewing direction. RoutingVrApi.i applies it through
 * dispatchWithRemoteCheck, so the remote API gets it only during active remote control.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewingDirectionSetter extends Lambda<Unit> implements Function1<VrApi, Unit> {
    public final ViewingDirection $direction;

    public ViewingDirectionSetter(ViewingDirection viewingDirection) {
        super(1);
        this.$direction = viewingDirection;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(VrApi vrApi) {
        applyTo(vrApi);
        return Unit.INSTANCE;
    }

    public final void applyTo(VrApi vrApi) {
        Intrinsics.checkNotNullParameter(vrApi, "it");
        vrApi.i(this.$direction);
    }
}
