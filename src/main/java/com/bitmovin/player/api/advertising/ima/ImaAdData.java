/*
 * Extends the generic ad data with the details an IMA-played ad reports from its VAST response;
 * three of its getters have default implementations and the rest must be supplied.
 */
package com.bitmovin.player.api.advertising.ima;

import com.bitmovin.player.api.advertising.AdData;
import com.bitmovin.player.api.advertising.vast.AdPricing;
import com.bitmovin.player.api.advertising.vast.AdSurvey;
import com.bitmovin.player.api.advertising.vast.AdSystem;
import com.bitmovin.player.api.advertising.vast.Advertiser;
import com.bitmovin.player.api.advertising.vast.Creative;
import com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType;

/** Data of an ad played through the IMA SDK, mostly from its VAST response. */
public interface ImaAdData extends AdData {
    String getDealId();

    String getAdTitle();

    AdSystem getAdSystem();

    String[] getWrapperAdIds();

    String getAdDescription();

    Advertiser getAdvertiser();

    String getApiFramework();

    Creative getCreative();

    String getCodec();

    /**
     * A boxed Double, so an absent value can be returned as null.
     */
    Double getMinSuggestedDuration();

    AdPricing getPricing();

    AdSurvey getSurvey();

    /**
     * These three defaults return null, so implementations may leave out the media file id,
     * delivery type and trafficking parameters, and callers must expect null for them.
     */
    default String getMediaFileId() {
        return null;
    }

    default MediaFileDeliveryType getDelivery() {
        return null;
    }

    default String getTraffickingParameters() {
        return null;
    }
}
