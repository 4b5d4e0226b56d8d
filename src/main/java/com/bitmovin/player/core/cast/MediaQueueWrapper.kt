package com.bitmovin.player.core.cast

import cast.client.MediaQueueItem

/**
 * The receiver's queue as the player reads it: an item by index, waiting until the receiver has
 * sent it; close stops following the queue.
 */
internal interface MediaQueueWrapper : AutoCloseable {
    suspend fun getItemAtIndex(index: Int): MediaQueueItem?

    override fun close()
}
