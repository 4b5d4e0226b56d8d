package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.logging.PlayerLogger;

/**
 * Creates one handler per ad item and releases handlers individually. The factory itself is
 * disposable.
 */
public interface AdItemHandlerFactory extends Disposable {
    AdItemHandler createHandler(AdItem adItem, PlayerLogger playerLogger);

    void releaseHandler(AdItemHandler handler);

    /**
     * Hands a due item over to the cast receiver (remoteControlConfig.forwardAdsToRemote): the
     * receiver plays the ads of the cast session, so the item leaves this player and is released.
     */
    default void forward(AdItemHandler handler) {
        releaseHandler(handler);
    }
}
