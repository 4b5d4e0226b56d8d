package com.bitmovin.player.core.sync;

import com.bitmovin.player.core.cast.CastStateSource;
import com.bitmovin.player.core.playback.PlayerFacade;

/**
 * Keeps the local player out of the way of a cast session when a playlist is loaded: while a
 * session is up (or being set up), playback runs on the receiver, so the local engine is told not
 * to play. Without cast support (no cast state) it does nothing. Its work is done when it is
 * built; the playlist playback does not keep the instance.
 */
public final class CastPlayerSync {
    public CastPlayerSync(PlayerFacade localPlayer, CastStateSource castController) {
        if (castController != null && (castController.isCasting() || castController.isConnecting())) {
            localPlayer.playbackController.pause();
        }
    }
}
