/*
 * Function object that sets the stored OrientationProvider on whichever VrApi it is applied to,
 * through h. RoutingVrApi.h passes it to dispatchToAll, so the remote and local APIs both receive
 * the same provider.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.api.vr.orientation.OrientationProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrientationProviderSetter extends Lambda<Unit> implements Function1<VrApi, Unit> {
    /**
     * May be null; the constructor does not check it, and it is passed to h as is.
     */
    public final OrientationProvider $provider;

    public OrientationProviderSetter(OrientationProvider orientationProvider) {
        super(1);
        this.$provider = orientationProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(VrApi vrApi) {
        applyTo(vrApi);
        return Unit.INSTANCE;
    }

    public final void applyTo(VrApi vrApi) {
        Intrinsics.checkNotNullParameter(vrApi, "it");
        vrApi.h(this.$provider);
    }
}
