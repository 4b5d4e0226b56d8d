package u2;

import com.bitmovin.player.core.playback.CastAwarePlaybackController;
import com.bitmovin.player.core.playback.PlayerSource;

/**
 * Lambda of CastAwarePlaybackController.seek, posted to the main thread: seeks the receiver to
 * time (seconds) within the current source.
 */
public final class f_2 implements Runnable {
    public final CastAwarePlaybackController controller;
    public final double time;

    public f_2(CastAwarePlaybackController controller, double time) {
        this.controller = controller;
        this.time = time;
    }

    @Override
    public void run() {
        PlayerSource source = this.controller.sourceRepository.getCurrent();
        this.controller.castMessagingService.seek(source, this.time);
    }
}
