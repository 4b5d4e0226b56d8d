/*
 * Completes an IMA ad request once the loader reports a ready ads manager. It recovers the
 * TimedAdItem from the request context, builds rendering settings from owner.adConfig.imaConfig,
 * initialises the manager and hands it to the item's handler. It then records the ad break: a VAST
 * break with a resolved time when the handler is idle, otherwise a VMAP manifest break. Finally it
 * emits AdManifestLoaded, logs the loaded tag, marks the handler LOADED and releases the loader
 * for that item. The cast throws unless userRequestContext is a TimedAdItem.
 */
package ads.ima.callbacks

import com.bitmovin.player.api.advertising.AdTagType
import com.bitmovin.player.api.advertising.ima.ImaUiType
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.logging.InternalLogger
import com.bitmovin.player.core.ads.AdBreakBase
import com.bitmovin.player.core.ads.AdState
import com.bitmovin.player.core.ads.AdsLoggerHolder
import com.bitmovin.player.core.ads.ImaAdBreakImpl
import com.bitmovin.player.core.ads.ImaAdsManager
import com.bitmovin.player.core.ads.ImaUiElementMapper
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory

class AdsManagerLoadedHandler(val owner: ImaAdsManager) : AdsLoader.AdsLoadedListener {
    override fun onAdsManagerLoaded(event: AdsManagerLoadedEvent) {
        val item = event.userRequestContext as TimedAdItem
        val player = item.adItemHandler
        // Elapsed milliseconds since the request started; this outer value is the duration emitted
        // with AdManifestLoaded.
        val duration = System.currentTimeMillis() - item.startTime
        val adsManager = event.adsManager

        // owner.adConfig.imaConfig.adsManagerAvailableCallback would be told here; its API interface declares no method yet.

        val imaSdkSettings = ImaSdkFactory.getInstance().createAdsRenderingSettings()
        val adConfigImpl = owner.adConfig.imaConfig

        val preferredUiElements = adConfigImpl.preferredUiElements
        val preferredUiType = adConfigImpl.preferredUiType

        val mimeTypes = listOf(
            "application/dash+xml",
            "application/x-mpegURL",
            "video/mp4",
            "video/webm",
            "video/3gpp",
            "audio/mp4",
            "audio/mpeg"
        )

        imaSdkSettings.mimeTypes = mimeTypes
        // The UI is turned off only for ImaUiType.Disabled; every other type leaves it enabled.
        imaSdkSettings.disableUi = preferredUiType == ImaUiType.Disabled

        // When no elements are preferred, IMA's default UI elements stay in place.
        if (preferredUiElements != null) {
            imaSdkSettings.uiElements = preferredUiElements.map { ImaUiElementMapper.toUiElement(it) }.toSet()
        }

        // Initialising the manager with these rendering settings is IMA's public form of the
        // "init" message that carries them.
        adsManager.init(imaSdkSettings)

        adsManager.run {
            player.setAdsManager(this)
        }

        if (player.isIdle) {
            var duration = owner.playbackStore.duration
            // A playback duration of -1.0 marks live content, so resolveBreakTime gets 0.0
            // instead.
            val isLive = duration == -1.0
            if (isLive) {
                duration = 0.0
            }

            val adsById = AdBreakBase(player, AdTagType.Vast)
            val converted = player.resolveBreakTime(duration)
            // The stored index is shifted down by one, so 3 becomes 2, and 0 maps to null.
            val index = if (player.adBreakIndex == 0) null else player.adBreakIndex - 1

            val adBreak = ImaAdBreakImpl(
                adsById.id,
                converted,
                adsById.skipOffset,
                adsById.fallbackTags,
                adsById.position,
                adsById.startTime,
                adsById.tag,
                index
            )

            player.manifestAdBreak = adBreak
            player.adBreak = adBreak
        } else {
            // Outside the idle state, only the manifest break is replaced and adBreak keeps its
            // earlier value.
            val info = AdBreakBase(player, AdTagType.Vmap)
            player.manifestAdBreak = info
        }

        owner.eventEmitter.emit(
            PlayerEvent.AdManifestLoaded(
                player.manifestAdBreak,
                player.adBreak,
                duration
            )
        )

        // adBreakIndex must be a valid index into sources, or this lookup throws.
        val message =
            "loaded ad: ${player.adItem.sources[player.adBreakIndex].tag}"

        InternalLogger.log(message)

        (AdsLoggerHolder.logger.value as ln.b_2).c(message)

        player.setState(AdState.LOADED)
        owner.releaseAdsLoader(item)
    }
}
