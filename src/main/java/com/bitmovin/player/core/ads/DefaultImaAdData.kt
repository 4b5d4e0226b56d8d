package com.bitmovin.player.core.ads

import com.bitmovin.player.api.advertising.ima.ImaAdData
import com.bitmovin.player.api.advertising.vast.AdPricing
import com.bitmovin.player.api.advertising.vast.AdSurvey
import com.bitmovin.player.api.advertising.vast.AdSystem
import com.bitmovin.player.api.advertising.vast.Advertiser
import com.bitmovin.player.api.advertising.vast.Creative
import com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType

/**
 * Default [ImaAdData] implementation.
 */
class DefaultImaAdData(
    private val adTitle: String? = null,
    private val adSystem: AdSystem? = null,
    private val wrapperAdIds: Array<String> = arrayOf(),
    private val adDescription: String? = null,
    private val advertiser: Advertiser? = null,
    private val apiFramework: String? = null,
    private val creative: Creative? = null,
    private val mediaFileId: String? = null,
    private val delivery: MediaFileDeliveryType? = null,
    private val codec: String? = null,
    private val minSuggestedDuration: Double? = null,
    private val pricing: AdPricing? = null,
    private val survey: AdSurvey? = null,
    private val mimeType: String? = null,
    private val bitrate: Int? = null,
    private val minBitrate: Int? = null,
    private val maxBitrate: Int? = null,
    private val dealId: String? = null,
    private val traffickingParameters: String? = null
) : ImaAdData {
    // The API declares Java getters, which a Kotlin property cannot override; these hand the
    // constructor values out.
    override fun getAdTitle(): String? = adTitle
    override fun getAdSystem(): AdSystem? = adSystem
    override fun getWrapperAdIds(): Array<String> = wrapperAdIds
    override fun getAdDescription(): String? = adDescription
    override fun getAdvertiser(): Advertiser? = advertiser
    override fun getApiFramework(): String? = apiFramework
    override fun getCreative(): Creative? = creative
    override fun getMediaFileId(): String? = mediaFileId
    override fun getDelivery(): MediaFileDeliveryType? = delivery
    override fun getCodec(): String? = codec
    override fun getMinSuggestedDuration(): Double? = minSuggestedDuration
    override fun getPricing(): AdPricing? = pricing
    override fun getSurvey(): AdSurvey? = survey
    override fun getMimeType(): String? = mimeType
    override fun getBitrate(): Int? = bitrate
    override fun getMinBitrate(): Int? = minBitrate
    override fun getMaxBitrate(): Int? = maxBitrate
    override fun getDealId(): String? = dealId
    override fun getTraffickingParameters(): String? = traffickingParameters

    /**
     * Equality checks only wrapperAdIds, by element content. Instances differing only in other
     * fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DefaultImaAdData
        if (!wrapperAdIds.contentEquals(other.wrapperAdIds)) return false
        return true
    }

    /**
     * Matches equals: arrays with equal contents give equal hashes, whatever the other fields
     * hold.
     */
    override fun hashCode(): Int {
        return wrapperAdIds.contentHashCode()
    }

    override fun toString(): String {
        // contentToString prints the array elements rather than the array's identity.
        return "DefaultImaAdData(" +
            "adTitle=$adTitle, adSystem=$adSystem, wrapperAdIds=${wrapperAdIds.contentToString()}, " +
            "adDescription=$adDescription, advertiser=$advertiser, apiFramework=$apiFramework, creative=$creative, " +
            "mediaFileId=$mediaFileId, delivery=$delivery, codec=$codec, minSuggestedDuration=$minSuggestedDuration, " +
            "pricing=$pricing, survey=$survey, mimeType=$mimeType, bitrate=$bitrate, minBitrate=$minBitrate, " +
            "maxBitrate=$maxBitrate, dealId=$dealId, traffickingParameters=$traffickingParameters" +
            ")"
    }
}
