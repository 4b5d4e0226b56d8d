package com.bitmovin.player.core.trackselection;

import android.content.Context;

import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.exoplayer.trackselection.DefaultTrackSelector;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.media3.exoplayer.trackselection.FixedTrackSelection;
import com.bitmovin.media3.exoplayer.trackselection.MappingTrackSelector;

/**
 * The player's track selector: the engine's default selector plus the last mapping of track groups
 * to renderers and an optional listener that may point a chosen track to another index of its
 * group. The same selector goes by the names CustomTrackSelector and OttTrackSelector, which
 * extend this class.
 */
public class AudioTrackRegistry extends DefaultTrackSelector {
    /**
     * The mapping of track groups to renderers of the last selection, or null before one.
     */
    public MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
    /**
     * Asked for each chosen track; null leaves every choice as it is.
     */
    public TrackIndexResolver selectionListener;
    /**
     * Set by the playlist playback when it loads: the loaded playlist's state, the video and audio
     * codec priorities per source id, and its callback into the local source loader.
     */
    public com.bitmovin.player.core.audio.SourceLoaderState sourceLoaderState;
    public java.util.Map<String, java.util.List<?>> videoCodecPriorities;
    public java.util.Map<String, java.util.List<?>> audioCodecPriorities;
    public callbacks.TrackSelectorCallback callback;

    public AudioTrackRegistry(Context context) {
        super(context);
    }

    public AudioTrackRegistry(Context context, ExoTrackSelection.Factory trackSelectionFactory) {
        super(context, trackSelectionFactory);
    }

    /**
     * The index to use for the track at index of the group: the listener's answer, or index itself
     * when there is no listener or it answers -1.
     */
    public int resolveTrackIndex(TrackGroup trackGroup, int index) {
        TrackIndexResolver listener = this.selectionListener;
        if (listener == null) {
            return index;
        }
        int resolved = listener.resolveTrackIndex(trackGroup, index);
        return resolved == -1 ? index : resolved;
    }

    /**
     * For audio, the group of a loaded source's preferred audio track (its id is the source's track
     * store id of the group), when the renderer has that group; otherwise the engine's choice.
     */
    @Override
    protected int preferredGroupIndex(int trackType, com.bitmovin.media3.exoplayer.source.TrackGroupArray groups) {
        Integer index = trackType != com.bitmovin.media3.common.C.TRACK_TYPE_AUDIO ? null : loadedSourceValue((source, sourceState) -> {
            com.bitmovin.player.api.media.audio.AudioTrack preferred = sourceState.preferredAudioTrack.getValue();
            int group = preferred == null ? -1 : groups.indexOf(source.getTrackStore().getGroupForId(preferred.id));
            return group >= 0 ? group : null;
        });
        return index == null ? -1 : index;
    }

    /**
     * The engine's choice, with each chosen track pointed where {@link #resolveTrackIndex} says, a
     * video renderer fixed to the track of the video quality a loaded source has selected and an audio
     * renderer to the track of its preferred audio quality (automatic leaves the choice as it is), and
     * a text renderer given the group of the subtitle track a loaded source has selected and enabled
     * (none without one).
     */
    @Override
    protected ExoTrackSelection[] selectTracks(MappingTrackSelector.MappedTrackInfo info) {
        ExoTrackSelection[] selections = super.selectTracks(info);
        com.bitmovin.player.api.media.video.quality.VideoQuality quality = loadedSourceValue((source, sourceState) -> {
            com.bitmovin.player.api.media.video.quality.VideoQuality selected = sourceState.selectedVideoQuality.getValue();
            return selected == null || "auto".equals(selected.id) ? null : selected;
        });
        com.bitmovin.player.api.media.audio.quality.AudioQuality audioQuality = loadedSourceValue((source, sourceState) -> {
            com.bitmovin.player.api.media.audio.quality.AudioQuality preferred = sourceState.preferredAudioQuality.getValue();
            return preferred == null || "auto".equals(preferred.id) ? null : preferred;
        });
        com.bitmovin.player.api.media.subtitle.SubtitleTrack subtitle = loadedSourceValue((source, sourceState) ->
                Boolean.TRUE.equals(sourceState.subtitlesEnabled.getValue()) ? sourceState.selectedSubtitleTrack.getValue() : null);
        for (int r = 0; r < selections.length; r++) {
            if (info.b[r] == com.bitmovin.media3.common.C.TRACK_TYPE_TEXT) {
                selections[r] = null;
                for (int g = 0; subtitle != null && g < info.c[r].length; g++) {
                    if (subtitle.id.equals(info.c[r].get(g).getFormat(0).id)) {
                        selections[r] = new FixedTrackSelection(info.c[r].get(g), 0);
                    }
                }
            }
            ExoTrackSelection selection = selections[r];
            if (selection == null) {
                continue;
            }
            TrackGroup group = selection.j();
            int chosen = selection.getIndexInTrackGroup(selection.getSelectedIndex());
            int index = resolveTrackIndex(group, chosen);
            String fixedId = info.b[r] == com.bitmovin.media3.common.C.TRACK_TYPE_VIDEO && quality != null ? quality.id
                    : info.b[r] == com.bitmovin.media3.common.C.TRACK_TYPE_AUDIO && audioQuality != null ? audioQuality.id : null;
            if (fixedId != null) {
                for (int t = 0; t < selection.length(); t++) {
                    if (fixedId.equals(selection.getFormat(t).id)) {
                        index = selection.getIndexInTrackGroup(t);
                    }
                }
            }
            if (index != chosen) {
                selections[r] = new FixedTrackSelection(group, index);
            }
        }
        return selections;
    }

    /** The loaded playlist's sources; none once the playlist is gone (a late selection after unload). */
    private static java.util.List<com.bitmovin.player.core.playback.PlayerSource> loadedSources(com.bitmovin.player.core.audio.SourceLoaderState state) {
        try {
            return state.sourceRepository.getAll();
        } catch (com.bitmovin.player.core.errors.StateNotFoundException e) {
            return java.util.Collections.emptyList();
        }
    }

    /** The first value that an attached loaded source's state gives, or null when none gives one. */
    private <T> T loadedSourceValue(java.util.function.BiFunction<com.bitmovin.player.core.playback.PlayerSource, com.bitmovin.player.core.actions.SourceState, T> value) {
        com.bitmovin.player.core.audio.SourceLoaderState state = this.sourceLoaderState;
        for (com.bitmovin.player.core.playback.PlayerSource source : state == null ? java.util.Collections.<com.bitmovin.player.core.playback.PlayerSource>emptyList() : loadedSources(state)) {
            com.bitmovin.player.core.actions.SourceState sourceState = (com.bitmovin.player.core.actions.SourceState) state.store.getStateOrNull(
                    jl.c0_2.a(com.bitmovin.player.core.actions.SourceState.class), source.getId());
            T result = sourceState == null || !source.isAttached() ? null : value.apply(source, sourceState);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * Makes the player select its tracks again with the current parameters.
     */
    public void reselectTracks() {
        invalidate();
    }

    /**
     * Points a chosen track to another index of its group, or returns -1 to keep it.
     */
    public interface TrackIndexResolver {
        int resolveTrackIndex(TrackGroup trackGroup, int index);
    }
}
