/*
 * Holds a playlist's sources as a read-only copy, together with options that are never null.
 */
package com.bitmovin.player.api.playlist;

import com.bitmovin.player.api.source.Source;

import java.util.List;

/** A list of sources to play one after another, with its options. */
public final class PlaylistConfig {
    public final List<Source> sources;
    public final PlaylistOptions options;

    public PlaylistConfig(List<? extends Source> sources, PlaylistOptions options) {
        // Copying first means later changes to the caller's list do not reach the playlist, and a
        // null list throws in the ArrayList copy.
        this.sources = java.util.Collections.unmodifiableList(new java.util.ArrayList<Source>(sources));
        this.options = options == null ? new PlaylistOptions() : options;
    }

    public PlaylistConfig(List<? extends Source> sources) {
        this(sources, null);
    }

    public List<Source> getSources() {
        return sources;
    }

    public PlaylistOptions getOptions() {
        return options;
    }
}
