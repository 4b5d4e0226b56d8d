/*
 * Kotlin observable property that backs StereoVrApi's stereo flag and starts at false. After each
 * write it emits VrStereoChanged with the new value through the owning API's emitter, but only
 * when the value actually changed; writing true twice emits once.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.event.PlayerEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class StereoChangeObserver extends ObservableProperty<Boolean> {
    public final StereoVrApi stereoVrApi;

    public StereoChangeObserver(StereoVrApi stereoVrApi) {
        super(Boolean.FALSE);
        this.stereoVrApi = stereoVrApi;
    }

    @Override // kotlin.properties.ObservableProperty
    public void afterChange(KProperty<?> kProperty, Boolean bool, Boolean bool2) {
        Intrinsics.checkNotNullParameter(kProperty, "property");
        boolean booleanValue = bool2.booleanValue();
        if (bool.booleanValue() != booleanValue) {
            this.stereoVrApi.eventEmitter.emit(new PlayerEvent.VrStereoChanged(booleanValue));
        }
    }
}
