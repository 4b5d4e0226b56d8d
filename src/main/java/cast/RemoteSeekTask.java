/*
 * Runnable that moves remote playback by positionSeconds relative to the position currently read
 * from the cast channel. It does nothing unless castContext yields a session whose c() is true and
 * that session has a channel.
 */
package cast;

import com.bitmovin.player.core.mime.MediaUtils;

import cast.client.o_2;

import sb.r_2;

public final class RemoteSeekTask implements Runnable {

    public final com.bitmovin.player.core.cast.CastPlayerController player;
    public final double positionSeconds;

    public RemoteSeekTask(com.bitmovin.player.core.cast.CastPlayerController player, double positionSeconds) {
        this.player = player;
        this.positionSeconds = positionSeconds;
    }

    @Override
    public final void run() {
        gb.e_2 session = player.castContext.d().c();
        if (session != null && session.c()) {
            hb.h_2 channel = session.n();
            if (channel != null) {
                long currentPosition;
                // The current position is read while holding the lock on channel.a.
                synchronized (channel.a) {
                    r_2.e("Must be called from the main thread.");
                    currentPosition = channel.c.p();
                }
                // Target is the current remote position moved by the given amount.
                long targetPosition = MediaUtils.secondsToMillis(positionSeconds) + currentPosition;
                // The target is secondsToMillis(positionSeconds) plus the current position. A
                // positionSeconds of 0 therefore keeps the position and also sets builder.c to
                // true.
                o_2.a_2 builder = new o_2.a_2();
                builder.a = targetPosition;
                builder.c = positionSeconds == 0.0D;
                channel.y(builder.a());
            }
        }
    }

}
