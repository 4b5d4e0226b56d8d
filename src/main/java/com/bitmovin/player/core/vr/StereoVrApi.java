/*
 * VrApi backed by an OrientationHandler and a VrRendererHolder. Direction, provider, tracking,
 * interval and threshold calls go straight to the handler, and the renderer setter writes the
 * holder's renderer property. The stereo flag lives in a StereoChangeObserver that emits
 * VrStereoChanged when it flips. That property is read and written through Kotlin delegate calls
 * keyed by the static properties array, which the static block fills before any instance exists.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.api.vr.VrRenderer;
import com.bitmovin.player.api.vr.orientation.OrientationProvider;
import com.bitmovin.player.api.vr.orientation.Vector3;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.orientation.OrientationHandler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class StereoVrApi implements VrApi {
    /**
     * One-entry KProperty array for isStereo; entry 0 is the property key passed to the stereo
     * delegate's getValue and setValue.
     */
    public static final KProperty<Object>[] properties;
    public final EventEmitter2 eventEmitter;
    public final OrientationHandler orientationHandler;
    public final VrRendererHolder vrRendererHolder;
    /**
     * Created last in the constructor with this; its afterChange reads eventEmitter only when a
     * write happens, after construction has completed.
     */
    public final StereoChangeObserver stereoProperty;

    static {
        KProperty[] kProperties = new KProperty[1];
        kProperties[0] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(StereoVrApi.class, "isStereo", "isStereo()Z", 0));
        properties = kProperties;
    }

    public StereoVrApi(EventEmitter2 eventEmitter2, OrientationHandler orientationHandler, VrRendererHolder vrRendererHolder) {
        Intrinsics.checkNotNullParameter(eventEmitter2, "eventEmitter");
        Intrinsics.checkNotNullParameter(orientationHandler, "orientationHandler");
        Intrinsics.checkNotNullParameter(vrRendererHolder, "vrRendererHolder");
        this.eventEmitter = eventEmitter2;
        this.orientationHandler = orientationHandler;
        this.vrRendererHolder = vrRendererHolder;
        this.stereoProperty = new StereoChangeObserver(this);
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public void m(VrRenderer vrRenderer) {
        // A null renderer is dropped and the holder keeps its current renderer, so the renderer
        // cannot be cleared through this method.
        if (vrRenderer != null) {
            // Writes through the holder's delegate, with the holder as owner and the holder's own
            // properties[0] as key.
            this.vrRendererHolder.rendererDelegate.setValue(this.vrRendererHolder, VrRendererHolder.properties[0], vrRenderer);
        }
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public ViewingDirection b() {
        return this.orientationHandler.getViewingDirection();
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public boolean d() {
        return this.orientationHandler.isOrientationTrackingEnabled();
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public void e(Vector3 vector3) {
        Intrinsics.checkNotNullParameter(vector3, "direction");
        this.orientationHandler.moveViewingDirection(vector3);
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public double f() {
        return this.orientationHandler.getViewingDirectionChangeEventInterval();
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public void g(double d) {
        // g and f work on the handler's change-event interval, and k and j work on its change
        // threshold.
        this.orientationHandler.setViewingDirectionChangeEventInterval(d);
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public void h(OrientationProvider orientationProvider) {
        this.orientationHandler.setOrientationProvider(orientationProvider);
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public void i(ViewingDirection viewingDirection) {
        this.orientationHandler.setViewingDirection(viewingDirection);
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public double j() {
        return this.orientationHandler.getViewingDirectionChangeThreshold();
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public void k(double d) {
        this.orientationHandler.setViewingDirectionChangeThreshold(d);
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public void l(boolean z) {
        // Writing the current value again emits nothing, since StereoChangeObserver compares the
        // old and new values.
        this.stereoProperty.setValue(this, properties[0], z);
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public boolean n() {
        // Reads false until l(true) is called, because the observer starts at Boolean.FALSE.
        return this.stereoProperty.getValue(this, properties[0]).booleanValue();
    }

    @Override // com.bitmovin.player.api.vr.VrApi
    public void o(boolean z) {
        if (z) {
            this.orientationHandler.enableOrientationTracking();
        } else {
            this.orientationHandler.disableOrientationTracking();
        }
    }
}
