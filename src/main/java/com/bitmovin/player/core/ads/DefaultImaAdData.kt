/*
 * Holds one IMA ad's VAST metadata as a read-only value: every field is a nullable constructor
 * parameter that defaults to null, except wrapperAdIds, which defaults to an empty array.
 * ImaAdParser.toAdData fills it from an IMA Ad, and callers read it through the ImaAdData getter
 * methods. Equality, hashing and the string form all treat wrapperAdIds by element content rather
 * than by array identity. Two instances built from the same values therefore compare equal and
 * hash alike, and their IDs print readably.
 */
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
    /**
     * Hands out the stored array itself, so changing its elements afterwards also changes this
     * object's equals and hashCode results.
     */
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
     * Equality checks every field, comparing wrapperAdIds by element content.
     */
    override fun equals(other: Any?): Boolean {
        // Same reference is equal without comparing the fields.
        if (this === other) return true
        // A null other has a null javaClass, so it lands here and returns false; this check also
        // rejects any object of another class.
        if (javaClass != other?.javaClass) return false
        // Smart cast so that the private fields of other can be read below.
        other as DefaultImaAdData
        if (adTitle != other.adTitle) return false
        if (adSystem != other.adSystem) return false
        // Plain != on arrays would compare references, so two separate arrays holding ["a", "b"]
        // would count as different; contentEquals compares them element by element.
        if (!wrapperAdIds.contentEquals(other.wrapperAdIds)) return false
        if (adDescription != other.adDescription) return false
        if (advertiser != other.advertiser) return false
        if (apiFramework != other.apiFramework) return false
        if (creative != other.creative) return false
        if (mediaFileId != other.mediaFileId) return false
        if (delivery != other.delivery) return false
        if (codec != other.codec) return false
        if (minSuggestedDuration != other.minSuggestedDuration) return false
        if (pricing != other.pricing) return false
        if (survey != other.survey) return false
        if (mimeType != other.mimeType) return false
        if (bitrate != other.bitrate) return false
        if (minBitrate != other.minBitrate) return false
        if (maxBitrate != other.maxBitrate) return false
        if (dealId != other.dealId) return false
        if (traffickingParameters != other.traffickingParameters) return false
        return true
    }

    /**
     * Matches equals: every field contributes, with wrapperAdIds hashed by element content.
     */
    override fun hashCode(): Int {
        // A null field contributes 0; each later step multiplies the running value by 31 before
        // adding the next field, so field order matters.
        var result = adTitle?.hashCode() ?: 0
        result = 31 * result + (adSystem?.hashCode() ?: 0)
        // Hashed by content to stay consistent with contentEquals in equals; an empty array
        // contributes 1, not 0.
        result = 31 * result + wrapperAdIds.contentHashCode()
        result = 31 * result + (adDescription?.hashCode() ?: 0)
        result = 31 * result + (advertiser?.hashCode() ?: 0)
        result = 31 * result + (apiFramework?.hashCode() ?: 0)
        result = 31 * result + (creative?.hashCode() ?: 0)
        result = 31 * result + (mediaFileId?.hashCode() ?: 0)
        result = 31 * result + (delivery?.hashCode() ?: 0)
        result = 31 * result + (codec?.hashCode() ?: 0)
        result = 31 * result + (minSuggestedDuration?.hashCode() ?: 0)
        result = 31 * result + (pricing?.hashCode() ?: 0)
        result = 31 * result + (survey?.hashCode() ?: 0)
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        // Int's hash is the value itself, so a bitrate of 800 adds 800, while a null bitrate adds
        // 0, the same as a bitrate of 0.
        result = 31 * result + (bitrate ?: 0)
        result = 31 * result + (minBitrate ?: 0)
        result = 31 * result + (maxBitrate ?: 0)
        result = 31 * result + (dealId?.hashCode() ?: 0)
        result = 31 * result + (traffickingParameters?.hashCode() ?: 0)
        return result
    }

    /**
     * Uses contentToString so wrapperAdIds prints as its elements, for example [x, y], rather than
     * as an array type and identity hash.
     */
    override fun toString(): String {
        return "DefaultImaAdData(" +
            "adTitle=$adTitle, adSystem=$adSystem, wrapperAdIds=${wrapperAdIds.contentToString()}, " +
            "adDescription=$adDescription, advertiser=$advertiser, apiFramework=$apiFramework, creative=$creative, " +
            "mediaFileId=$mediaFileId, delivery=$delivery, codec=$codec, minSuggestedDuration=$minSuggestedDuration, " +
            "pricing=$pricing, survey=$survey, mimeType=$mimeType, bitrate=$bitrate, minBitrate=$minBitrate, " +
            "maxBitrate=$maxBitrate, dealId=$dealId, traffickingParameters=$traffickingParameters" +
            ")"
    }
}
