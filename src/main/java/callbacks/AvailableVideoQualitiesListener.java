package callbacks;

import com.bitmovin.player.core.events.TypedEventListener;
import com.bitmovin.player.core.quality.CastVideoTrackSelection;
import com.bitmovin.player.event.PrivateCastEvent;

/**
 * Listener of PrivateCastEvent.GetAvailableVideoQualities on the cast messaging service, registered
 * by the cast video quality controller with itself. The receiver picks its video quality on its own
 * and the event carries no quality list, so the controller's list (cleared on reset) stays as it
 * is; the controller's playing quality follows the receiver's player state instead.
 */
public final class AvailableVideoQualitiesListener implements TypedEventListener<PrivateCastEvent.GetAvailableVideoQualities> {
    public final CastVideoTrackSelection controller;

    public AvailableVideoQualitiesListener(CastVideoTrackSelection controller) {
        this.controller = controller;
    }

    @Override
    public void onEvent(PrivateCastEvent.GetAvailableVideoQualities event) {
        // nothing to take over: the event has no qualities
    }
}
