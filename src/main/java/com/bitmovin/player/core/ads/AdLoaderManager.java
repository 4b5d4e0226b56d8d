/*
 * Routes each ad item to the loader registered for its current source's type and turns load
 * failures into a waterfall over the item's sources. All loaders report errors to one internal
 * callback. That callback either advances the item's adBreakIndex and attaches the item again, or
 * marks the item ERROR and tells the outside listener. adBreakIndex is the state shared with
 * AdSourceUtils, which reads it to choose the loader.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdConfig;
import com.bitmovin.player.api.advertising.AdSourceType;
import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.events.EventEmitter2;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoaderManager implements AdsController {

    /**
     * Loaders keyed by source type; the constructor casts the given map, so this is the caller's
     * map object, not a copy.
     */
    public final Map<AdSourceType, AdsController> loaders;

    public final EventEmitter2 eventEmitter;

    /**
     * The single outside listener: addListener replaces it, release clears it, and while it is
     * null, final errors are dropped.
     */
    public AdLoadListener listener;

    public final AdLoadListener waterfallCallback;

    public AdLoaderManager(Map<AdSourceType, ? extends AdsController> map, EventEmitter2 eventEmitter) {
        Intrinsics.checkNotNullParameter(eventEmitter, "eventEmitter");
        this.loaders = (Map<AdSourceType, AdsController>) map;
        this.eventEmitter = eventEmitter;
        this.waterfallCallback = new AdLoadListener() {

            // On a load error, tries the next ad source if there is one before reporting the error.
            @Override
            public void onAdLoadError(AdItemHandler adItemHandler, int code, String message, AdConfig config) {
                boolean z = false;
                int i = adItemHandler.adBreakIndex;
                // Waterfall step: with three sources the index moves from 0 to 1 to 2, and at 2
                // the test 2 < 2 fails, so the item goes to ERROR.
                if (i < adItemHandler.adItem.sources.length - 1) {
                    adItemHandler.adBreakIndex = i + 1;
                    z = true;
                }
                if (z) {
                    String stringBuilderWrapper = "Failed to load ad, try waterfalling: "+(adItemHandler.adItem.sources[adItemHandler.adBreakIndex].tag)+"";
                    eventEmitter.emit(new PlayerEvent.Warning(PlayerWarningCode.AdvertisingGeneral, stringBuilderWrapper));
                    AdSourceUtils.LOGGER.error(stringBuilderWrapper);
                    // The item goes back to NOT_LOADED before attach hands it to the loader for
                    // the new source, which may be a different loader.
                    adItemHandler.setState(AdState.NOT_LOADED);
                    attach(adItemHandler);
                    return;
                }
                adItemHandler.setState(AdState.ERROR);
                AdLoadListener currentListener = listener;
                if (currentListener != null) {
                    currentListener.onAdLoadError(adItemHandler, code, message, config);
                }
            }
        };
        Iterator<? extends AdsController> it = map.values().iterator();
        while (it.hasNext()) {
            it.next().addListener(this.waterfallCallback);
        }
    }

    @Override
    public void start() {
        Iterator<AdsController> it = this.loaders.values().iterator();
        while (it.hasNext()) {
            it.next().start();
        }
    }

    @Override
    public void attach(AdItemHandler adItemHandler) {
        AdsController loader = this.loaders.get(AdSourceUtils.getAdSourceType(adItemHandler));
        // With no loader for the type, a warning is emitted and logged, and the item's state is
        // left as it was.
        if (loader == null) {
            String stringBuilderWrapper = "No ad loader registered for ad type "+(AdSourceUtils.getAdSourceType(adItemHandler))+"";
            this.eventEmitter.emit(new PlayerEvent.Warning(PlayerWarningCode.AdvertisingGeneral, stringBuilderWrapper));
            AdSourceUtils.LOGGER.error(stringBuilderWrapper);
            return;
        }
        loader.attach(adItemHandler);
    }

    @Override
    public void release() {
        Iterator<AdsController> it = this.loaders.values().iterator();
        while (it.hasNext()) {
            it.next().release();
        }
        this.listener = null;
    }

    @Override
    public void addListener(AdLoadListener listener) {
        this.listener = listener;
    }
}
