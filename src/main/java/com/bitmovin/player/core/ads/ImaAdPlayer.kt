/*
 * Plays IMA ads one item at a time. attach queues ad item handlers, and playNextAd moves the head
 * of the queue into currentAdItem. Depending on that item's load state, playNextAd waits for
 * loading, drops failed items, or hands the ads manager's start to the main-looper handler.
 * finishCurrentAd seeks content for the finished item, emits AdBreakFinished once, then advances
 * the queue and resumes content unless a cast discard blocked it. Play, playback-finished and
 * connection-state events drive the queue, and isPlaying tells the resume paths whether ad work is
 * still active or pending.
 */
package com.bitmovin.player.core.ads

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import ads.ima.callbacks.AdErrorListener
import ads.ima.callbacks.AdEventListener
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.logging.InternalLogger
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.PlaybackStateHolder
import com.bitmovin.player.core.actions.pause
import com.bitmovin.player.core.actions.play
import com.bitmovin.player.core.cast2.TimeShiftController
import com.bitmovin.player.core.connection.isConnectedOrConnecting
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.factory.PlayerWrapper
import com.bitmovin.player.core.internal.ThreadingUtil
import com.bitmovin.player.core.playback.PlaybackController2
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class ImaAdPlayer(
    private val playbackController: PlayerWrapper,
    private val storeProvider: PlaybackStateHolder,
    scopeProvider: ScopeProvider,
    val eventEmitter: EventEmitter2,
    private val playerConfig: PlayerConfig,
    @JvmField val adsConfig: InternalAdConfig,
    private val durationProvider: TimeShiftController,
    private val adBreakProvider: PlaybackController2,
    @JvmField val adBreakStateHolder: AdEventTracker,
    @JvmField val adItemRemover: AdItemHandlerFactory,
) : AdBreakPlayer, AdViewHost {

    /**
     * Runs the connection collector started in init; release cancels it.
     */
    private val adScope = scopeProvider.createScope("ImaPlayer")
    /**
     * Holds items in attach order; playNextAd polls one only while no item is current.
     */
    @JvmField val pendingAdQueue = LinkedBlockingQueue<AdItemHandler>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * While non-null, playNextAd takes no other item, so every path that finishes or drops an item
     * sets this back to null.
     */
    @JvmField var currentAdItem: AdItemHandler? = null
    @JvmField var adEventListener: AdRemovalListener? = null

    @JvmField var released = false
    @JvmField var pendingAdStart = false
    /** Whether the current IMA ad is playing (not paused); a tap toggles it. */
    @JvmField var adPlaying = false
    /**
     * Set when content playback finishes and cleared on Play; while set, no path here restarts
     * content after an ad.
     */
    private var playbackSuspended = false

    /**
     * Added only to items dequeued before they loaded; it removes itself on the first LOADED or
     * terminal state, so it reacts once per item.
     */
    private val adItemListener = object : AdStateListener {
        override fun onStateChanged(adItem: AdItemHandler, state: AdState) {
            when {
                state == AdState.LOADED -> {
                    adItem.removeStateListener(this)
                    attachAdItemListeners(adItem)
                    completeAdIfDone()
                    // Content resumes only when isPlaying reports no current, queued or pending ad
                    // and playback has not finished.
                    if (!isPlaying() && !playbackSuspended) { storeProvider.play(eventEmitter) }
                }
                AdStateKt.isTerminal(state) -> {
                    adItem.removeStateListener(this)
                    // A failed or destroyed item is dropped so the queue can advance.
                    currentAdItem = null
                    playNextAd()
                    if (!isPlaying() && !playbackSuspended) { storeProvider.play(eventEmitter) }
                }
            }
        }
    }

    /**
     * finishCurrentAd emits AdBreakFinished only while this is set, and clears it.
     */
    @JvmField var adBreakStarted = false
    /**
     * Set by completeAdIfDone when a cue point has been reached; it keeps isPlaying true after
     * currentAdItem is cleared.
     */
    var resumePending = false
    /**
     * Cleared by CastSessionCollector before a discard; the next finishCurrentAd then skips
     * advancing the queue and resuming content, and sets it back to true.
     */
    var adResumeAllowed = true

    init {
        eventEmitter.on(PlayerEvent.Play::class, ::onPlay)
        eventEmitter.on(PlayerEvent.PlaybackFinished::class, ::onPlaybackFinished)

        adScope.launch {
            // Every connection state is passed to CastSessionCollector.
            storeProvider.actionStore.remoteConnection.asFlow().collect(CastSessionCollector(this@ImaAdPlayer))
        }
    }

    fun onPlay(event: PlayerEvent.Play) {
        // Play events during a cast connection leave the queue and the suspended flag untouched.
        if (!storeProvider.actionStore.remoteConnection.value.isConnectedOrConnecting()) {
            playbackSuspended = false
            playNextAd()
        }
    }

    fun onPlaybackFinished(event: PlayerEvent.PlaybackFinished) {
        if (!storeProvider.actionStore.remoteConnection.value.isConnectedOrConnecting()) {
            playbackSuspended = true
            playNextAd()
        }
    }

    override fun skip() {
        val adItem = currentAdItem ?: return
        val adsManager = adItem.adsManager ?: return

        // The skipped ad is cleared by the SDK's SKIPPED event, so a refused skip keeps the ad.
        adsManager.skip()
    }

    override fun reparent(oldGroup: ViewGroup?, newGroup: ViewGroup?) {
        val adItem = currentAdItem ?: return

        // Example: playbackStarted true with newGroup null discards, and playbackStarted false
        // with a non-null newGroup also discards; a matching state keeps the ad.
        if (adItem.playbackStarted && newGroup == null || !adItem.playbackStarted && newGroup != null) {
            discardCurrentAd()

            val message = "Discarding current ad because the ad view group changed since the ad was loaded."
            eventEmitter.emit(PlayerEvent.Warning(PlayerWarningCode.AdDiscarded, message))
        }
    }

    override fun attach(adItem: AdItemHandler) {
        val state = adItem.state

        when {
            // Terminal items are never queued.
            AdStateKt.isTerminal(state) -> {
                InternalLogger.debug("ad is not played because it has an error or is already destroyed: $adItem")
                return
            }
            // A LOADED item gets its listeners now. A LOADING or NOT_LOADED item gets them
            // through adItemListener once it loads, or when playNextAd dequeues it as LOADED.
            adItem.state == AdState.LOADED -> { attachAdItemListeners(adItem) }
        }

        // Every non-terminal item is queued; playNextAd returns at once if another item is
        // current.
        pendingAdQueue.add(adItem)
        playNextAd()
    }

    fun finishCurrentAd() {
        val adItem = currentAdItem
        if (adItem != null) {
            AdSeekUtils.seekToAdPosition(
                adItem,
                storeProvider,
                durationProvider,
                adBreakProvider,
            ) {
                val message = "Applied ad content duration replacement."
                eventEmitter.emit(PlayerEvent.Info(message))
                Unit
            }
        }

        // The break is read before the item's reference is cleared so AdBreakFinished can carry
        // it.
        val adBreak = currentAdItem?.adBreak
        currentAdItem?.adBreak = null
        currentAdItem = null

        if (adBreakStarted) {
            adBreakStarted = false

            // Locking the tracker and checking its state make AdBreakFinished fire at most once,
            // even if two paths finish the same break.
            synchronized(adBreakStateHolder) {
                // A tracking state of 1 marks the ad break as finished
                if (adBreakStateHolder.state != 1) {
                    adBreakStateHolder.state = 1
                    adBreakStateHolder.eventEmitter.emit(PlayerEvent.AdBreakFinished(adBreak))
                }
            }
        }

        playbackController.releaseCallbacks()

        // Example: after a cast session discarded an ad, this finish leaves content paused and
        // only resets the flag.
        if (adResumeAllowed) {
            playNextAd()
            if (!isPlaying() && !playbackSuspended) { storeProvider.play(eventEmitter) }
        } else {
            AdLoggerProvider.getLogger().debug("Resume after ad was prevented.")
            adResumeAllowed = true
        }
    }

    /**
     * Stops the current item's ads manager but leaves currentAdItem set; callers that need the
     * queue to move clear it themselves.
     */
    fun discardCurrentAd() {
        val adItem = currentAdItem ?: return
        val adsManager = adItem.adsManager ?: return

        // An idle item is destroyed outright; otherwise only its ad break is discarded.
        if (adItem.isIdle()) {
            adsManager.destroy()
        } else {
            adsManager.discardAdBreak()
        }

        // Only a linear ad reference is cleared from the item.
        if (adItem.ad?.isLinear() == true) { adItem.setAd(null) }

        val message = "The IMA ad break ${adItem.adItem} was discarded."
        AdLoggerProvider.getLogger().debug(message)
        eventEmitter.emit(PlayerEvent.Info(message))
    }

    /**
     * playNextAd treats a non-empty adBreakListeners list as a sign that this already ran for the
     * item.
     */
    private fun attachAdItemListeners(adItem: AdItemHandler) {
        val adErrorListener = AdErrorListener(this, adItem)
        adItem.adPodListeners.add(adErrorListener)

        val adEventListener = AdEventListener(this, adItem)
        adItem.adBreakListeners.add(adEventListener)
    }

    private fun postAdItemAction(adItem: AdItemHandler) {
        // Nothing to post without an ads manager
        adItem.adsManager ?: return

        // The removal listener is told before start is handed to the main-looper handler.
        adEventListener?.onAdRemoved(adItem)
        val adsManager = adItem.adsManager
        // Starting the loaded break (single VAST ad or a ready VMAP break) is what this posts.
        ThreadingUtil.INSTANCE.runOnHandler(mainHandler) { adsManager?.start() }
    }

    fun playNextAd() {
        // Only one item is current at a time; with one set or an empty queue, nothing happens.
        if (currentAdItem != null || pendingAdQueue.peek() == null) { return }
        val adItem = pendingAdQueue.poll() ?: return

        currentAdItem = adItem

        // While casting with time shift enabled, each dequeued item is discarded and the next one
        // is tried, recursing until the queue is empty.
        if (storeProvider.actionStore.remoteConnection.value.isConnectedOrConnecting() &&
            playerConfig.playbackConfig.isTimeShiftEnabled
        ) {
            discardCurrentAd()
            currentAdItem = null
            playNextAd()
            return
        }

        when (adItem.state ?: run {
                val message = "playNextAd: The ad's current status is not explicitly handled: ${adItem.state}"
                InternalLogger.debug(message)
                AdLoggerProvider.getLogger().error(message)
                return
            }) {
            // Each recursion removes one item, so the recursion depth is bounded by the queue
            // length.
            AdState.ERROR, AdState.DESTROYED -> {
                currentAdItem = null
                playNextAd()
            }

            // The item stays current while it loads, so adItemListener continues the flow once it
            // reaches LOADED or a terminal state.
            AdState.LOADING, AdState.NOT_LOADED -> {
                adItem.addStateListener(adItemListener)

                // Pause playback while waiting for the ads to be loaded
                storeProvider.pause(eventEmitter, false)
            }

            AdState.LOADED -> {
                // An item that loaded while it waited in the queue has no listeners yet; one that
                // has them (attached LOADED, or queued again by its break) keeps its own.
                if (adItem.adBreakListeners.isEmpty()) { attachAdItemListeners(adItem) }
                // Content is paused before an idle item or a started break, because
                // completeAdIfDone then starts the ads manager.
                if (adItem.isIdle() || adItem.adBreakStarted) {
                    storeProvider.pause(eventEmitter, false)
                }

                completeAdIfDone()
            }
        }
    }

    private fun completeAdIfDone() {
        val adItem = currentAdItem ?: return

        // An idle item or one flagged adBreakStarted is started right away; clearing the flag
        // makes the next call fall through to the cue-point check.
        if (adItem.isIdle()) {
            postAdItemAction(adItem)
            return
        }

        if (adItem.adBreakStarted) {
            adItem.adBreakStarted = false
            postAdItemAction(adItem)
            return
        }

        val playbackPosition = storeProvider.getPlaybackState().playbackTime.value
        // A duration of -1 becomes 0, so a negative cue point then counts as reached at any
        // non-negative position.
        val duration = durationProvider.duration.takeIf { it != -1.0 } ?: 0.0

        // Find the first cue point that is not ahead of the playback position;
        // negative cue points count as the content duration.
        val currentAdBreak = adItem.adsManager?.adCuePoints?.firstOrNull { adBreak ->
            (if (adBreak < 0) duration.toFloat() else adBreak) <= playbackPosition
        }

        // Example: with duration 600 and position 30, cue points [0, 300, -1] select 0; with
        // position 0 and cue points [10, -1], none is reached.
        if (currentAdBreak != null) {
            // A reached cue keeps resumePending set, so isPlaying() stays true. suppressResume
            // applies to one cue only and is then cleared.
            resumePending = !adItem.suppressResume
            adItem.suppressResume = false

            // The item is dropped without advancing the queue.
            currentAdItem = null
            return
        }

        // No cue point has been reached yet
        currentAdItem = null
        // Before any cue point is reached, the item is dropped and the next queued item is tried.
        playNextAd()
    }

    override fun pause() {
        currentAdItem?.adsManager?.pause()
    }

    override fun play() {
        currentAdItem?.adsManager?.resume()
    }

    override fun release() {
        // currentAdItem is handed to adItemRemover but is not cleared here.
        released = true
        eventEmitter.off(::onPlay)
        eventEmitter.off(::onPlaybackFinished)
        adScope.cancel()

        currentAdItem?.let { adItemRemover.releaseHandler(it) }

        // Drains the queue item by item; the null check on poll covers the queue emptying between
        // peek and poll.
        while (pendingAdQueue.peek() != null) {
            pendingAdQueue.poll()?.let { adItem ->
                adItemRemover.releaseHandler(adItem)
            }
        }
    }

    /**
     * Resume paths skip storeProvider.play while this is true, so content stays paused as long as
     * any ad is current, queued or awaiting resume.
     */
    override fun isPlaying(): Boolean = resumePending || currentAdItem != null || !pendingAdQueue.isEmpty()
}
