package com.bitmovin.player.api.playlist;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Options of a playlist: whether all sources are prepared up front, and the replay mode. */
public final class PlaylistOptions {
    public final boolean preloadAllSources;
    public final ReplayMode replayMode;

    public PlaylistOptions(boolean preloadAllSources, ReplayMode replayMode) {
        this.preloadAllSources = preloadAllSources;
        this.replayMode = replayMode;
    }

    /** Kotlin default-arguments constructor: a set bit of mask takes that parameter's default. */
    public PlaylistOptions(boolean preloadAllSources, ReplayMode replayMode, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : preloadAllSources, (mask & 2) != 0 ? ReplayMode.Off : replayMode);
    }

    public PlaylistOptions() {
        this(false, null, 3, null);
    }

    public boolean getPreloadAllSources() {
        return preloadAllSources;
    }

    public ReplayMode getReplayMode() {
        return replayMode;
    }
}
