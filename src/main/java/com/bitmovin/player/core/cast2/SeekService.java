package com.bitmovin.player.core.cast2;

import com.bitmovin.player.core.playback.PlayerSource;

/**
 * Seeks within a source of the playlist: to time (seconds) in the given source, keeping the
 * playing or paused state when keepPlayingState is set.
 */
public interface SeekService {
    void seek(PlayerSource source, double time, boolean keepPlayingState);
}
