/*
 * Builds a receiver queue from the player's sources, starts loading it on the connected cast
 * device, and reports the outcome as player events. loadMediaQueue first cancels any load still in
 * flight. When isFrontend is false, it can skip the work if the receiver already holds an equal
 * queue. Otherwise it turns each source into a queue item carrying metadata, DRM and request
 * options as JSON custom data, plus subtitle tracks, and sends one load request. The pending
 * result is kept in the shared CastMediaLoader state so the next call can cancel it, and
 * LoadResultCallback clears that reference and emits an event when the receiver answers.
 */
package cast

import android.net.Uri
import android.util.Base64

import com.bitmovin.media3.common.C
import com.bitmovin.player.api.casting.GoogleCastMediaInfoConfig
import com.bitmovin.player.api.casting.GoogleCastMediaType
import com.bitmovin.player.api.drm.ClearKeyConfig
import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.casting.data.caf.CafDrmConfig
import com.bitmovin.player.casting.data.caf.CafSourceOptions
import com.bitmovin.player.casting.data.caf.MediaInfoCustomData
import com.bitmovin.player.core.cast.BitmovinMediaQueue
import com.bitmovin.player.core.cast.DefaultMediaQueueWrapper
import com.bitmovin.player.core.cast.CastSourceRequest
import com.bitmovin.player.core.cast.CastMediaLoader
import com.bitmovin.player.core.serialization.JsonHolder
import com.bitmovin.player.core.mime.ClearKeyJwkKt
import com.bitmovin.player.core.mime.MediaUtils
import com.bitmovin.player.core.mime.MimeTypeMapper
import com.bitmovin.player.core.drm.ContentProtectionSystem
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueData
import cast.client.MediaQueueItem
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.images.WebImage

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray

import org.json.JSONObject

/**
 * Holds no state of its own; all state shared between calls lives in the CastMediaLoader passed
 * in, so one instance can serve repeated loads.
 */
