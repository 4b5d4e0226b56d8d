/*
 * Creates ad item handlers and keeps each one until it is released or the queue is disposed; both
 * paths destroy the handler through AdItemHandlerUtils.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.base.internal.logging.InternalLogger;
import com.bitmovin.player.core.logging.PlayerLogger;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class AdQueue implements AdItemHandlerFactory {

    /**
     * Handlers in creation order; each createHandler call adds a new object, so no handler appears
     * twice.
     */
    public final ArrayList<AdItemHandler> adItems = new ArrayList<>();

    @Override
    public AdItemHandler createHandler(AdItem adItem, PlayerLogger wc) {
        Intrinsics.checkNotNullParameter(adItem, "adItem");
        Intrinsics.checkNotNullParameter(wc, "warningCallback");
        AdItemHandler handler = new AdItemHandler(adItem, wc);
        this.adItems.add(handler);
        return handler;
    }

    @Override
    public void releaseHandler(AdItemHandler handler) {
        AdItemHandlerUtils.destroyHandler(handler);
        // The handler is destroyed even when this queue does not hold it; remove then returns
        // false and the list is unchanged.
        if (!this.adItems.remove(handler)) {
            Lazy logger = InternalLogger.logger;
        }
    }

    @Override
    public void dispose() {
        // Destroying a playing ad's handler releases it back to this queue, so the loop runs over a
        // copy.
        for (AdItemHandler handler : new ArrayList<>(this.adItems)) {
            Lazy logger = InternalLogger.logger;
            AdItemHandlerUtils.destroyHandler(handler);
        }
        this.adItems.clear();
    }
}
