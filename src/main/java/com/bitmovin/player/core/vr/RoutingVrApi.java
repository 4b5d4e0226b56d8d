/*
 * VrApi that splits calls between a local player's VrApi and an optional cast adapter's VrApi.
 * Reads go through resolveApi, which picks the remote API only while an adapter exists and
 * remoteControl.v() returns true. Each write wraps its argument in a new function object and
 * routes it through one of two helpers: e, i and l use dispatchWithRemoteCheck and reach the
 * remote API only while remote control is active, while g, h, k, m and o use dispatchToAll and
 * reach it whenever it is non-null. In both helpers the local API is called last and
 * unconditionally.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.api.vr.VrRenderer;
import com.bitmovin.player.api.vr.orientation.OrientationProvider;
import com.bitmovin.player.api.vr.orientation.Vector3;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;
import com.bitmovin.player.core.cast.CastStateSource;
import com.bitmovin.player.core.playback.CastPlayerAdapter;
import com.bitmovin.player.core.playback.PlayerFacade;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RoutingVrApi implements VrApi {
    /**
     * Required; its vrApi is the fallback for reads and the final target of every write.
     */
    public final PlayerFacade localPlayer;
    /**
     * Optional; when null, every call goes to the local API alone.
     */
    public final CastPlayerAdapter remotePlayer;
    /**
     * Optional; when null, remote control counts as inactive, so reads stay local and only
     * dispatchToAll writes can reach the remote API.
     */
    public final CastStateSource remoteControl;

    public RoutingVrApi(PlayerFacade playerFacade, CastPlayerAdapter castPlayerAdapter, CastStateSource castStateSource) {
        Intrinsics.checkNotNullParameter(playerFacade, "localPlayer");
        this.localPlayer = playerFacade;
        this.remotePlayer = castPlayerAdapter;
        this.remoteControl = castStateSource;
    }

    /**
     * Example: with an adapter present and v() false this returns localPlayer.vrApi; once v()
     * returns true it returns the adapter's vrApi instead.
     */
    public final VrApi resolveApi() {
        VrApi vrApi = this.localPlayer.vrApi;
        CastPlayerAdapter castPlayerAdapter = this.remotePlayer;
        if (castPlayerAdapter != null) {
            CastStateSource castStateSource = this.remoteControl;
            boolean z = false;
            if (castStateSource != null) {
                if (castStateSource.v()) {
                    z = true;
                }
            }
            if (z) {
                vrApi = castPlayerAdapter.vrApi;
            }
        }
        return vrApi;
    }

    // The remote API is only used while remote control is active; the local API always receives the call.
    public final void dispatchWithRemoteCheck(Function1<? super VrApi, Unit> function1) {
        CastPlayerAdapter castPlayerAdapter = this.remotePlayer;
        if (castPlayerAdapter != null) {
            // A null remote vrApi skips the remote call even while remote control is active.
            VrApi vrApi = castPlayerAdapter.vrApi;
            if (vrApi != null) {
                CastStateSource castStateSource = this.remoteControl;
                boolean z = false;
                if (castStateSource != null) {
                    if (castStateSource.v()) {
                        z = true;
                    }
                }
                if (z) {
                    function1.invoke(vrApi);
                }
            }
        }
        // Runs after any remote call, so an exception thrown by the remote API stops the local
        // update.
        function1.invoke(this.localPlayer.vrApi);
    }

    /**
     * Example: g(2.0), with an adapter whose vrApi is set but with v() false, still reaches both
     * APIs, remote first.
     */
    public final void dispatchToAll(Function1<? super VrApi, Unit> function1) {
        CastPlayerAdapter castPlayerAdapter = this.remotePlayer;
        if (castPlayerAdapter != null) {
            VrApi vrApi = castPlayerAdapter.vrApi;
            if (vrApi != null) {
                function1.invoke(vrApi);
            }
        }
        function1.invoke(this.localPlayer.vrApi);
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public ViewingDirection b() {
        return resolveApi().b();
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public boolean d() {
        return resolveApi().d();
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public void e(Vector3 vector3) {
        Intrinsics.checkNotNullParameter(vector3, "direction");
        // A new setter is built for each call; both targets receive the same Vector3 reference.
        dispatchWithRemoteCheck(new DirectionSetter(vector3));
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public double f() {
        return resolveApi().f();
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public void g(double d) {
        dispatchToAll(new YawSetter(d));
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public void h(OrientationProvider orientationProvider) {
        dispatchToAll(new OrientationProviderSetter(orientationProvider));
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public void i(ViewingDirection viewingDirection) {
        dispatchWithRemoteCheck(new ViewingDirectionSetter(viewingDirection));
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public double j() {
        return resolveApi().j();
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public void k(double d) {
        dispatchToAll(new PitchSetter(d));
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public void l(boolean z) {
        dispatchWithRemoteCheck(new StereoToggle(z));
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public void m(VrRenderer vrRenderer) {
        dispatchToAll(new RendererSetter(vrRenderer));
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public boolean n() {
        return resolveApi().n();
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public void o(boolean z) {
        dispatchToAll(new OrientationTrackingToggle(z));
    }
}
