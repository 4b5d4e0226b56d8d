package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.playback.PlayerSource;

/**
 * The cast source handler: holds the source handed over for the receiver (setSource) until it is
 * disposed; after dispose it holds none and takes none.
 */
public final class CastSourceHolder implements CastSourceHandler {
    public PlayerSource source;
    public boolean disposed;

    @Override
    public void setSource(PlayerSource playerSource) {
        if (!disposed) {
            source = playerSource;
        }
    }

    @Override
    public void dispose() {
        disposed = true;
        source = null;
    }
}
