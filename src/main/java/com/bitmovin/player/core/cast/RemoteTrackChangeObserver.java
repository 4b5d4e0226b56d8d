package com.bitmovin.player.core.cast;

import com.bitmovin.player.base.internal.Disposable;

/**
 * Observes the track changes that the cast receiver reports while casting; the cast player
 * adapter holds it and disposes it with the playlist.
 */
public interface RemoteTrackChangeObserver extends Disposable {
}
