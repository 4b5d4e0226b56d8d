package com.bitmovin.player.core.audio;

import com.bitmovin.player.core.actions.PlayerStore2;
import com.bitmovin.player.core.playback.SourceRepository;

/**
 * What the track selector needs to know of the loaded playlist: the player's store and the
 * playlist's sources (the local source loader hands it to the track selector).
 */
public final class SourceLoaderState {
    public final PlayerStore2 store;
    public final SourceRepository sourceRepository;

    public SourceLoaderState(PlayerStore2 store, SourceRepository sourceRepository) {
        this.store = store;
        this.sourceRepository = sourceRepository;
    }
}
