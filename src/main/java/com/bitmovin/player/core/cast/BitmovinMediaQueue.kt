/*
 * Checks whether a remote Cast media queue already holds the given player sources in the same
 * order. It compares each queue item's content id with the URL of the source config built for the
 * same index. The wrapper is closed by use once the comparison ends.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.core.mime.HandlerClockFactoryKt
import com.bitmovin.player.core.playback.PlayerSource

internal class BitmovinMediaQueue(
    val playerSources: List<PlayerSource>,
    val remoteControlConfig: RemoteControlConfig,
    val clockFactory: HandlerClockFactoryKt,
) {
    suspend fun isMediaQueueEqual(mediaQueue: MediaQueueWrapper): Boolean {
        val defaultMediaQueue = mediaQueue as DefaultMediaQueueWrapper
        return defaultMediaQueue.use {
            // A differing item count means the queues cannot match, so no item is fetched.
            if (it.size() != playerSources.size) return@use false
            val requests =
                playerSources.map { source ->
                    CastSourceRequest(source.config, remoteControlConfig)
                }
            for (i in requests.indices) {
                val mediaQueueItem = it.getItemAtIndex(i)
                // A missing item or media ends the check with false; a null content id is compared
                // as an empty string.
                val contentId =
                    mediaQueueItem?.media?.let { media -> media.contentId ?: "" }
                        ?: return@use false
                if (requests[i].sourceConfig.url != contentId) {
                    return@use false
                }
            }
            return@use true
        }
    }
}
