/** Stand-in: the media engine's MappingTrackSelector: maps track groups to renderers (MappedTrackInfo). */
package com.bitmovin.media3.exoplayer.trackselection;

import com.bitmovin.media3.exoplayer.source.TrackGroupArray;

public abstract class MappingTrackSelector extends TrackSelector {
    /** The mapping of the last selection, or null. */
    public MappedTrackInfo currentMappedTrackInfo;

    public final MappedTrackInfo getCurrentMappedTrackInfo() {
        return currentMappedTrackInfo;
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
