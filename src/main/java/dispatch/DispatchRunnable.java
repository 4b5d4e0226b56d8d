package dispatch;

import com.bitmovin.player.api.deficiency.ErrorEvent;
import com.bitmovin.player.core.factory.PlayerImpl;

/**
 * The task the player's error forwarders post to the main handler: kind 1 hands the error event to
 * the player's onError.
 */
public final class DispatchRunnable implements Runnable {
    public final PlayerImpl player;
    public final ErrorEvent event;
    public final int kind;

    public DispatchRunnable(PlayerImpl player, ErrorEvent event, int kind) {
        this.player = player;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            player.onError(event);
        }
    }
}