internal class MediaQueueLoader {
    /**
     * Does no waiting itself: it returns as soon as the load is sent, and the outcome arrives
     * later through LoadResultCallback. startIndex selects the first queue item, and
     * startPositionSeconds, when given, is the offset at which playback starts.
     */
    suspend fun loadMediaQueue(
        state: CastMediaLoader,
        source: CastSession,
        isFrontend: Boolean,
        request: BitmovinMediaQueue,
        startIndex: Int,
        playbackRate: Double,
        autoplay: Boolean,
        startPositionSeconds: Double?,
    ) {
        // The previous request is cancelled and forgotten before anything else, even when the
        // method returns early below, so no older load stays pending.
        state.pendingResult?.cancel()
        state.pendingResult = null

        // Without a remote media client there is nothing to load on, so the method returns with no
        // event.
        val channel = source.remoteMediaClient ?: return

        // Only when isFrontend is false is the receiver's current queue compared with the
        // requested one; if they are equal, nothing is sent.
        if (!isFrontend) {
            val alreadyReady = request.isMediaQueueEqual(
                DefaultMediaQueueWrapper(
                    scopeProvider = state.scopeProvider,
                    mediaQueue = channel.mediaQueue,
                ),
            )
            if (alreadyReady) {
                return
            }
        }

        val queueData = MediaQueueData.Builder()
            .setItems(
                request.playerSources.map { playerSource ->
                    val castSourceRequest = CastSourceRequest(
                        playerSource.config,
                        request.remoteControlConfig,
                    )

                    // When no configure callback is set, a default GoogleCastMediaInfoConfig
                    // supplies the media type used for the metadata below.
                    val mediaInfoConfig = castSourceRequest.remoteControlConfig.configureMediaInfoCallback?.configure()
                        ?: GoogleCastMediaInfoConfig()

                    // The source URL serves as both the content id and the content URL, and live
                    // sources get the live stream type while all others get buffered. The custom
                    // data is encoded with the shared JSON settings and then reparsed into the
                    // JSONObject form that MediaInfo takes.
                    MediaQueueItem.Builder(
                        MediaInfo.Builder(castSourceRequest.sourceConfig.url)
                            .setContentUrl(castSourceRequest.sourceConfig.url)
                            .setStreamType(if (playerSource.isLive) MediaInfo.STREAM_TYPE_LIVE else MediaInfo.STREAM_TYPE_BUFFERED)
                            .setContentType(MimeTypeMapper.toMimeType(castSourceRequest.sourceConfig))
                            .setMetadata(
                                MediaMetadata(
                                    when (mediaInfoConfig.mediaType) {
                                        // Each GoogleCastMediaType maps to the matching metadata
                                        // constant; the when has no else branch, so these four
                                        // cases must cover the type.
                                        GoogleCastMediaType.Generic -> MediaMetadata.MEDIA_TYPE_GENERIC
                                        GoogleCastMediaType.Movie -> MediaMetadata.MEDIA_TYPE_MOVIE
                                        GoogleCastMediaType.TvShow -> MediaMetadata.MEDIA_TYPE_TV_SHOW
                                        GoogleCastMediaType.MusicTrack -> MediaMetadata.MEDIA_TYPE_MUSIC_TRACK
                                    },
                                ).apply {
                                    // A missing title or description is sent as an empty string
                                    // rather than left out.
                                    putString("title", castSourceRequest.sourceConfig.title ?: "")
                                    putString("description", castSourceRequest.sourceConfig.description ?: "")

                                    castSourceRequest.sourceConfig.posterSource?.let {
                                        // The poster is added with zero width and height.
                                        addImage(WebImage(Uri.parse(it), 0, 0))
                                    }
                                },
                            )
                            .setCustomData(
                                MediaInfoCustomData(
                                    drmConfig = castSourceRequest.sourceConfig.drmConfig?.let { drmConfig ->
                                        val withCredentials =
                                            castSourceRequest.remoteControlConfig.sendDrmLicenseRequestsWithCredentials
                                        // Only Widevine, ClearKey and PlayReady UUIDs are
                                        // accepted. Any other UUID throws here, which aborts the
                                        // whole load before a request is sent.
                                        val system = when (drmConfig.uuid) {
                                            C.WIDEVINE_UUID -> ContentProtectionSystem.Widevine
                                            C.CLEARKEY_UUID -> ContentProtectionSystem.Clearkey
                                            C.PLAYREADY_UUID -> ContentProtectionSystem.Playready
                                            else -> throw IllegalArgumentException("Unknown DRM system: ${drmConfig.uuid}")
                                        }
                                        // The data URL uses standard padded base64 with no
                                        // line breaks, so the URL stays on one line. For example,
                                        // 4 bytes encode to 8 characters ending in "==".
                                        val licenseUrl = if (drmConfig is ClearKeyConfig) {
                                            // ClearKey keys are passed inline as a base64 encoded JSON key set
                                            val keys = buildJsonObject {
                                                // Every ClearKey entry becomes one object in the
                                                // keys array, so a config with two entries yields a
                                                // key set with two objects.
                                                putJsonArray("keys") {
                                                    for (entry in drmConfig.entries) {
                                                        add(ClearKeyJwkKt.toClearKeyJwk(entry, "").toJsonObject())
                                                    }
                                                }
                                            }
                                            // The key set is UTF-8 encoded before base64, so the
                                            // data URL carries the exact JSON text.
                                            val bytes = keys.toString().toByteArray(Charsets.UTF_8)
                                            "data:application/json;base64," + Base64.encodeToString(
                                                bytes,
                                                Base64.NO_WRAP,
                                            )
                                        } else {
                                            // For the other DRM systems, a missing license URL is
                                            // sent as an empty string.
                                            drmConfig.licenseUrl ?: ""
                                        }
                                        // Headers with a null name are dropped and null values
                                        // become empty strings, so {"A": null, null: "x"} becomes
                                        // {"A": ""}. A config with no header map gives an empty
                                        // map.
                                        val headers = drmConfig.httpHeaders
                                            ?.filterKeys { it != null }
                                            ?.mapValues { it.value ?: "" }
                                            ?: emptyMap()
                                        // The credentials flag comes from the remote control
                                        // config, not from the DRM config, so it is the same for
                                        // every source in the queue.
                                        CafDrmConfig(system, licenseUrl, headers, withCredentials)
                                    },
                                    // The source config holds no request headers, so none are sent.
                                    headers = null,
                                    sourceOptions = CafSourceOptions(
                                        castSourceRequest.remoteControlConfig.sendSegmentRequestsWithCredentials,
                                        castSourceRequest.remoteControlConfig.sendManifestRequestsWithCredentials,
                                    ),
                                ).let { JsonHolder.json.encodeToString(it).let(::JSONObject) },
                            )
                            .setTracks(
                                castSourceRequest.sourceConfig.subtitleTracks.mapIndexed { index, track ->
                                    MediaTrack.Builder(index.toLong(), MediaTrack.TYPE_TEXT).run {
                                        // Track ids are the positions in the list, 0, 1, 2 and so
                                        // on, so they are unique only within one source's tracks.
                                        setContentId(track.url)
                                        setName(track.label)
                                        setLanguage(track.language)
                                        var trackRoles = track.roles
                                        // A forced track gets the forced_subtitle role only if no
                                        // role already has that value, so the role is never
                                        // duplicated.
                                        if (track.isForced && trackRoles.none { trackRole -> trackRole.value == "forced_subtitle" }) {
                                            trackRoles = trackRoles + MediaTrackRole("", "forced_subtitle", null)
                                        }
                                        // only role values known to the receiver are passed on
                                        val supportedRoles = setOf(
                                            "main",
                                            "alternate",
                                            "supplementary",
                                            "commentary",
                                            "dub",
                                            "emergency",
                                            "caption",
                                            "subtitle",
                                            "sign",
                                            "description",
                                            "forced_subtitle",
                                        )

                                        // Roles whose value is not in the supported set are
                                        // dropped and the rest keep their order. A track whose
                                        // roles are all unknown gets an empty role list.
                                        setRoles(trackRoles.mapNotNull { trackRole -> trackRole.value.takeIf { it in supportedRoles } })

                                        // When the track gives no MIME type, one is detected from
                                        // the track URL.
                                        setContentType(track.mimeType ?: MediaUtils.instance.detectSubtitleMimeType(track.url))

                                        build()
                                    }
                                },
                            )
                            .build(),
                    ).apply {
                        // Every queue item is marked to autoplay; the autoplay argument is applied
                        // only to the load request below.
                        setAutoplay(true)
                    }.build()
                },
            )
            .setStartIndex(startIndex)
            .build()

        // The current time is set only when a start position is given, converted from seconds to
        // milliseconds; otherwise the request carries no current time.
        val sessionConfig = MediaLoadRequestData.Builder()
            .setQueueData(queueData)
            .setPlaybackRate(playbackRate)
            .setAutoplay(autoplay)
            .apply { startPositionSeconds?.let { setCurrentTime(MediaUtils.secondsToMillis(it)) } }
            .build()

        // The callback is attached to the same result that is stored below, so its response clears
        // or keeps exactly this reference.
        val result = channel.load(sessionConfig)
            .apply {
                setResultCallback(LoadResultCallback(state))
            }

        // Storing the result lets the next call to loadMediaQueue cancel it first.
        state.pendingResult = result
    }

