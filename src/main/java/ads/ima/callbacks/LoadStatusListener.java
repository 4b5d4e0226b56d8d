package ads.ima.callbacks;

import com.bitmovin.player.core.ads.d1_2;
import com.bitmovin.player.core.ads.e1_2;

public final class LoadStatusListener implements com.bitmovin.player.core.b.e_2 {

    public final d1_2 owner;

    @Override
    public final void a(e1_2 scheduledAdItem, com.bitmovin.player.core.b.c_2 adItemStatus) {
        d1_2 player = owner;
        z.c_2.g(player, "this$0");
        z.c_2.g(scheduledAdItem, "scheduledAdItem");
        z.c_2.g(adItemStatus, "<anonymous parameter 1>");
        // The status argument is ignored; the item's own current status e decides what happens.
        com.bitmovin.player.core.b.c_2 state = scheduledAdItem.e;
        if (state == com.bitmovin.player.core.b.c_2.LOADED) {
            com.bitmovin.player.core.h.p_2.d(player.c, player.g, false);
            com.bitmovin.player.core.a.e_2 playerWrapper = player.a_5;
            // Starting the ad is deferred through the owner's b.post instead of running inside
            // this callback.
            player.b.post(new AdStartRunnable(playerWrapper, player, scheduledAdItem));
            return;
        }
        z.c_2.f(state, "status");
        // For statuses accepted by d_2.a, b() and g() run, then p_2.c only when d() is false. Any
        // other status is ignored.
        if (com.bitmovin.player.core.b.d_2.a(state)) {
            player.b();
            player.g();
            if (!player.d()) {
                com.bitmovin.player.core.h.p_2.c(player.c, player.g);
            }
        }
    }

    public LoadStatusListener(d1_2 owner) {
        this.owner = owner;
    }
}
