/*
 * Read-only views over SourceState that pick out the entries for the active period. Each getter
 * searches the keys of a per-period map for the first key that matches activePeriodId and then
 * looks that key up. With no active period, or with no matching key, the lookup is made with a
 * null key. Audio and video getters return null when nothing is found, while the subtitle getter
 * falls back to side-loaded tracks.
 */
@file:JvmName("SourceStateKt")

package com.bitmovin.player.core.actions

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.core.cast2.LiveWindowInformation
import com.bitmovin.player.core.cast2.VodWindowInformation
import com.bitmovin.player.core.mime.millisToSeconds
import com.bitmovin.player.core.source.CombinedPeriodId
import com.bitmovin.player.core.source.PlaybackUid
import com.bitmovin.player.core.source.PlaylistUidUtilsKt
import com.bitmovin.player.core.track.TrackMetadata

internal val SourceState.selectedAudioQualities: List<AudioQuality>?
    get() {
        val sourceId = availableAudio.value.keys.find { key -> key.matchesUid(activePeriodId.value) }
        // availableAudio maps each track of a period to its qualities. Missing metadata for the
        // period returns null rather than an empty list.
        val metadata = availableAudio.let { it.value[sourceId] } ?: return null
        // The selection is looked up under the key found in availableAudio, not by searching
        // selectedAudio's own keys. With no selection the track is null and the result is whatever
        // is stored under a null track.
        val selectedAudioTrack = selectedAudio.let { it.value[sourceId] }?.track
        return metadata[selectedAudioTrack]
    }

internal val SourceState.selectedAudioTracks: List<AudioTrack>?
    get() {
        val sourceId = availableAudio.value.keys.find { key -> key.matchesUid(activePeriodId.value) }
        // Returns all audio tracks known for the active period (the map's keys), not only the
        // selected one.
        return availableAudio.let { it.value[sourceId] }?.keys?.toList() ?: return null
    }

internal val SourceState.selectedSubtitleTracks: List<SubtitleTrack>
    get() {
        val sourceId = manifestSubtitleTracks.value.keys.find { uid -> uid.matchesUid(activePeriodId.value) }
        // Side-loaded tracks come first in the concatenation, but subtitleTrackOrder decides the
        // final order. sortedWith is stable, so tracks the comparator ties keep their
        // side-loaded-before-manifest order.
        return sideLoadedSubtitleTracks.value.plus(manifestSubtitleTracks.value[sourceId].orEmpty())
            .sortedWith(subtitleTrackOrder.value)
    }

internal val SourceState.selectedVideoQualities: List<VideoQuality>?
    get() {
        val sourceId = availableVideoQualities.value.keys.find { key -> key.matchesUid(activePeriodId.value) }
        return availableVideoQualities.value[sourceId]
    }

internal val SourceState.selectedAudioTrackState: TrackMetadata?
    get() {
        // Unlike selectedAudioQualities, this searches selectedAudio's own keys.
        val sourceId = selectedAudio.value.keys.find { key -> key.matchesUid(activePeriodId.value) }
        return selectedAudio.value[sourceId]
    }

// The source's duration in seconds: infinite for live, the window's duration for VOD, null before
// the window is known.
internal val SourceState.duration: Double?
    get() = when (val value = windowInformation.value) {
        is LiveWindowInformation -> Double.POSITIVE_INFINITY
        is VodWindowInformation -> value.duration.millisToSeconds()
        else -> null
    }

// The path of a period is matched against the active uid; no active uid matches nothing.
private fun CombinedPeriodId.matchesUid(uid: PlaybackUid?): Boolean =
    uid != null && PlaylistUidUtilsKt.matchesUid(this, uid)

@Suppress("UNCHECKED_CAST")
private fun <T> ReadableState<T>.asMutable(): Subscribable<T> = this as Subscribable<T>
