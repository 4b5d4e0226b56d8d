package cast;

import com.bitmovin.player.core.mime.h0_2;

import cast.client.o_2;

import sb.r_2;

/**
 * Seeks the remote player by positionSeconds relative to its current remote position. It does
 * nothing unless a session exists, session.c() holds and a channel is available.
 */
public final class RemoteSeekTask implements Runnable {

    public final com.bitmovin.player.core.d.e_2 player;
    public final double positionSeconds;

    public RemoteSeekTask(com.bitmovin.player.core.d.e_2 player, double positionSeconds) {
        this.player = player;
        this.positionSeconds = positionSeconds;
    }

    @Override
    public final void run() {
        gb.e_2 session = player.J.d().c();
        if (session != null && session.c()) {
            hb.h_2 channel = session.n();
            if (channel != null) {
                long currentPosition;
                // Holds the monitor of channel.a while reading the current position.
                synchronized (channel.a) {
                    r_2.e("Must be called from the main thread.");
                    currentPosition = channel.c.p();
                }
                // Target is the current remote position moved by the given amount.
                long targetPosition = h0_2.a(positionSeconds) + currentPosition;
                o_2.a_2 builder = new o_2.a_2();
                builder.a = targetPosition;
                // Set only when the offset is zero, meaning the target is the current position
                // itself.
                builder.c = positionSeconds == 0.0D;
                channel.y(builder.a());
            }
        }
    }

}
