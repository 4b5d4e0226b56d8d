package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdConfig;

/**
 * Told when an ad item fails to load: the item, the error code, the message and the ad config the
 * failure belongs to (may be null).
 */
public interface AdLoadListener {
    void onAdLoadError(AdItemHandler adItemHandler, int code, String message, AdConfig adConfig);
}
