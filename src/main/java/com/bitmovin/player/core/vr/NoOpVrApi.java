/*
 * VrApi whose setters all discard their input and whose getters return fixed defaults: false for
 * both boolean queries, 0.0 for both doubles and null for the ViewingDirection. It keeps no state,
 * so reading after writing still yields these defaults.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.api.vr.VrRenderer;
import com.bitmovin.player.api.vr.orientation.OrientationProvider;
import com.bitmovin.player.api.vr.orientation.Vector3;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpVrApi implements VrApi {
    @Override // com.bitmovin.player.api.vr.VrApi
    public void m(VrRenderer vrRenderer) {
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public void l(boolean z) {
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public void k(double d) {
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public void i(ViewingDirection viewingDirection) {
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public void h(OrientationProvider orientationProvider) {
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public void o(boolean z) {
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public void g(double d) {
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public boolean n() {
        return false;
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public ViewingDirection b() {
        // Callers reading b() from this object get null rather than a ViewingDirection.
        return null;
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public boolean d() {
        return false;
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public double f() {
        return 0.0d;
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public double j() {
        return 0.0d;
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public void e(Vector3 vector3) {
        // The one check in this class: a null direction still throws, as it does in RoutingVrApi.e
        // and StereoVrApi.e.
        Intrinsics.checkNotNullParameter(vector3, "direction");
    }
}
