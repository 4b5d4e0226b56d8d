/*
 * Passes a player error event for one scheduled ad item to the owning ProgressiveAdSource's
 * stateListener as onAdLoadError. The call carries the item, two values read from the error, and
 * the item's manifestAdBreak.
 */
package ads.ima.callbacks;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.AdLoadListener;
import com.bitmovin.player.core.ads.ProgressiveAdSource;
import com.bitmovin.player.core.ads.AdItemHandler;
import kotlin.jvm.internal.Intrinsics;

public final class AdPlaybackErrorListener implements EventListener {

    public final ProgressiveAdSource owner;

    public final AdItemHandler scheduledItem;

    @Override
    public final void onEvent(Event event) {
        ProgressiveAdSource source = owner;
        AdItemHandler scheduledItem = this.scheduledItem;
        // The cast assumes only PlayerEvent.Error events reach this listener; any other event type
        // throws ClassCastException here.
        PlayerEvent.Error error = (PlayerEvent.Error) event;
        Intrinsics.checkNotNullParameter(source, "this$0");
        Intrinsics.checkNotNullParameter(scheduledItem, "$scheduledAdItem");
        AdLoadListener stateListener = source.stateListener;
        // When no stateListener is set, the error is dropped without a report.
        if (stateListener != null) {
            stateListener.onAdLoadError(scheduledItem, error.b_4.J, error.c, scheduledItem.manifestAdBreak);
        }
    }

    public AdPlaybackErrorListener(ProgressiveAdSource owner, AdItemHandler scheduledItem) {
        this.owner = owner;
        this.scheduledItem = scheduledItem;
    }
}
