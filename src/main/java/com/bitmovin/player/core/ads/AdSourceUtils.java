/*
 * Holds a shared logger and finds the source type of an ad item's current source.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdSource;
import com.bitmovin.player.api.advertising.AdSourceType;

public final class AdSourceUtils {
    
    public static final ln.b_2 LOGGER;

    static {
        LOGGER = ln.c_2.d(AdLoaderManager.class);
    }

    public static final AdSourceType getAdSourceType(AdItemHandler adItemHandler) {
        AdSource[] adSourceArr = adItemHandler.adItem.sources;
        boolean empty = adSourceArr.length == 0;
        // An item with no sources gives Unknown instead of an out-of-bounds index.
        if (empty) {
            return AdSourceType.Unknown;
        }
        // adBreakIndex serves as the source index, which the waterfall advances.
        return adSourceArr[adItemHandler.adBreakIndex].type;
    }
}
