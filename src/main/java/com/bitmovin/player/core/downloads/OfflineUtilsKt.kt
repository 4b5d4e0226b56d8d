/*
 * Helpers for offline downloads with a media3 DownloadHelper: they infer a format's track type,
 * map a single track to its stream key, and collect the stream keys of option entries that carry a
 * given action.
 */
package com.bitmovin.player.core.downloads

import com.bitmovin.media3.common.C
import com.bitmovin.media3.common.Format
import com.bitmovin.media3.common.MimeTypes
import com.bitmovin.media3.common.StreamKey
import com.bitmovin.media3.common.TrackGroup
import com.bitmovin.media3.exoplayer.offline.DownloadHelper
import com.bitmovin.media3.exoplayer.source.TrackGroupArray
import com.bitmovin.media3.exoplayer.trackselection.DefaultTrackSelector
import com.bitmovin.player.api.offline.options.OfflineOptionEntry
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction
import com.bitmovin.player.base.internal.logging.InternalLogger
import com.bitmovin.player.core.offline2.OfflineOptionEntryWithKey
import ln.LoggerFactory

internal val logger = LoggerFactory.getLogger(DownloadHandler::class.java)

internal val trackTypePriority = listOf(C.TRACK_TYPE_TEXT, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_VIDEO)

/**
 * The MIME type decides whenever it is present, even when it maps to unknown. Only a format
 * without a MIME type falls back to its dimensions, so one with both width and height set, such as
 * 1280x720, counts as video.
 */
internal fun Format.getTrackType() = this.sampleMimeType?.let { MimeTypes.getTrackType(it) } ?: if (this.width != Format.NO_VALUE && this.height != Format.NO_VALUE) C.TRACK_TYPE_VIDEO else C.TRACK_TYPE_UNKNOWN

/**
 * Finds the first renderer of period 0 whose groups contain trackGroup, and logs and returns null
 * if none does. It then replaces period 0's selections with just this track, discarding earlier
 * selections on the helper, and reads the period-0 stream key from the resulting download request.
 */
internal fun DownloadHelper.findStreamKey(trackGroup: TrackGroup, index: Int): StreamKey? {
    // Find which renderer supports this track's group.
    val count = getMappedTrackInfo(0).rendererCount
    var groupRendererIndex = C.INDEX_UNSET
    var groupIndex = C.INDEX_UNSET
    for (i in 0 until count) {
        val rendererTrackGroups: TrackGroupArray = getMappedTrackInfo(0).getTrackGroups(i)
        val trackGroupIndex = rendererTrackGroups.indexOf(trackGroup)
        if (trackGroupIndex != C.INDEX_UNSET) {
            groupRendererIndex = i
            groupIndex = trackGroupIndex
            break
        }
    }
    if (groupRendererIndex == C.INDEX_UNSET) {
        val message = "Unable to retrieve valid stream key for ${trackGroup.getFormat(index)}."
        InternalLogger.log(message)
        logger.warn(message)
        return null
    }

    // Clear existing track selections of the first period.
    clearTrackSelections(0)
    val parameters = DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT
    // Apply overrides
    val override = DefaultTrackSelector.SelectionOverride(groupIndex, index)
    addTrackSelectionForSingleRenderer(0, groupRendererIndex, parameters, listOf(override))

    // Use the first stream key of the first period.
    return getDownloadRequest(null).streamKeys.find { it.periodIndex == 0 }
}

/**
 * Each entry with a matching action must be an OfflineOptionEntryWithKey or the cast throws;
 * entries whose stream key is null are dropped.
 */
fun List<OfflineOptionEntry>.filterEntriesByAction(action: OfflineOptionEntryAction): List<StreamKey> {
    return filter { it.action == action }
        .map { (it as OfflineOptionEntryWithKey).streamKey }
        .filterNotNull()
}
