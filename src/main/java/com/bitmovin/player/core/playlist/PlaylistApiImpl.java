package com.bitmovin.player.core.playlist;

import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.connection.ConnectionStateKt;
import com.bitmovin.player.core.playback.PlaybackController2;
import com.bitmovin.player.core.playback.PlayerSource;
import com.bitmovin.player.core.playback.SourceRepository;

/**
 * The playlist API of a loaded playlist: seeking across its sources. A seek goes to the
 * playback that is in charge at the time: the cast playback while connected or connecting to a
 * cast device (when there is one), else the local playback. The player's own playlist API answers
 * for a player without a loaded playlist (EmptyPlaylistApi).
 */
public final class PlaylistApiImpl implements Playlist {
    public final PlaybackStateHolder store;
    public final SourceRepository sourceProvider;
    public final PlaybackController2 localPlaybackService;
    public final PlaybackController2 remotePlaybackService;

    public PlaylistApiImpl(PlaybackStateHolder store, SourceRepository sourceProvider,
            PlaybackController2 localPlaybackService, PlaybackController2 remotePlaybackService) {
        this.store = store;
        this.sourceProvider = sourceProvider;
        this.localPlaybackService = localPlaybackService;
        this.remotePlaybackService = remotePlaybackService;
    }

    /**
     * Loads source at time; the playing or paused state is kept unless playback had finished.
     */
    @Override
    public void seek(PlayerSource source, double time) {
        PlaybackController2 playback = this.localPlaybackService;
        if (this.remotePlaybackService != null
                && ConnectionStateKt.isConnectedOrConnecting(this.store.getActionStore().remoteConnection.getValue())) {
            playback = this.remotePlaybackService;
        }
        playback.loadSource(source, time);
    }
}
