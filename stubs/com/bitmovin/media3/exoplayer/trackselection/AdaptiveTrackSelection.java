/**
 * Stand-in: the media engine's AdaptiveTrackSelection: of the tracks a definition allows, it plays
 * the one with the highest bitrate (the stand-in engine measures no bandwidth).
 */
package com.bitmovin.media3.exoplayer.trackselection;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;

public final class AdaptiveTrackSelection implements ExoTrackSelection {
    private final TrackGroup group;
    private final int[] tracks;
    private final int selectedIndex;

    public AdaptiveTrackSelection(TrackGroup group, int[] tracks) {
        this.group = group;
        this.tracks = tracks.clone();
        // Settles on the highest-bitrate track once, the earlier one on ties, and never switches;
        // media3 picks from a bandwidth estimate and adapts during playback.
        int best = 0;
        for (int i = 1; i < this.tracks.length; i++) {
            if (group.getFormat(this.tracks[i]).bitrate > group.getFormat(this.tracks[best]).bitrate) {
                best = i;
            }
        }
        this.selectedIndex = best;
    }

    @Override
    public TrackGroup j() {
        return group;
    }

    @Override
    public int length() {
        return tracks.length;
    }

    @Override
    public Format getFormat(int index) {
        return group.getFormat(tracks[index]);
    }

    @Override
    public int getIndexInTrackGroup(int index) {
        return tracks[index];
    }

    @Override
    public Format o() {
        return getFormat(selectedIndex);
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Builds an adaptive selection for each definition with tracks. */
    public static final class Factory implements ExoTrackSelection.Factory {
        @Override
        public ExoTrackSelection[] createTrackSelections(Definition[] definitions) {
            ExoTrackSelection[] selections = new ExoTrackSelection[definitions.length];
            for (int i = 0; i < definitions.length; i++) {
                Definition definition = definitions[i];
                if (definition != null && definition.tracks.length > 0) {
                    selections[i] = new AdaptiveTrackSelection(definition.group, definition.tracks);
                }
            }
            return selections;
        }
    }
}
