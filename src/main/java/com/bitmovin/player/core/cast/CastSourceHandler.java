/*
 * Contract for an object that accepts a PlayerSource and can be disposed.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.playback.PlayerSource;

public interface CastSourceHandler extends Disposable {
    void setSource(PlayerSource playerSource);
}
