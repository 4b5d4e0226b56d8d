/*
 * Applies each local volume value to the player engine and emits Muted or Unmuted when the mute
 * flag changes, remembering the value on its VolumeController.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.connection.Volume;

import functions.BinaryFunction;
import reflect.AdaptedReference;
import results.NoResult;

public final class VolumeChangeHandler extends AdaptedReference implements BinaryFunction {
    public VolumeChangeHandler(Object obj) {
        super(2, obj, VolumeController.class, "processVolumeChange", "processVolumeChange(Lcom/bitmovin/player/core/state/player/Volume;)V", 4);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Volume volume = (Volume) value;
        VolumeController controller = (VolumeController) this.receiver;
        // Muting sets the engine volume to zero while the stored value is kept. The event fires
        // only when a previous value existed and was unmuted, so the first update never emits.
        if (volume.isMuted) {
            controller.exoPlayer.setVolume(0.0f);
            Volume previousVolume = controller.currentVolume;
            if (previousVolume != null && !previousVolume.isMuted) {
                controller.eventEmitter.emit(new PlayerEvent.Muted());
            }
        } else {
            // Divides by 100, so a value of 75 becomes 0.75 on the engine.
            controller.exoPlayer.setVolume(volume.value / 100.0f);
            Volume previousVolume = controller.currentVolume;
            if (previousVolume != null && previousVolume.isMuted) {
                controller.eventEmitter.emit(new PlayerEvent.Unmuted());
            }
        }
        controller.currentVolume = volume;
        return NoResult.INSTANCE;
    }
}
