package com.bitmovin.player.core.cast

import com.bitmovin.player.base.internal.util.ScopeProvider
import cast.client.MediaQueueItem
import com.google.android.gms.cast.framework.media.MediaQueue
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DefaultMediaQueueWrapper(
    private val mediaQueue: MediaQueue,
    private val scopeProvider: ScopeProvider,
) : MediaQueue.Callback(), MediaQueueWrapper {
    private val scope = scopeProvider.createScope("MediaQueueWrapper")
    /**
     * Rendezvous channel: each send suspends until getItemAtIndex receives it.
     */
    private val updates = Channel<Int>()
    private val updatedIndexes = updates.receiveAsFlow().shareIn(scope, SharingStarted.WhileSubscribed())

    init {
        mediaQueue.registerCallback(this)
    }

    fun size(): Int {
        return mediaQueue.itemCount
    }

    /**
     * Unregistering first stops new update coroutines. Cancelling the scope drops sends still
     * waiting for a receiver.
     */
    override fun close() {
        mediaQueue.unregisterCallback(this)
        updates.close()
        scope.cancel()
    }

    override fun itemsRemovedAtIndexes(indexes: IntArray) {
        // no op
    }

    override fun itemsUpdatedAtIndexes(indexes: IntArray) {
        // The callback can't suspend, so indexes are handed over from a coroutine.
        scope.launch {
            indexes.forEach { index ->
                updates.send(index)
            }
        }
    }

    override suspend fun getItemAtIndex(index: Int): MediaQueueItem? {
        return withContext(scopeProvider.dispatchers.main) {
            // Early return the configured item, otherwise wait for the updates to be propagated
            mediaQueue.getItemAtIndex(index)?.let {
                return@withContext it
            } ?: run {
                // Bail out early if the index is not within the boundaries of the media queue
                if (index < 0 || index >= mediaQueue.itemCount) return@withContext null

                // Suspends until an update for this index arrives. Updates for other indexes are
                // skipped here and remain visible to other waiting callers.
                updatedIndexes.first { it == index }
                // This is re-read after the update and can still be null.
                return@withContext mediaQueue.getItemAtIndex(index)
            }
        }
    }
}
