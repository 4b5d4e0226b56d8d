/*
 * Kotlin function object that, given a VrApi, forwards the stored Vector3 to its e method;
 * RoutingVrApi.e builds one per call so the same vector reaches each VrApi it targets.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.api.vr.orientation.Vector3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DirectionSetter extends Lambda<Unit> implements Function1<VrApi, Unit> {
    public final Vector3 $direction;

    public DirectionSetter(Vector3 vector3) {
        super(1);
        this.$direction = vector3;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(VrApi vrApi) {
        applyTo(vrApi);
        return Unit.INSTANCE;
    }

    public final void applyTo(VrApi vrApi) {
        // Throws a Kotlin null-parameter exception if a null VrApi is passed.
        Intrinsics.checkNotNullParameter(vrApi, "it");
        vrApi.e(this.$direction);
    }
}
