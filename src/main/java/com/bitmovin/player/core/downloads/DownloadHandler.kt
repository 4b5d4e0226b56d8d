/*
 * Gives each track of a DASH, HLS or Smooth Streaming manifest its own download state, keyed by
 * stream key and kept in a StreamKeyStateStore that is created on first use. getContentOptions
 * reads the first period's track groups through the download helper and uses getFormatsByKey to
 * pick one format per key. It then turns the stored states into video, audio and text option
 * entries. buildRequests and getTrackIds add one request or id per entry marked for download or
 * deletion. The download callbacks advance, reset or restore these states, then signal readiness
 * or cancellation. getContentOptions requires the handler to be prepared first.
 */
package com.bitmovin.player.core.downloads

import android.content.Context
import com.bitmovin.media3.common.C
import com.bitmovin.media3.common.Format
import com.bitmovin.media3.common.MediaItem
import com.bitmovin.media3.common.MimeTypes
import com.bitmovin.media3.common.StreamKey
import com.bitmovin.media3.datasource.DataSource
import com.bitmovin.media3.exoplayer.DefaultRenderersFactory
import com.bitmovin.media3.exoplayer.offline.Download
import com.bitmovin.media3.exoplayer.offline.DownloadHelper
import com.bitmovin.media3.exoplayer.offline.DownloadRequest
import com.bitmovin.media3.exoplayer.source.TrackGroupArray
import com.bitmovin.player.api.offline.options.AudioOfflineOptionEntry
import com.bitmovin.player.api.offline.options.OfflineContentOptions
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.api.offline.options.TextOfflineOptionEntry
import com.bitmovin.player.api.offline.options.VideoOfflineOptionEntry
import com.bitmovin.player.base.internal.logging.InternalLogger
import com.bitmovin.player.core.event.SourceWarningListener
import com.bitmovin.player.core.downloads.OfflineOptionEntryUtils.createEntry
import com.bitmovin.player.core.downloads.OfflineOptionEntryUtils.nextEntryState
import com.bitmovin.player.core.downloads.OfflineOptionEntryUtils.toEntryState
import com.bitmovin.player.core.mime.ManifestMimeType
import com.bitmovin.player.core.offline.OfflineContentSerializer
import com.bitmovin.player.core.offline.OfflineStreamKey
import com.bitmovin.player.core.offline2.AudioOfflineOptionEntryImpl
import com.bitmovin.player.core.offline2.OfflineOptionEntryWithKey as InternalOfflineOptionEntry
import com.bitmovin.player.core.offline2.OfflineContentOptionsImpl
import com.bitmovin.player.core.offline2.OfflineOptions
import com.bitmovin.player.core.offline2.TextOfflineOptionEntryImpl
import com.bitmovin.player.core.offline2.VideoOfflineOptionEntryImpl
import com.bitmovin.player.core.offline2.OfflineOptionEntriesKt.allEntries
import com.bitmovin.player.core.offline6.DownloadItemEntry
import com.bitmovin.player.offline.OfflineContent

/**
 * Handles the download of DASH, HLS and Smooth Streaming content as well as WebVTT subtitles,
 * keeping track of the download state of each stream key.
 */
