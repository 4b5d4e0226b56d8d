/*
 * Plays progressive ads one at a time through a separate player wrapper. attach queues ad item
 * handlers, and playNextAd takes the next one only while no ad is current. A loaded item pauses
 * the main content and posts AdStartRunnable, and startAd then builds the ad and its break, starts
 * playback and emits the start events. finishCurrentAd seeks the content, releases the item and
 * emits the finish events. The finish events are guarded by adBreakState.enabled, so they fire
 * only after a start. A collector on the remote connection state discards the current ad when
 * casting begins, and release stops that collection.
 */
package com.bitmovin.player.core.ads

import android.os.Handler
import ads.ima.callbacks.AdStartRunnable
import ads.ima.callbacks.SourceLoadReference
import ads.ima.callbacks.LoadStatusListener
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.logging.InternalLogger
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.PlaybackStateHolder
import com.bitmovin.player.core.actions.pause
import com.bitmovin.player.core.actions.play
import com.bitmovin.player.core.cast2.TimeShiftController
import com.bitmovin.player.core.connection.ConnectionState
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.factory.PlayerWrapper
import com.bitmovin.player.core.playback.PlaybackController2
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue

internal class ProgressiveAdPlayer(
    @JvmField internal val player: PlayerWrapper,
    @JvmField internal val handler: Handler,
    @JvmField internal val stateHolder: PlaybackStateHolder,
    scopeProvider: ScopeProvider,
    internal val mediaSource: TimeShiftController,
    private val timeline: PlaybackController2,
    internal val adBreakState: PlaybackAdListener,
    @JvmField internal val eventBus: EventEmitter2,
    private val adItemLoader: AdItemHandlerFactory
) : AdBreakPlayer {

    /**
     * Ads wait here in arrival order until currentAd is cleared.
     */
    private val pendingAds = LinkedBlockingQueue<AdItemHandler>()
    @JvmField internal var currentAd: AdItemHandler? = null
    private val scope = scopeProvider.createScope("ProgressiveAdPlayer")
    private val adItemListener = LoadStatusListener(this)

    init {
        // Runs until release cancels the scope.
        scope.launch {
            stateHolder.actionStore.remoteConnection.asFlow().collect(CastSessionCollector())
        }
    }

    override fun skip() {
        // isPlaying is true only after startAd has set the ad, so skipping an item that is still
        // loading does nothing.
        if (!isPlaying()) return

        AdSeekUtils.postPlayerTask(player, handler)
        finishCurrentAd(isPlayerInitiated = true)
    }

    override fun attach(scheduledAdItem: AdItemHandler) {
        val adItemStatus = scheduledAdItem.state
        // Errored or destroyed items are dropped here and never queued.
        if (AdStateKt.isTerminal(adItemStatus)) {
            InternalLogger.log("ad is not played because it has an error or is already destroyed: $scheduledAdItem")
            return
        }

        pendingAds.add(scheduledAdItem)
        playNextAd()
    }

    fun playNextAd() {
        // Only one ad is handled at a time; the queue advances when finishCurrentAd calls this
        // again.
        if (currentAd != null) {
            return
        }

        val nextAd = pendingAds.poll() ?: return

        when (nextAd.state) {
            // The item only gets a state listener here, but it still becomes currentAd below and
            // holds back later ads until it is cleared.
            AdState.NOT_LOADED, AdState.LOADING -> {
                nextAd.addStateListener(adItemListener)
            }
            AdState.LOADED -> {
                nextAd.addStateListener(adItemListener)
                // The main content pauses before the ad start is posted to the handler thread.
                stateHolder.pause(eventBus, false)
                handler.post(AdStartRunnable(player, this, nextAd))
            }
            // Skips to the next queued item and returns, so the dropped item never becomes
            // currentAd. Example: with a queue of [errored, loaded], the loaded item becomes
            // current.
            AdState.ERROR, AdState.DESTROYED -> {
                nextAd.removeStateListener(adItemListener)
                playNextAd()
                return
            }

            else -> null
        }

        currentAd = nextAd
    }

    fun finishCurrentAd(isPlayerInitiated: Boolean) {
        // Without a current item this is a no-op.
        val currentAd = currentAd ?: return

        // The listeners are detached before the item is released, so late playback errors or
        // finish events no longer reach this player.
        player.eventEmitter.off(currentAd.playbackErrorListener)
        player.off(::onPlaybackFinished)

        AdSeekUtils.seekToAdPosition(currentAd, stateHolder, mediaSource, timeline) {
            eventBus.emit(PlayerEvent.Info("Applied ad content duration replacement."))
            Unit
        }

        // The finished events carry the ad and its break, which the release clears.
        val ad = currentAd.ad
        val adBreak = currentAd.adBreak
        releaseCurrentAd()

        // Takes the same lock as startAd. Because startAd sets enabled only after emitting the
        // start events, AdFinished and AdBreakFinished go out once per started break, and
        // resetting the flag stops repeats.
        synchronized(adBreakState) {
            if (adBreakState.enabled) {
                adBreakState.eventEmitter.emit(PlayerEvent.AdFinished(ad))
                adBreakState.eventEmitter.emit(PlayerEvent.AdBreakFinished(adBreak))
                adBreakState.enabled = false
            }
        }

        player.releaseCallbacks()

        // A cast discard passes false, so it neither starts the next ad nor resumes the content.
        if (isPlayerInitiated) {
            playNextAd()
            // Content resumes unless the next ad is already LOADED, because that ad has just
            // paused the content itself. Example: if the next ad is still LOADING, the content
            // plays while it loads.
            if (!isPlaying() && this.currentAd?.state != AdState.LOADED) {
                stateHolder.play(eventBus)
            }
        }
    }

    private fun onPlaybackFinished(event: PlayerEvent.PlaybackFinished) {
        // Ignores finish events that arrive while no ad has started.
        if (isPlaying()) {
            finishCurrentAd(isPlayerInitiated = true)
        }
    }

    override fun pause() {
        if (!isPlaying()) return

        AdSeekUtils.postPlayerTask(player, handler)
    }

    override fun play() {
        if (!isPlaying()) return

        // Resumes the ad player on the handler's thread.
        handler.post { player.play() }
    }

    override fun release() {
        // Only stops the connection-state collection; the queue and currentAd stay as they are.
        scope.cancel()
    }

    /**
     * Becomes false once releaseCurrentAd clears the ad, even before currentAd itself is nulled.
     */
    override fun isPlaying(): Boolean = currentAd?.ad != null

    fun releaseCurrentAd() {
        // The release order is: unsubscribe, clear the ad and its break, hand the item back to the
        // loader, then drop the reference.
        currentAd?.let {
            it.removeStateListener(adItemListener)
            player.eventEmitter.off(it.playbackErrorListener)
            it.errorListeners.clear()

            currentAd?.apply {
                ad = null
                adBreak = null
            }

            releaseAdItem(it)
            currentAd = null
        }
    }

    private fun releaseAdItem(adItem: AdItemHandler) {
        adItemLoader.releaseHandler(adItem)
    }

    private inner class CastSessionCollector : FlowCollector<ConnectionState> {
        /**
         * Connecting already counts, so the ad is discarded before the cast session is fully up.
         */
        override suspend fun emit(value: ConnectionState) {
            when (value) {
                ConnectionState.Connected, ConnectionState.Connecting -> {
                    if (!isPlaying()) {
                        return
                    }

                    AdSeekUtils.postPlayerTask(player, handler)
                    eventBus.emit(
                        PlayerEvent.Warning(
                            PlayerWarningCode.AdDiscarded,
                            "Discarding current ad because a cast session is started. Ad playback is not supported" +
                                " during casting."
                        )
                    )

                    finishCurrentAd(isPlayerInitiated = false)
                }
                else -> Unit
            }
        }
    }
}