    /**
     * Declared generic over Result, but onResult casts to MediaChannelResult, so it must only be
     * attached to media client requests such as load; any other result type throws on the cast.
     */
    class LoadResultCallback<R : Result>(
        private val state: CastMediaLoader,
    ) : ResultCallback<R> {
        override fun onResult(result: R) {
            val loadResult = result as RemoteMediaClient.MediaChannelResult

            // A cancelled result leaves pendingResult alone, because cancellation comes from a
            // newer load that may already have stored its own result, and clearing it here would
            // lose that newer reference.
            if (loadResult.status.statusCode != CommonStatusCodes.CANCELED) {
                state.pendingResult = null
            }

            // Without a media error an info event reports the raw status, whatever its code, so a
            // failed status with no media error still yields only an info event.
            loadResult.mediaError.let { mediaError ->
                if (mediaError == null) {
                    state.eventEmitter.emit(
                        PlayerEvent.Info(
                            "Loading the stream on the connected cast-compatible device resulted in cast status ${loadResult.status}. " +
                                "See https://developers.google.com/android/reference/com/google/android/gms/cast/CastStatusCodes for details. ",
                        ),
                    )
                } else {
                    // With a media error, a RemotePlaybackFailed warning lists the status, reason,
                    // type and detailed error code on separate lines; trimIndent strips the
                    // indentation that all lines of the raw string share.
                    state.eventEmitter.emit(
                        PlayerEvent.Warning(
                            PlayerWarningCode.RemotePlaybackFailed,
                            """
                                A media error occurred when loading the stream on the connected cast-compatible device:
                                Cast Status: ${loadResult.status}
                                Reason: ${mediaError.reason}
                                Type: ${mediaError.type}
                                Detailed error code: ${mediaError.detailedErrorCode}

                                See https://developers.google.com/android/reference/com/google/android/gms/cast/MediaError for details.
                            """.trimIndent(),
                        ),
                    )
                }
            }
        }
    }
}
