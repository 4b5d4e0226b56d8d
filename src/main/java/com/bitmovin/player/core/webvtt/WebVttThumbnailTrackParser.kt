package com.bitmovin.player.core.webvtt

import com.bitmovin.player.core.decoder.TextDecoder
import com.bitmovin.player.core.deficiency.DeficiencyService2
import com.bitmovin.player.core.thumbnail3.ThumbnailLoadResult
import com.bitmovin.player.core.thumbnail3.ThumbnailLoader
import com.bitmovin.player.core.thumbnail3.ThumbnailPlaylist
import com.bitmovin.player.core.thumbnail3.ThumbnailTrack2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Reads a side-loaded WebVTT thumbnail track: loads the file at the playlist's url and decodes its
 * cues into thumbnails, which form one single-quality track. A failed load is reported as a source
 * warning and gives no track.
 */
class WebVttThumbnailTrackParser(
    private val loader: ThumbnailLoader,
    private val decoder: TextDecoder,
    private val deficiencyService: DeficiencyService2,
) {
    suspend fun parse(playlist: ThumbnailPlaylist.WebVttPlaylist): List<ThumbnailTrack2> {
        val result = suspendCoroutineUninterceptedOrReturn<ThumbnailLoadResult> { continuation ->
            loader.invoke(playlist.url, bl.Continuation.of(continuation))
        }
        return when (result) {
            is ThumbnailLoadResult.Success ->
                listOf(ThumbnailTrack2.SingleQualityThumbnailTrack(decoder.decode(result.bytes, playlist.url)))
            is ThumbnailLoadResult.Failure -> {
                deficiencyService.report(result.warning)
                emptyList()
            }
            else -> emptyList()
        }
    }
}
