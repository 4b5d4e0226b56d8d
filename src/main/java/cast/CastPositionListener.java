package cast;

import com.bitmovin.player.core.mime.g0_2;
import com.bitmovin.player.event.PrivateCastEvent;

public final class CastPositionListener implements hb.h_2.d_2 {
    public final com.bitmovin.player.core.d.h_2 player;

    public CastPositionListener(com.bitmovin.player.core.d.h_2 player) {
        this.player = player;
    }

    @Override
    public final void a(long newPositionMs) {
        // newPositionMs is in milliseconds and is converted by g0_2.b before use. Nothing is sent
        // while player.O is set, when player.J is null, or when no channel is found.
        com.bitmovin.player.core.d.h_2 player = this.player;
        gb.b_2 castContext = player.J;
        // No update while the O flag is set.
        if (player.O) {
            castContext = null;
        }
        if (castContext != null) {
            hb.h_2 channel = com.bitmovin.player.core.d.k_2.c(castContext);
            if (channel != null) {
                com.bitmovin.player.core.d.h_2.g(
                        player,
                        channel,
                        g0_2.b(newPositionMs),
                        null,
                        null,
                        12
                );
                // Sent only after the channel update has run, and only when a channel exists.
                player.L.m(new PrivateCastEvent.PlayerState(player.P));
            }
        }
    }


}
