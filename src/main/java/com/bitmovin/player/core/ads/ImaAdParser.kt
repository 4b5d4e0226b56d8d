/*
 * Converts IMA SDK Ad objects into DefaultImaAdData and reads an ad's click-through URL by
 * reflection. toAdData copies only the values the Ad exposes and wraps them into the VAST API
 * types, passing null for their second arguments. It also derives the delivery type from the
 * source configuration. extractClickThroughUrl turns any failure into a null result, after
 * reporting it to both the caller's callback and the logger.
 */
package com.bitmovin.player.core.ads

import com.bitmovin.player.api.advertising.vast.AdSurvey
import com.bitmovin.player.api.advertising.vast.AdSystem
import com.bitmovin.player.api.advertising.vast.Advertiser
import com.bitmovin.player.api.advertising.vast.Creative
import com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType
import com.bitmovin.player.api.advertising.vast.UniversalAdId
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.google.ads.interactivemedia.v3.api.Ad
import ln.c_2

internal object ImaAdParser {

    /**
     * Created lazily on first access; only the failure path of extractClickThroughUrl uses it.
     */
    private val logger by lazy { c_2.e("ImaAdBuilder") }

    /**
     * Construct a DefaultImaAdData object from the given ad and data source information.
     *
     * @param ad the IMA ad object
     * @param config the [SourceConfig] used to differentiate between progressive and streaming MediaFileDeliveryType
     */
    fun toAdData(ad: Ad, config: SourceConfig?): DefaultImaAdData = with(ad) {
        DefaultImaAdData(
            adTitle = title,
            adSystem = AdSystem(adSystem, null),
            wrapperAdIds = adWrapperIds,
            adDescription = description,
            advertiser = Advertiser(advertiserName, null),
            creative = Creative(
                creativeId,
                creativeAdId,
                UniversalAdId(universalAdIdRegistry, universalAdIdValue)
            ),
            delivery = when (config?.type) {
                // Progressive sources map to Progressive delivery and a missing config leaves
                // delivery null. Every other source type maps to Streaming.
                SourceType.Progressive -> MediaFileDeliveryType.Progressive
                null -> null
                else -> MediaFileDeliveryType.Streaming
            },
            survey = AdSurvey(surveyUrl, null),
            mimeType = contentType,
            bitrate = vastMediaBitrate,
            dealId = dealId,
            traffickingParameters = traffickingParameters
        )
    }

    fun extractClickThroughUrl(ad: Ad, onError: (String) -> Unit): String? {
        return try {
            // ad::class.java is the runtime class of the IMA implementation, and getDeclaredField
            // only finds fields declared on that class itself, not on its superclasses.
            ad::class.java
                .getDeclaredField("clickThroughUrl")
                .let {
                    // Allows the reflective read even when the field is not public.
                    it.isAccessible = true
                    // A missing field throws NoSuchFieldException, and a null value makes the cast
                    // to String throw. Both cases end in the catch and return null.
                    it.get(ad) as String
                }
        } catch (e: Exception) {
            val message = "Couldn't extract `clickThroughUrl` for IMA ad."
            onError(message)
            logger.c(message)
            null
        }
    }
}
