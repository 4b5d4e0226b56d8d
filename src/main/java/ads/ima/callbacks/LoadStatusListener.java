package ads.ima.callbacks;

import com.bitmovin.player.core.actions.PlaybackStateKt;
import com.bitmovin.player.core.ads.AdItemHandler;
import com.bitmovin.player.core.ads.AdState;
import com.bitmovin.player.core.ads.AdStateKt;
import com.bitmovin.player.core.ads.AdStateListener;
import com.bitmovin.player.core.ads.ProgressiveAdPlayer;
import com.bitmovin.player.core.factory.PlayerWrapper;
import kotlin.jvm.internal.Intrinsics;


public final class LoadStatusListener implements AdStateListener {

    public final ProgressiveAdPlayer owner;

    @Override
    public final void onStateChanged(AdItemHandler scheduledAdItem, AdState adItemStatus) {
        ProgressiveAdPlayer player = owner;
        Intrinsics.checkNotNullParameter(player, "this$0");
        Intrinsics.checkNotNullParameter(scheduledAdItem, "scheduledAdItem");
        Intrinsics.checkNotNullParameter(adItemStatus, "<anonymous parameter 1>");
        // The status argument is ignored; the item's own current state decides what happens.
        AdState state = scheduledAdItem.state;
        if (state == AdState.LOADED) {
            PlaybackStateKt.pause(player.stateHolder, player.eventBus, false);
            PlayerWrapper playerWrapper = player.player;
            // Starting the ad is deferred through the owner's handler instead of running inside
            // this callback.
            player.handler.post(new AdStartRunnable(playerWrapper, player, scheduledAdItem));
            return;
        }
        Intrinsics.checkNotNullExpressionValue(state, "status");
        // For statuses accepted by d_2.a, b() and g() run, then p_2.c only when d() is false. Any
        // other status is ignored.
        if (AdStateKt.isTerminal(state)) {
            player.releaseCurrentAd();
            player.playNextAd();
            // A next ad that is already loaded keeps the content paused while its start is posted.
            if (!player.isPlaying() && (player.currentAd == null || player.currentAd.state != AdState.LOADED)) {
                PlaybackStateKt.play(player.stateHolder, player.eventBus);
            }
        }
    }

    public LoadStatusListener(ProgressiveAdPlayer owner) {
        this.owner = owner;
    }
}
