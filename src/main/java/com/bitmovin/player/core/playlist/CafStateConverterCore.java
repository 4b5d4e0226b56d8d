package com.bitmovin.player.core.playlist;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Player;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.actions.PlayerAction;
import com.bitmovin.player.core.engine.MediaItemSourceIdKt;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.PlayerSource;
import com.bitmovin.player.core.playback.SourceRepository;

/**
 * The playlist's transition service: when the engine moves on to the media item of another source
 * of the playlist (the previous one ended, or a seek crossed into another source), that source
 * becomes the active one in the playlist store and PlayerEvent.PlaylistTransition(from, to) is
 * emitted. Items of the active source itself (a repeat, a reload) change nothing.
 */
public final class CafStateConverterCore implements Disposable {
    public final PlaybackStateHolder store;
    public final PlayerEngine exoPlayer;
    public final EventEmitter2 eventEmitter;
    public final SourceRepository sourceProvider;
    public final Player.Listener listener;

    public CafStateConverterCore(PlaybackStateHolder store, PlayerEngine exoPlayer, EventEmitter2 eventEmitter,
            SourceRepository sourceProvider) {
        this.store = store;
        this.exoPlayer = exoPlayer;
        this.eventEmitter = eventEmitter;
        this.sourceProvider = sourceProvider;
        this.listener = new Player.Listener() {
            @Override
            public void W(MediaItem mediaItem, int reason) {
                handleMediaItemTransition(mediaItem);
            }
        };
        exoPlayer.addListener(this.listener);
    }

    /** Makes the source of mediaItem the active one, unless it already is. */
    public final void handleMediaItemTransition(MediaItem mediaItem) {
        if (mediaItem == null) {
            return;
        }
        String toId = MediaItemSourceIdKt.requireSourceId(mediaItem);
        String fromId = this.store.getPlaybackState().activeSourceId.getValue();
        if (toId.equals(fromId)) {
            return;
        }
        PlayerSource to = this.sourceProvider.getByUrl(toId);
        if (to == null) {
            // An item of no source of this playlist: nothing to switch to.
            return;
        }
        PlayerSource from = fromId != null ? this.sourceProvider.getByUrl(fromId) : null;
        this.store.dispatch(new PlayerAction.SetActiveSourceId(toId));
        this.eventEmitter.emit(new PlayerEvent.PlaylistTransition(from, to));
    }

    @Override
    public void dispose() {
        this.exoPlayer.removeListener(this.listener);
    }
}
