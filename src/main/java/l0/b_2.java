package l0;

import com.bitmovin.player.core.cast.CastSessionRegistry;
import com.bitmovin.player.core.playback.CastAwarePlaybackController;

/**
 * Merged lambda of CastAwarePlaybackController, posted to the main thread; the int picks the body.
 * 1: pause playback on the receiver through the current session's remote media client (nothing
 * happens without a session or client).
 */
public final class b_2 implements Runnable {
    public final CastAwarePlaybackController controller;
    public final int which;

    public b_2(CastAwarePlaybackController controller, int which) {
        this.controller = controller;
        this.which = which;
    }

    @Override
    public void run() {
        if (this.which != 1) {
            throw new IllegalArgumentException("No body " + this.which + " in this lambda");
        }
        gb.e_2 session = CastSessionRegistry.getCurrentSession(this.controller.castContext);
        hb.h_2 client = session != null ? session.n() : null;
        if (client != null) {
            client.r();
        }
    }
}
