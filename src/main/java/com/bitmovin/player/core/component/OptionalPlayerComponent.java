package com.bitmovin.player.core.component;

import com.bitmovin.player.base.internal.Disposable;

/**
 * A playlist-level component that a build may lack (the analytics collector of the playlist):
 * the playlist playback takes it as null when absent and disposes it with the session otherwise.
 */
public interface OptionalPlayerComponent extends Disposable {
}
