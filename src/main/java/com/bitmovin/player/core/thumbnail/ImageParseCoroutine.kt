package com.bitmovin.player.core.thumbnail

import com.bitmovin.player.core.mime.toUri
import com.bitmovin.player.core.thumbnails.ThumbnailSource
import com.bitmovin.player.core.thumbnails.ThumbnailTrack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.parseImageMediaPlaylist(
    thumbnailSource: ThumbnailSource.ImageMediaPlaylist,
    parser: ImageMediaPlaylistParser,
): List<ThumbnailTrack.AdaptiveThumbnailTrack> {
    val baseDirectory = thumbnailSource.baseUri.toUri().getDirectory()

    val streamContentDeferred = thumbnailSource.playlists.map { streamInfo ->
        val streamUri = streamInfo.uri.toUri().toAbsolute(baseDirectory)
        withContext(parser.scopeProvider.dispatchers.io) {
            async { parser.loader.load(streamUri) }
        }
    }
    // awaitAll keeps input order, so the zip below pairs each result with its playlist.
    val streamContent = streamContentDeferred.awaitAll()
    val adaptiveThumbnailTracks = mutableListOf<ThumbnailTrack.AdaptiveThumbnailTrack>()

    for ((streamData, streamInfo) in streamContent.zip(thumbnailSource.playlists)) {
        // A playlist whose load returned null is skipped without a warning.
        if (streamData == null) {
            continue
        }

        // The playlist's own directory becomes the base for resolving its segment URIs.
        val streamUri = streamInfo.uri.toUri().getDirectory().toAbsolute(baseDirectory)
        val resolution = streamInfo.resolution
        when (
            val thumbnailResult = withContext(parser.scopeProvider.dispatchers.default) {
                // Parsing runs on the default dispatcher, and loading on io.
                parser.hlsManifestParser.parse(streamData, streamUri, resolution)
            }
        ) {
            is ThumbnailResult.Failure -> {
                // A parse failure emits a warning and drops only this track.
                parser.deficiencyService.emit(thumbnailResult.warning)
            }

            is ThumbnailResult.Success -> {
                val thumbnails = thumbnailResult.thumbnails
                adaptiveThumbnailTracks += ThumbnailTrack.AdaptiveThumbnailTrack(thumbnails, streamInfo.resolution)
            }
        }
    }

    // Empty when every playlist failed or none was given.
    return adaptiveThumbnailTracks
}
