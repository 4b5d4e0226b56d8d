/*
 * Function object that passes the stored double to VrApi.g, which on StereoVrApi sets the
 * orientation handler's viewing-direction change event interval; RoutingVrApi.g applies it to
 * every available VrApi.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.vr.VrApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class YawSetter extends Lambda<Unit> implements Function1<VrApi, Unit> {
    public final double $yawInDegrees;

    public YawSetter(double d) {
        super(1);
        this.$yawInDegrees = d;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(VrApi vrApi) {
        applyTo(vrApi);
        return Unit.INSTANCE;
    }

    public final void applyTo(VrApi vrApi) {
        Intrinsics.checkNotNullParameter(vrApi, "it");
        vrApi.g(this.$yawInDegrees);
    }
}
