package com.bitmovin.player.core.actions

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.core.cast2.LiveWindowInformation
import com.bitmovin.player.core.cast2.VodWindowInformation
import com.bitmovin.player.core.mime.millisToSeconds
import com.bitmovin.player.core.source.matchesUid
import com.bitmovin.player.core.track.TrackMetadata

internal val SourceState.selectedAudioQualities: List<AudioQuality>?
    get() {
        val sourceId = audioTracks.value.keys.find { key -> key.matchesUid(selectedPlaylistUid.value) }
        val metadata = audioTracks.let { it.value[sourceId] } ?: return null
        val selectedAudioTrack = audioTrackMetadata.let { it.value[sourceId] }?.audioTrack
        return metadata[selectedAudioTrack]
    }

internal val SourceState.selectedAudioTracks: List<AudioTrack>?
    get() {
        val sourceId = audioTracks.value.keys.find { key -> key.matchesUid(selectedPlaylistUid.value) }
        return audioTracks.let { it.value[sourceId] }?.keys?.toList() ?: return null
    }

internal val SourceState.selectedSubtitleTracks: List<SubtitleTrack>
    get() {
        val sourceId = subtitleTracks.value.keys.find { uid -> uid.matchesUid(selectedPlaylistUid.value) }
        return externalSubtitleTracks.value.plus(subtitleTracks.value[sourceId].orEmpty())
            .sortedWith(subtitleTrackOrder.value)
    }

internal val SourceState.selectedVideoQualities: List<VideoQuality>?
    get() {
        val sourceId = videoQualities.value.keys.find { key -> key.matchesUid(selectedPlaylistUid.value) }
        return videoQualities.value[sourceId]
    }

internal val SourceState.selectedAudioTrackState: TrackMetadata?
    get() {
        val sourceId = audioTrackMetadata.value.keys.find { key -> key.matchesUid(selectedPlaylistUid.value) }
        return audioTrackMetadata.value[sourceId]
    }

internal val SourceState.targetBitrate: Double?
    get() = when (val value = windowInformation.value) {
        is LiveWindowInformation -> Double.POSITIVE_INFINITY
        is VodWindowInformation -> value.duration.millisToSeconds()
        null -> null
    }

@Suppress("UNCHECKED_CAST")
private fun <T> ReadableState<T>.asMutable(): MutableStateValue<T> = this as MutableStateValue<T>
