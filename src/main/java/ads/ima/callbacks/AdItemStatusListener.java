/*
 * Watches ad item state changes on behalf of an AdScheduler. When an item reports ERROR, it
 * detaches the scheduler's itemListener from that item and drops the item from scheduledAds. Other
 * states are ignored.
 */
package ads.ima.callbacks;

import com.bitmovin.player.core.ads.AdItemHandler;
import com.bitmovin.player.core.ads.AdScheduler;
import com.bitmovin.player.core.ads.AdState;
import com.bitmovin.player.core.ads.AdStateListener;
import kotlin.jvm.internal.Intrinsics;

public final class AdItemStatusListener implements AdStateListener {

    public final AdScheduler scheduler;

    @Override
    public final void onStateChanged(AdItemHandler scheduledAdItem, AdState adItemStatus) {
        AdScheduler adScheduler = scheduler;
        // If the scheduler passed at construction was null, this throws before any state is looked
        // at.
        Intrinsics.checkNotNullParameter(adScheduler, "this$0");
        Intrinsics.checkNotNullParameter(scheduledAdItem, "scheduledAdItem");
        Intrinsics.checkNotNullParameter(adItemStatus, "adItemStatus");
        if (adItemStatus == AdState.ERROR) {
            // Both removals happen only on ERROR, so an item in any other state stays scheduled
            // and keeps the listener.
            scheduledAdItem.removeStateListener(adScheduler.itemListener);
            adScheduler.scheduledAds.remove(scheduledAdItem);
        }
    }

    public AdItemStatusListener(AdScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
