package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.actions.SourceAction;
import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.engine.PlayerEngine;

/**
 * Refreshes a source's buffered ranges from the engine: the stretch from the playback position to
 * the buffered position, for video and audio alike.
 */
public final class SourceBufferUpdater implements BufferUpdateService {
    public final String sourceId;
    public final SourceStore2 store;
    public final PlayerEngine exoPlayer;

    public SourceBufferUpdater(String sourceId, SourceStore2 store, PlayerEngine exoPlayer) {
        this.sourceId = sourceId;
        this.store = store;
        this.exoPlayer = exoPlayer;
    }

    @Override
    public void requestGeneralUpdate() {
        BufferedRange range = new BufferedRange(exoPlayer.getCurrentPosition() / 1000.0, exoPlayer.getBufferedPosition() / 1000.0);
        store.dispatch(new SourceAction.SetBufferedVideoRange(sourceId, range));
        store.dispatch(new SourceAction.SetBufferedAudioRange(sourceId, range));
    }
}
