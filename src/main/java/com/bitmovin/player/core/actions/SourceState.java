package com.bitmovin.player.core.actions;

import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.source.LoadingState;
import com.bitmovin.player.core.buffer.BufferedRange;
import com.bitmovin.player.core.cast2.UnavailableWindowInformation;
import com.bitmovin.player.core.cast2.WindowInformation;
import com.bitmovin.player.core.source.CombinedPeriodId;
import com.bitmovin.player.core.source.PlaybackUid;
import com.bitmovin.player.core.track.TrackMetadata;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The state of one source, kept in the store under the source id. StateStore changes each field
 * through the SourceAction of the same name (SetLoadingState -> loadingState, and so on).
 */
public final class SourceState extends CaptionLabelProvider<SourceAction> {
    public final ReadableState<LoadingState> loadingState = new StateHolder<>(LoadingState.Unloaded);
    /** UnavailableWindowInformation until the engine reports the first timeline. */
    public final ReadableState<WindowInformation> windowInformation = new StateHolder<>(UnavailableWindowInformation.INSTANCE);
    /** Duration reported by the cast receiver, in seconds. */
    public final ReadableState<Double> remoteDuration = new StateHolder<>(null);
    public final ReadableState<Map<CombinedPeriodId, List<VideoQuality>>> availableVideoQualities = new StateHolder<>(Collections.emptyMap());
    public final ReadableState<List<SubtitleTrack>> sideLoadedSubtitleTracks = new StateHolder<>(Collections.emptyList());
    public final ReadableState<Map<CombinedPeriodId, List<SubtitleTrack>>> manifestSubtitleTracks = new StateHolder<>(Collections.emptyMap());
    public final ReadableState<Set<SubtitleTrack>> denylistedSubtitleTracks = new StateHolder<>(Collections.emptySet());
    public final ReadableState<List<SubtitleTrack>> remoteSubtitleTracks = new StateHolder<>(Collections.emptyList());
    public final ReadableState<Map<CombinedPeriodId, Map<AudioTrack, List<AudioQuality>>>> availableAudio = new StateHolder<>(Collections.emptyMap());
    public final ReadableState<List<AudioTrack>> remoteAudioTracks = new StateHolder<>(Collections.emptyList());
    public final ReadableState<AudioQuality> preferredAudioQuality = new StateHolder<>(null);
    public final ReadableState<AudioTrack> preferredAudioTrack = new StateHolder<>(null);
    public final ReadableState<Map<CombinedPeriodId, TrackMetadata>> selectedAudio = new StateHolder<>(Collections.emptyMap());
    public final ReadableState<AudioTrack> remoteSelectedAudioTrack = new StateHolder<>(null);
    public final ReadableState<SubtitleTrack> selectedSubtitleTrack = new StateHolder<>(null);
    public final ReadableState<SubtitleTrack> remoteSelectedSubtitleTrack = new StateHolder<>(null);
    public final ReadableState<PlaybackUid> activePeriodId = new StateHolder<>(null);
    public final ReadableState<VideoQuality> videoDownloadQuality = new StateHolder<>(null);
    public final ReadableState<AudioQuality> audioDownloadQuality = new StateHolder<>(null);
    public final ReadableState<BufferedRange> bufferedVideoRange = new StateHolder<>(new com.bitmovin.player.core.buffer.BufferedRange(0.0, 0.0));
    public final ReadableState<BufferedRange> bufferedAudioRange = new StateHolder<>(new com.bitmovin.player.core.buffer.BufferedRange(0.0, 0.0));
    public final ReadableState<VideoQuality> selectedVideoQuality = new StateHolder<>(null);
    /**
     * Order of the subtitle list (SourceStateKt.selectedSubtitleTracks). No action sets it; the
     * start value keeps the tracks as listed (side-loaded first, then the manifest's).
     */
    public final ReadableState<Comparator<SubtitleTrack>> subtitleTrackOrder = new StateHolder<>((a, b) -> 0);

    /**
     * Whether subtitles are shown (SelectedSubtitleTrackProcessor reports the off track while
     * false). No action sets it; subtitles start enabled.
     */
    public final ReadableState<Boolean> subtitlesEnabled = new StateHolder<>(true);

    public SourceState(String sourceId) {
        super(sourceId);
    }
}
