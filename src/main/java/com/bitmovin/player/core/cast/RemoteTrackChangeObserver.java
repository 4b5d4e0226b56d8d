package com.bitmovin.player.core.cast;

import com.bitmovin.player.base.internal.Disposable;

/**
 * Observes what the cast receiver reports while casting (RemotePlayerStateTracker: its media status
 * as the receiver's player state, which the remote track processors read); the cast player
 * adapter holds it and disposes it with the playlist.
 */
public interface RemoteTrackChangeObserver extends Disposable {
}
