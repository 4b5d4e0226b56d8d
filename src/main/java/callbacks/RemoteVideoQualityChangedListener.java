package callbacks;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.core.events.TypedEventListener;
import com.bitmovin.player.core.quality.CastVideoTrackSelection;
import com.bitmovin.player.event.PrivateCastEvent;

import java.util.Objects;

/**
 * Listener of PrivateCastEvent.RemoteVideoQualityChanged on the cast messaging service, registered
 * by the cast video quality controller with itself: the receiver's video quality (from its last
 * player state) becomes the controller's selected quality, and a change is emitted as
 * PlayerEvent.VideoPlaybackQualityChanged(old, new) on the player's emitter.
 */
public final class RemoteVideoQualityChangedListener implements TypedEventListener<PrivateCastEvent.RemoteVideoQualityChanged> {
    public final CastVideoTrackSelection controller;

    public RemoteVideoQualityChangedListener(CastVideoTrackSelection controller) {
        this.controller = controller;
    }

    @Override
    public void onEvent(PrivateCastEvent.RemoteVideoQualityChanged event) {
        VideoQuality newQuality = controller.getSelectedQuality();
        VideoQuality oldQuality = controller.selectedQuality;
        if (newQuality == null || Objects.equals(oldQuality, newQuality)) {
            return;
        }
        controller.selectedQuality = newQuality;
        controller.eventEmitter.emit(new PlayerEvent.VideoPlaybackQualityChanged(oldQuality, newQuality));
    }
}
