/*
 * Turns an image media playlist into adaptive thumbnail tracks by resolving each variant against
 * the base URI's directory, fetching it on the io dispatcher, then parsing each fetched one on the
 * default dispatcher. Failed loads are dropped silently, failed parses emit a warning, and each
 * successful parse becomes one track with the variant's resolution.
 */
package com.bitmovin.player.core.thumbnail

import com.bitmovin.player.core.mime.toUri
import com.bitmovin.player.core.thumbnail3.ThumbnailLoadResult
import com.bitmovin.player.core.thumbnail3.ThumbnailPlaylist
import com.bitmovin.player.core.thumbnail3.ThumbnailTrack2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.parseImageMediaPlaylist(
    thumbnailSource: ThumbnailPlaylist.ImageMediaPlaylist,
    parser: ThumbnailSourceContext,
): List<ThumbnailTrack2.AdaptiveThumbnailTrack> {
    val baseDirectory = UriUtilsKt.getDirectory(thumbnailSource.baseUri.toUri())

    val streamContentDeferred = thumbnailSource.playlists.map { streamInfo ->
        val streamUri = UriUtilsKt.resolve(streamInfo.uri.toUri(), baseDirectory)
        withContext(parser.scopeProvider.dispatchers.io) {
            async { loadBytes(parser, streamUri.toString()) }
        }
    }
    // Results keep playlist order, so the zip pairs each byte array with its own variant; with
    // three variants where the second load failed, tracks come from the first and third only.
    val streamContent = streamContentDeferred.awaitAll()
    val adaptiveThumbnailTracks = mutableListOf<ThumbnailTrack2.AdaptiveThumbnailTrack>()

    for ((streamData, streamInfo) in streamContent.zip(thumbnailSource.playlists)) {
        if (streamData == null) {
            continue
        }

        // Unlike the fetch URI, this is the variant's directory resolved against the base
        // directory, and it goes to the parser.
        val streamUri = UriUtilsKt.resolve(UriUtilsKt.getDirectory(streamInfo.uri.toUri()), baseDirectory)
        val resolution = streamInfo.resolution
        when (
            val thumbnailResult = withContext(parser.scopeProvider.dispatchers.default) {
                ParseImageMediaPlaylistFunction(streamData, parser, resolution, streamUri, null).invokeSuspend(Unit)
            }
        ) {
            is ThumbnailResult.Failure -> {
                parser.deficiencyService.emit(thumbnailResult.warning)
            }

            is ThumbnailResult.Success -> {
                val thumbnails = thumbnailResult.thumbnails
                adaptiveThumbnailTracks += ThumbnailTrack2.AdaptiveThumbnailTrack(thumbnails, streamInfo.resolution)
            }
        }
    }

    return adaptiveThumbnailTracks
}

/** The loader's bytes for the url, or null when loading failed. */
private suspend fun loadBytes(parser: ThumbnailSourceContext, url: String): ByteArray? {
    // The loader may return a result at once or resume the continuation later; any result other
    // than Success becomes null.
    val result = suspendCoroutineUninterceptedOrReturn<ThumbnailLoadResult> { continuation ->
        parser.loader.invoke(url, bl.Continuation.of(continuation))
    }
    return (result as? ThumbnailLoadResult.Success)?.bytes
}
