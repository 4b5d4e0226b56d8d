/*
 * Turns each track-group change for a period into store updates. It runs audio track selection on
 * the new groups, then dispatches the available video qualities, the audio track-to-quality map
 * and the subtitle tracks for this source and period. Video qualities are dispatched only when a
 * video format is found. Audio and subtitle updates are dispatched on every call.
 */
package com.bitmovin.player.core.di2

import com.bitmovin.media3.common.Timeline
import com.bitmovin.media3.exoplayer.source.MediaSource
import com.bitmovin.media3.exoplayer.source.TrackGroupArray
import com.bitmovin.media3.exoplayer.trackselection.MappingTrackSelector
import com.bitmovin.player.core.actions.SourceAction
import com.bitmovin.player.core.actions.SourceStore2
import com.bitmovin.player.core.audio.AudioQualityMapper
import com.bitmovin.player.core.engine.PlayerEngine
import com.bitmovin.player.core.quality.QualityMapper
import com.bitmovin.player.core.source.CombinedPeriodId
import com.bitmovin.player.core.subtitle3.SubtitleTrackTranslator
import com.bitmovin.player.core.trackselection.AudioTrackRegistry

internal class SourceTrackUpdater(
    private val sourceId: String,
    private val sourceStore: SourceStore2,
    private val videoQualityTranslator: QualityMapper,
    private val subtitleTrackTranslator: SubtitleTrackTranslator,
    private val audioTrackTranslator: AudioQualityMapper,
    private val trackSelector: AudioTrackRegistry,
    private val exoPlayer: PlayerEngine,
)  : TrackGroupsListener{

    override fun onTracksChanged(
        periodId: CombinedPeriodId,
        trackGroups: TrackGroupArray,
        timeline: Timeline,
    ) {
        // The period is identified to the selector by the uid of its playlist part.
        val trackSelectionResult = trackSelector.selectTracks(
            exoPlayer.rendererCapabilities,
            trackGroups,
            MediaSource.MediaPeriodId(periodId.playlist.uid),
            timeline,
            true,
        )

        // Select the first video track and map it to video qualities
        val videoFormatSelection = trackSelectionResult.c
            .filterNotNull()
            .firstOrNull {
                val mimeType = it.o().sampleMimeType
                // Entries without a sample MIME type are skipped.
                mimeType != null && mimeType.startsWith("video")
            }
        // Without a video match, no video-quality action is dispatched for this period.
        if (videoFormatSelection != null) {
            val videoTrackGroup = videoFormatSelection.j()
            val videoQualities = this.videoQualityTranslator.mapQualities(
                videoTrackGroup,
                trackSelectionResult.info as MappingTrackSelector.MappedTrackInfo
            )
            sourceStore.dispatch(SourceAction.UpdateAvailableVideoQualities(sourceId, periodId, videoQualities))
        }

        // Id of the default audio track known so far for this period
        val selectedAudioId = sourceStore.sourceState.availableAudio.value[periodId]?.keys?.firstOrNull { it.isDefault }?.id

        // Map audio tracks and qualities and update state
        val audioTrackQualityMap = this.audioTrackTranslator.buildQualityMap(trackSelectionResult.tracks.groups, trackSelectionResult.info as MappingTrackSelector.MappedTrackInfo, selectedAudioId)
        sourceStore.dispatch(SourceAction.UpdateAvailableAudio(sourceId, periodId, audioTrackQualityMap))

        // Map available subtitle tracks and dispatch to state store
        val subtitleTracks = subtitleTrackTranslator.translate(trackSelectionResult.tracks.groups)
        // Side-loaded subtitles are set per source, while manifest subtitles are updated per
        // period.
        sourceStore.dispatch(SourceAction.SetSideLoadedSubtitleTracks(sourceId, subtitleTracks.sideLoadedSubtitleTracks))
        sourceStore.dispatch(SourceAction.UpdateManifestSubtitleTracks(sourceId, periodId, subtitleTracks.manifestSubtitleTracks))
    }
}
