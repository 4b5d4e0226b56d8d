/** Stand-in: the media engine's MappingTrackSelector: maps track groups to renderers (MappedTrackInfo). */
package com.bitmovin.media3.exoplayer.trackselection;

import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.media3.exoplayer.RendererCapabilities;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.TrackGroupArray;

import java.util.ArrayList;
import java.util.List;

public abstract class MappingTrackSelector extends TrackSelector {
    /** The mapping of the last selection, or null. */
    public MappedTrackInfo currentMappedTrackInfo;

    public final MappedTrackInfo getCurrentMappedTrackInfo() {
        return currentMappedTrackInfo;
    }

    /** The mapping of the selection the player now plays with becomes the current one. */
    @Override
    public final void onSelectionActivated(Object info) {
        currentMappedTrackInfo = (MappedTrackInfo) info;
    }

    /**
     * selectTracks: maps each track group to the renderer with the best support for one of its
     * tracks (the first of equals; no renderer when none supports any track), lets
     * {@link #selectTracks(MappedTrackInfo)} choose per renderer, and returns the choices with the
     * mapping as info and the groups as Tracks. The last argument is a flag of the engine's call
     * form; this stand-in selects the same way for either value. The current mapping stays as it is.
     */
    public final TrackSelectorResult selectTracks(RendererCapabilities[] rendererCapabilities, TrackGroupArray trackGroups,
                                                  MediaSource.MediaPeriodId periodId, Timeline timeline, boolean flag) {
        int rendererCount = rendererCapabilities.length;
        List<List<TrackGroup>> groups = new ArrayList<>();
        List<List<int[]>> supports = new ArrayList<>();
        for (int r = 0; r < rendererCount; r++) {
            groups.add(new ArrayList<>());
            supports.add(new ArrayList<>());
        }
        List<TrackGroup> unmapped = new ArrayList<>();
        for (int g = 0; g < trackGroups.length; g++) {
            TrackGroup group = trackGroups.get(g);
            int bestRenderer = -1;
            int bestSupport = RendererCapabilities.FORMAT_UNSUPPORTED_TYPE;
            int[] bestTrackSupports = null;
            for (int r = 0; r < rendererCount; r++) {
                int[] trackSupports = new int[group.length];
                int rendererBest = RendererCapabilities.FORMAT_UNSUPPORTED_TYPE;
                for (int t = 0; t < group.length; t++) {
                    trackSupports[t] = rendererCapabilities[r].a(group.getFormat(t));
                    rendererBest = Math.max(rendererBest, trackSupports[t] & 7);
                }
                if (rendererBest > bestSupport) {
                    bestRenderer = r;
                    bestSupport = rendererBest;
                    bestTrackSupports = trackSupports;
                }
            }
            if (bestRenderer == -1) {
                unmapped.add(group);
            } else {
                groups.get(bestRenderer).add(group);
                supports.get(bestRenderer).add(bestTrackSupports);
            }
        }
        int[] types = new int[rendererCount];
        TrackGroupArray[] rendererGroups = new TrackGroupArray[rendererCount];
        int[][][] formatSupports = new int[rendererCount][][];
        for (int r = 0; r < rendererCount; r++) {
            types[r] = rendererCapabilities[r].getTrackType();
            rendererGroups[r] = new TrackGroupArray(groups.get(r).toArray(new TrackGroup[0]));
            formatSupports[r] = supports.get(r).toArray(new int[0][]);
        }
        MappedTrackInfo info = new MappedTrackInfo(types, rendererGroups, formatSupports);
        ExoTrackSelection[] selections = selectTracks(info);
        return new TrackSelectorResult(selections, buildTracks(info, selections, unmapped), info);
    }

    /** Chooses at most one selection per renderer of the mapping; null leaves a renderer without one. */
    protected ExoTrackSelection[] selectTracks(MappedTrackInfo mappedTrackInfo) {
        return new ExoTrackSelection[mappedTrackInfo.a];
    }

    /** Every mapped group with its tracks' support and selection, then the unmapped groups (unsupported, not selected). */
    private static Tracks buildTracks(MappedTrackInfo info, ExoTrackSelection[] selections, List<TrackGroup> unmapped) {
        List<Tracks.Group> result = new ArrayList<>();
        for (int r = 0; r < info.a; r++) {
            ExoTrackSelection selection = selections[r];
            for (int g = 0; g < info.c[r].length; g++) {
                TrackGroup group = info.c[r].get(g);
                int[] trackSupport = new int[group.length];
                boolean[] selected = new boolean[group.length];
                for (int t = 0; t < group.length; t++) {
                    trackSupport[t] = info.a(r, g, t);
                }
                if (selection != null && selection.j() == group) {
                    for (int i = 0; i < selection.length(); i++) {
                        selected[selection.getIndexInTrackGroup(i)] = true;
                    }
                }
                result.add(new Tracks.Group(group, false, trackSupport, selected));
            }
        }
        for (TrackGroup group : unmapped) {
            result.add(new Tracks.Group(group, false, new int[group.length], new boolean[group.length]));
        }
        return new Tracks(result);
    }

    /** Which track groups went to which renderer, and how well each renderer supports each track. */
    public static final class MappedTrackInfo {
        /** rendererCount. */
        public final int a;
        /** rendererTrackTypes. */
        public final int[] b;
        /** rendererTrackGroups. */
        public final TrackGroupArray[] c;
        public final int[][][] rendererFormatSupports;

        public MappedTrackInfo(int[] rendererTrackTypes, TrackGroupArray[] rendererTrackGroups, int[][][] rendererFormatSupports) {
            this.a = rendererTrackTypes.length;
            this.b = rendererTrackTypes;
            this.c = rendererTrackGroups;
            this.rendererFormatSupports = rendererFormatSupports;
        }

        /** getTrackSupport(rendererIndex, groupIndex, trackIndex): a RendererCapabilities FORMAT_* level. */
        public int a(int rendererIndex, int groupIndex, int trackIndex) {
            return rendererFormatSupports[rendererIndex][groupIndex][trackIndex] & 7;
        }

        public int getRendererCount() {
            return a;
        }

        public int getRendererType(int rendererIndex) {
            return b[rendererIndex];
        }

        public TrackGroupArray getTrackGroups(int rendererIndex) {
            return c[rendererIndex];
        }
    }
}
