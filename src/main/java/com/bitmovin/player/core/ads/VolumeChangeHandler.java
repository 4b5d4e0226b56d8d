/*
 * Function reference bound to an AdVolumeSynchronizer and run for each local volume value it
 * collects; the second argument is unused.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.core.connection.Volume;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;

public final class VolumeChangeHandler extends AdaptedFunctionReference implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Volume volume = (Volume) obj;
        AdVolumeSynchronizer adVolumeSynchronizer = (AdVolumeSynchronizer) this.receiver;
        boolean z = volume.isMuted;
        AdvertisingService advertisingService = adVolumeSynchronizer.advertisingService;
        // Both branches set the level first, so the ad player holds the current value even while
        // muted and already has it when unmuted; only the mute call differs.
        if (z) {
            advertisingService.setVolume(volume.value);
            advertisingService.mute();
        } else {
            advertisingService.setVolume(volume.value);
            advertisingService.unmute();
        }
        return Unit.INSTANCE;
    }

    public VolumeChangeHandler(Object obj) {
        super(2, obj, AdVolumeSynchronizer.class, "processVolumeChange", "processVolumeChange(Lcom/bitmovin/player/core/state/player/Volume;)V", 4);
    }
}
