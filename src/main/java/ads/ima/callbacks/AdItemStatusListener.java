package ads.ima.callbacks;

import com.bitmovin.player.core.ads.a0_2;
import com.bitmovin.player.core.ads.e1_2;

public final class AdItemStatusListener implements com.bitmovin.player.core.b.e_2 {

    public final a0_2 scheduler;

    @Override
    public final void a(e1_2 scheduledAdItem, com.bitmovin.player.core.b.c_2 adItemStatus) {
        a0_2 adScheduler = scheduler;
        z.c_2.g(adScheduler, "this$0");
        z.c_2.g(scheduledAdItem, "scheduledAdItem");
        z.c_2.g(adItemStatus, "adItemStatus");
        // Only ERROR is acted on: the item gets the scheduler's n and is removed from i. Other
        // statuses are ignored.
        if (adItemStatus == com.bitmovin.player.core.b.c_2.ERROR) {
            scheduledAdItem.g(adScheduler.n);
            adScheduler.i.remove(scheduledAdItem);
        }
    }

    public AdItemStatusListener(a0_2 scheduler) {
        this.scheduler = scheduler;
    }
}
