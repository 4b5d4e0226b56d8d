/*
 * Runnable that widens volume from float to double, wraps it in an a0_2 request for the session's
 * channel and hands that request to hb.h_2.M. When channel.L() is false it calls hb.h_2.D()
 * instead and builds no a0_2. Nothing happens without a session whose c() is true and a channel.
 */
package cast;

import app.maps.adapter.a0_2;

import sb.r_2;

public final class VolumeTask implements Runnable {
    public final com.bitmovin.player.core.cast.CastPlayerController player;
    public final float volume;

    public VolumeTask(com.bitmovin.player.core.cast.CastPlayerController player, float volume) {
        this.player = player;
        this.volume = volume;
    }

    @Override
    public final void run() {
        gb.e_2 session = player.castContext.d().c();
        if (session != null) {
            if (session.c()) {
                hb.h_2 channel = session.n();
                if (channel != null) {
                    double streamVolume = this.volume;
                    r_2.e("Must be called from the main thread.");
                    if (!channel.L()) {
                        hb.h_2.D();
                    } else {
                        hb.h_2.M(new a0_2(channel, streamVolume));
                    }
                }
            }
        }
    }


}
