package ads.ima.callbacks

import com.bitmovin.player.api.advertising.AdTagType
import com.bitmovin.player.core.ads.AdBreakBase
import com.bitmovin.player.core.ads.ImaAdsManager
import com.google.ads.interactivemedia.v3.api.AdErrorEvent


/**
 * Builds the item's info with AdTagType.Unknown and passes it to owner.adListener, if set, together with
 * the error message.
 */
class AdErrorHandler(val owner: ImaAdsManager) : AdErrorEvent.AdErrorListener {
    override fun onAdError(event: AdErrorEvent) {
        val errorEvent = event
        val item = errorEvent.userRequestContext as TimedAdItem
        owner.releaseAdsLoader(item)

        val scheduledAdItem = item.adItemHandler
        scheduledAdItem
            .run { AdBreakBase(this@run, AdTagType.Unknown) }
            .also { infoImpl ->
                owner.adListener?.onAdLoadError(scheduledAdItem, errorEvent.error.errorCodeNumber, errorEvent.error.message, infoImpl)
            }
    }
}
