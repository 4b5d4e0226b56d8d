package cast;

import com.bitmovin.player.core.cast.RemotePlayerStateTracker;
import com.bitmovin.player.core.mime.TimeUnitsKt;

public final class CastPositionListener implements hb.h_2.d_2 {
    public final RemotePlayerStateTracker player;

    public CastPositionListener(RemotePlayerStateTracker player) {
        this.player = player;
    }

    @Override
    public final void a(long newPositionMs) {
        // newPositionMs is in milliseconds and is converted to seconds before use. Nothing is sent
        // once the tracker is released, when it has no cast context, or when no channel is found.
        RemotePlayerStateTracker player = this.player;
        gb.b_2 castContext = player.castContext;
        // No update once released.
        if (player.released) {
            castContext = null;
        }
        if (castContext != null) {
            hb.h_2 channel = RemotePlayerStateTracker.getRemoteMediaClient(castContext);
            if (channel != null) {
                RemotePlayerStateTracker.updatePlayerState(
                        player,
                        channel,
                        TimeUnitsKt.millisToSeconds(newPositionMs)
                );
                // Sent only after the channel update has run, and only when a channel exists.
                player.cafStateConverter.onReceiverState(player.playerState);
            }
        }
    }


}