internal class DownloadHandler(
    content: OfflineContent,
    uri: String,
    applicationContext: Context,
    mimeType: ManifestMimeType,
    listener: SourceWarningListener,
) : SinglePeriodDownloadHandler(content, uri, applicationContext, mimeType.mimeType, listener) {

    /**
     * Backing field for optionStore; release clears its states but keeps the instance.
     */
    private var storedOptionStore: StreamKeyStateStore? = null

    /**
     * Created on first read and cached, so every later caller reads and writes the same store.
     */
    val optionStore: StreamKeyStateStore
        get() = storedOptionStore ?: StreamKeyStateStore().also {
            storedOptionStore = it
        }


    override fun getContentOptions(): OfflineOptions
        {
            // Throws IllegalStateException until preparation has finished, because
            // downloadHelper's track groups are read below.
            check(prepared) { "DownloadHandler not prepared" }
            val offlineTrack = createOfflineTrack()
            // Only period 0 is inspected, matching the single-period parent.
            val trackGroups: TrackGroupArray = downloadHelper.getTrackGroups(0)
            // Identity check against the shared EMPTY instance. With no track groups, the whole
            // content is offered as one entry whose state is stored under StreamKey(0, 0, 0).
            if (trackGroups === TrackGroupArray.EMPTY) {
                return createEntry(optionStore.getState(StreamKey(0,0,0)), offlineTrack)
            }
            val videoEntries = mutableListOf<VideoOfflineOptionEntry>()
            val audioEntries = mutableListOf<AudioOfflineOptionEntry>()
            val textEntries = mutableListOf<TextOfflineOptionEntry>()

            // Same monitor as getFormatsByKey, which re-enters it, so the key-to-format map and
            // the states read for it form one consistent snapshot.
            synchronized(this) {
                getFormatsByKey(trackGroups)
                    .forEach { (key, format) ->
                        val state = optionStore.getState(key)
                        // A format of any other track type adds no entry; getFormatsByKey already
                        // drops types not in trackTypePriority.
                        when (format.getTrackType()) {
                            C.TRACK_TYPE_AUDIO -> audioEntries.add(
                                AudioOfflineOptionEntryImpl(
                                    /* id = */ format.id,
                                    /* bitrate = */ format.bitrate,
                                    /* codec = */ format.codecs,
                                    /* label = */ format.label,
                                    /* language = */ format.language,
                                    /* streamKey = */ key,
                                    /* state = */ state,
                                )
                            )

                            C.TRACK_TYPE_VIDEO -> videoEntries.add(
                                VideoOfflineOptionEntryImpl(
                                    /* id = */ format.id,
                                    /* bitrate = */ format.bitrate,
                                    /* codec = */ format.codecs,
                                    /* label = */ format.label,
                                    /* language = */ format.language,
                                    /* streamKey = */ key,
                                    /* state = */ state,
                                )
                            )

                            C.TRACK_TYPE_TEXT -> textEntries.add(
                                TextOfflineOptionEntryImpl(
                                    /* id = */ format.id,
                                    /* bitrate = */ format.bitrate,
                                    /* codec = */ format.codecs,
                                    /* label = */ format.label,
                                    /* language = */ format.language,
                                    /* streamKey = */ key,
                                    /* state = */ state,
                                )
                            )
                        }
                    }
            }

            return OfflineContentOptionsImpl(
                /* videoTracks = */ videoEntries,
                /* audioTracks = */ audioEntries,
                /* textTracks = */ textEntries,
                /* offlineTrack = */ offlineTrack,
            )
        }

    override fun initialize() {}

    override fun buildRequests(options: OfflineContentOptions): List<DownloadRequest> {
        // Only entries whose action is Download produce extra requests, and these are appended
        // after the parent's requests.
        val entriesToCheck = allEntries(options).filterEntriesByAction(OfflineOptionEntryAction.Download)
        val requests = super.buildRequests(options).toMutableList()
        // Serialized once and attached as data to every per-track request.
        val data = OfflineContentSerializer.serialize(offlineContent)
        entriesToCheck.forEach {
            // One request per stream key, with an id from buildStreamId, so each track can later
            // be found and removed on its own.
            requests += DownloadRequest.Builder(buildStreamId(it), uri)
                .setMimeType(downloadType)
                .setStreamKeys(listOf(it))
                .setData(data)
                .build()
        }
        return requests
    }

    override fun getTrackIds(options: OfflineContentOptions): List<String> {
        // Entries marked Delete contribute their per-stream ids after the ids returned by the
        // parent.
        val entriesToCheck = allEntries(options).filterEntriesByAction(OfflineOptionEntryAction.Delete)
        return super.getTrackIds(options).toMutableList().apply {
            entriesToCheck.forEach {
                add(buildStreamId(it))
            }
        }
    }

    override fun createDownloadHelper(
        dataSourceFactory: DataSource.Factory,
        applicationContext: Context,
    ): DownloadHelper {
        // Builds the helper from a media item carrying the manifest uri and downloadType, with
        // renderers from DefaultRenderersFactory.
        return DownloadHelper.forMediaItem(
            MediaItem.Builder().apply {
                setUri(uri)
                setMimeType(downloadType)
            }.build(),
            DownloadHelper.n,
            DefaultRenderersFactory(applicationContext), dataSourceFactory
        )
    }

    /**
     * Restores persisted states. Entries accepted by applyTrackState are left out. For the rest, a
     * StreamKey item gets the state derived from its index. If two entries share a key, associate
     * keeps the later one.
     */
    override fun onTrackStatesLoaded(tracks: Array<DownloadItemEntry>) {
        tracks
            .asSequence()
            .filterNotNull()
            .filter { !applyTrackState(it) }
            // Items that are not a `StreamKey` get a `null` key and are filtered out below
            .associate {
                (it.item as? StreamKey) to toEntryState(it.index)
            }
            .filterKeys { it != null }
            .mapKeys { it.key as StreamKey }
            .forEach {
                // Overwrites any state already held for that key.
                optionStore.setState(it.key, it.value)
            }
    }

    override fun onDownloadChanged(download: Download) {
        super.onDownloadChanged(download)

        // The same message goes to both the internal logger and this handler's logger.
        val message = "Download changed for ${download.request.J} to ${download.state}"
        InternalLogger.debug(message)
        logger.debug(message)

        when (download.request.mimeType) {
            MimeTypes.APPLICATION_MPD,
            MimeTypes.APPLICATION_M3U8,
            MimeTypes.APPLICATION_SS,
            -> {
                var hasChanged = false
                // A request without stream keys covers the whole manifest, so every entry of
                // contentOptions is advanced instead.
                download.request.streamKeys
                    .toMutableList()
                    .ifEmpty {
                        allEntries(contentOptions)
                            .map { (it as InternalOfflineOptionEntry).streamKey }
                            .toMutableList()
                    }
                    .forEach { streamKey ->
                        val state = optionStore.getState(streamKey)
                        val updatedState = nextEntryState(state, download.state)
                        // Records whether any key's state moved, but every key is still written
                        // back.
                        hasChanged = hasChanged || state != updatedState
                        optionStore.setState(streamKey, updatedState)
                    }
                // No readiness notification when no track state changed.
                if (!hasChanged) return
            }
            MimeTypes.TEXT_VTT -> {
                // WebVTT downloads use the parent's single state, and stop here when
                // updateStateFromDownload reports no change.
                if (!updateStateFromDownload(download)) return
            }
            else -> {
                return
            }
        }

        // Any change except completion triggers notifyReady here.
        if (download.state != Download.STATE_COMPLETED) {
            notifyReady()
        }
    }

    override fun onDownloadRemoved(download: Download) {
        val emptyState = OfflineOptionEntryState.NotDownloaded
        val message = "Download ${download.request.J} removed"
        InternalLogger.debug(message)
        logger.debug(message)
        // The parent handles the removal before the stream-key states are reset.
        super.onDownloadRemoved(download)

        val hasChanged: Boolean
        when (download.request.mimeType) {
            MimeTypes.APPLICATION_MPD,
            MimeTypes.APPLICATION_M3U8,
            MimeTypes.APPLICATION_SS,
            -> if (download.request.streamKeys.isNotEmpty()) {
                // A change counts only if some listed key was not already NotDownloaded. All
                // listed keys are reset either way.
                hasChanged = download.request.streamKeys
                    .map { optionStore.getState(it) }
                    .any { it != emptyState }
                download.request.streamKeys
                    .forEach { optionStore.setState(it, emptyState)}
            } else {
                // A request without keys is treated as removing everything: all stored states are
                // cleared and the handler's own state is reset.
                hasChanged = true
                optionStore.states.clear()
                state = emptyState
            }
            MimeTypes.TEXT_VTT -> {
                // A subtitle removal changes something only if the single state was not already
                // NotDownloaded.
                hasChanged = state != emptyState
                state = emptyState
            }
            else -> hasChanged = false
        }

        if (!hasChanged) return

        // If trackStateStore still tracks ids, downloads remain and readiness is signalled;
        // otherwise the listener, if set, is told the download was cancelled.
        if (synchronized(trackStateStore) { trackStateStore.trackedIds.size > 0 }) {
            notifyReady()
        } else {
            listener?.onCanceled()
        }
    }

    override fun release() {
        super.release()
        // Clears the per-key states after the parent releases its resources.
        optionStore.states.clear()
    }

    /**
     * Maps each stream key to one format. When formats share a key, video beats audio and audio
     * beats text. Example: a text format is stored first, then an audio format with the same key
     * replaces it, and a later video format replaces the audio. An audio format arriving after the
     * video leaves the video in place.
     */
    fun getFormatsByKey(
        trackGroups: TrackGroupArray,
    ): Map<StreamKey, Format> {
        synchronized(this) {
            val formats = mutableMapOf<StreamKey, Format>()
            for (index in 0 until trackGroups.length) {
                val trackGroup = trackGroups.get(index)
                for (formatIndex in 0 until trackGroup.length) {
                    val format = trackGroup.getFormat(formatIndex)
                    val trackType = format.getTrackType()
                    // Skips track types not listed in trackTypePriority.
                    if (trackType !in trackTypePriority) continue
                    // Re-enters the monitor already held. A format with no stream key from the
                    // helper is skipped.
                    val key = synchronized(this) {
                        downloadHelper.findStreamKey(trackGroup, formatIndex)
                            ?.let { streamKey ->
                                // Copy of the stream key that carries the track type of the format
                                OfflineStreamKey(streamKey.K, streamKey.L, format.getTrackType())
                            }
                    } ?: continue
                    formats[key].let { otherFormat ->
                        if (otherFormat == null) {
                            formats[key] = format
                        } else {
                            val otherTrackType = otherFormat.getTrackType()
                            // Video has priority over audio and text
                            // Audio has priority over text
                            if (otherTrackType == C.TRACK_TYPE_TEXT ||
                                otherTrackType == C.TRACK_TYPE_AUDIO && trackType == C.TRACK_TYPE_VIDEO
                            ) {
                                formats[key] = format
                            }
                        }
                    }
                }
            }
            return formats
        }
    }
}
