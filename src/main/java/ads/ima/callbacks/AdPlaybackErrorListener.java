package ads.ima.callbacks;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.a_2;
import com.bitmovin.player.core.ads.c1_2;
import com.bitmovin.player.core.ads.e1_2;

/**
 * Forwards a player error for one scheduled item to the owner's a listener, together with the
 * item's p.
 */
public final class AdPlaybackErrorListener implements EventListener {

    public final c1_2 owner;

    public final e1_2 scheduledItem;

    @Override
    public final void onEvent(Event event) {
        c1_2 source = owner;
        e1_2 scheduledItem = this.scheduledItem;
        // The cast assumes this listener is registered only for PlayerEvent.Error. Any other event
        // throws ClassCastException.
        PlayerEvent.Error error = (PlayerEvent.Error) event;
        z.c_2.g(source, "this$0");
        z.c_2.g(scheduledItem, "$scheduledAdItem");
        a_2 stateListener = source.a;
        // With no listener set, the error is dropped without notice.
        if (stateListener != null) {
            stateListener.a(scheduledItem, error.b_4.J, error.c, scheduledItem.p);
        }
    }

    public AdPlaybackErrorListener(c1_2 owner, e1_2 scheduledItem) {
        this.owner = owner;
        this.scheduledItem = scheduledItem;
    }
}
