package ads.ima.callbacks

import com.bitmovin.player.api.advertising.AdTagType
import com.bitmovin.player.api.advertising.ima.ImaUiType
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.logging.InternalLogger
import com.bitmovin.player.core.ads.f0_2
import com.bitmovin.player.core.ads.g0_2
import com.bitmovin.player.core.ads.i1_2
import com.bitmovin.player.core.ads.s0_2
import com.bitmovin.player.core.ads.t0_2
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage
import com.google.ads.interactivemedia.v3.impl.c_2
import com.google.ads.interactivemedia.v3.impl.data.zzg
import com.google.ads.interactivemedia.v3.impl.f1_2

class AdsManagerLoadedHandler(val owner: s0_2) : o9.e_2.a_2 {
    override fun a(event: f1_2) {
        val item = event.b as AdsRequestUserContext
        val player = item.scheduledAdItem
        // Elapsed milliseconds since the request started; this is the duration reported in
        // AdManifestLoaded.
        val duration = System.currentTimeMillis() - item.startTime
        val adsManager = event.a

        owner.d.c.b_4?.a()

        val imaSdkSettings = zzg()
        val adConfigImpl = owner.d.c

        val preferredUiElements = adConfigImpl.c
        val preferredUiType = adConfigImpl.d

        val mimeTypes = listOf(
            "application/dash+xml",
            "application/x-mpegURL",
            "video/mp4",
            "video/webm",
            "video/3gpp",
            "audio/mp4",
            "audio/mpeg"
        )

        imaSdkSettings.k(mimeTypes)
        // Ad UI is disabled in the SDK settings only when the preferred UI type is Disabled.
        imaSdkSettings.j(preferredUiType == ImaUiType.Disabled)

        // Without configured UI elements this setting is left unset.
        if (preferredUiElements != null) {
            imaSdkSettings.l(preferredUiElements.map { i1_2.a(it) }.toSet())
        }

        // The cast lets the settings be stored on the manager before the init message carrying
        // their JSON is sent.
        adsManager as c_2
        adsManager.j = imaSdkSettings
        adsManager.k.b = imaSdkSettings
        val sdkSettingsJson = adsManager.i(imaSdkSettings)
        adsManager.a.a(
            JavaScriptMessage(
                JavaScriptMessage.MsgChannel.adsManager,
                JavaScriptMessage.MsgType.init,
                adsManager.b_4,
                sdkSettingsJson
            )
        )
        adsManager.h.zzd()

        adsManager.run {
            player.f(this)
        }

        if (player.h()) {
            // This shadows the elapsed time above; -1.0 is replaced by 0.0 before conversion.
            var duration = owner.e.duration
            val isLive = duration == -1.0
            if (isLive) {
                duration = 0.0
            }

            val adsById = g0_2(player, AdTagType.Vast)
            val converted = player.a(duration)
            // A d_4 of 0 gives no index; otherwise it is one less, e.g. 3 gives 2.
            val index = if (player.d_4 == 0) null else player.d_4 - 1

            val adBreak = f0_2(
                adsById.a,
                converted,
                adsById.f,
                adsById.e,
                adsById.b,
                adsById.c,
                adsById.d,
                index
            )

            // Both fields hold the same break here; the other branch sets only p.
            player.p = adBreak
            player.o = adBreak
        } else {
            val info = g0_2(player, AdTagType.Vmap)
            player.p = info
        }

        // The duration passed is the request's elapsed time, not the content duration.
        owner.c.W(
            PlayerEvent.AdManifestLoaded(
                player.p,
                player.o,
                duration
            )
        )

        val message =
            "loaded ad: ${player.a.J.get(player.d_4).K}"

        InternalLogger.a(message)

        t0_2.a_5.value.c(message)

        player.d(com.bitmovin.player.core.b.c_2.LOADED)
        owner.e(item)
    }
}