// Creates the ad and its ad break for the current item, resumes the ad player and reports the start of the ad.
internal fun startAd(adPlayer: ProgressiveAdPlayer) {
    // Without a current item, no ad or break is built.
    adPlayer.currentAd?.apply {
        val id = UUID.randomUUID().toString()
        // The duration of the ad's own player wrapper becomes the ad's duration.
        val duration = adPlayer.player.duration

        // Only id, duration and media URL are given; the mask defaults the rest (0x1AB: no size,
        // skip offset, click-through or data) and marks the ad linear (bit 8).
        ad = DefaultLinearAd(0, 0, duration, id, null, adItem.sources[adBreakIndex].tag, null, null, 0x1AB)

        // The break reuses the ad's id and holds that single ad; its time comes from
        // resolveBreakTime applied to the main source's duration.
        adBreak = DefaultAdBreak(
            id,
            resolveBreakTime(adPlayer.mediaSource.duration),
            listOfNotNull(ad),
            adConfig?.replaceContentDuration
        )
    }

    // Stops listening for the ad's Load (the reference equals the SourceLoadHandler registered in AdStartRunnable).
    @Suppress("UNCHECKED_CAST")
    adPlayer.player.off(SourceLoadReference(adPlayer) as Function1<SourceEvent.Load, Unit>)
    // Starts the ad player on the handler thread.
    adPlayer.handler.post { adPlayer.player.play() }

    adPlayer.currentAd?.also { currentAd ->
        synchronized(adPlayer.adBreakState) {
            val contentDuration = adPlayer.adBreakState.mediaProvider.duration
            // The item's position serves as the ad id reported in AdStarted.
            val adId = currentAd.adItem.position

            adPlayer.adBreakState.eventEmitter.emit(PlayerEvent.AdBreakStarted(currentAd.adBreak))
            adPlayer.adBreakState.eventEmitter.emit(
                PlayerEvent.AdStarted(
                    AdSourceType.Progressive,
                    currentAd.ad?.clickThroughUrl,
                    0,
                    adPlayer.adBreakState.player.duration,
                    currentAd.resolveBreakTime(contentDuration),
                    adId,
                    0.0,
                    currentAd.ad
                )
            )
            adPlayer.adBreakState.enabled = true
        }
    }
}
