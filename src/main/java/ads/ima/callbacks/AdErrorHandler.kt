package ads.ima.callbacks

import com.bitmovin.player.api.advertising.AdTagType
import com.bitmovin.player.core.ads.g0_2
import com.bitmovin.player.core.ads.s0_2
import com.google.ads.interactivemedia.v3.impl.r0_2

/**
 * Builds the item's info with AdTagType.Unknown and passes it to owner.j, if set, together with
 * the error message.
 */
class AdErrorHandler(val owner: s0_2) : o9.c_2.a_2 {
    override fun a(event: o9.c_2) {
        val errorEvent = event as r0_2
        val item = errorEvent.b as AdsRequestUserContext
        owner.e(item)

        val scheduledAdItem = item.scheduledAdItem
        scheduledAdItem
            .run { g0_2(this@run, AdTagType.Unknown) }
            .also { infoImpl ->
                owner.j?.a(scheduledAdItem, errorEvent.a.J.J, errorEvent.a.message, infoImpl)
            }
    }
}
