/** Stand-in: the media engine's DefaultTrackSelector: keeps Parameters (l = buildUponParameters, y = setParameters). */
package com.bitmovin.media3.exoplayer.trackselection;

import android.content.Context;

import com.bitmovin.media3.exoplayer.RendererCapabilities;
import com.bitmovin.media3.exoplayer.source.TrackGroupArray;

import java.util.HashMap;
import java.util.Map;

public class DefaultTrackSelector extends MappingTrackSelector {
    public final Context context;
    public final ExoTrackSelection.Factory trackSelectionFactory;
    public Parameters parameters;

    public DefaultTrackSelector(Context context) {
        // Passes no factory, so each renderer gets the first handled track fixed; media3's
        // one-argument constructor uses an adaptive selection factory.
        this(context, null);
    }

    public DefaultTrackSelector(Context context, ExoTrackSelection.Factory trackSelectionFactory) {
        this(context, Parameters.b(context), trackSelectionFactory);
    }

    public DefaultTrackSelector(Context context, Parameters parameters, ExoTrackSelection.Factory trackSelectionFactory) {
        this.context = context;
        this.parameters = parameters;
        this.trackSelectionFactory = trackSelectionFactory;
    }

    public Parameters getParameters() {
        return parameters;
    }

    /** buildUponParameters. */
    public Parameters.Builder l() {
        return new Parameters.Builder(parameters);
    }

    /** setParameters; invalidates the selection when they changed. */
    public void y(Parameters parameters) {
        if (parameters == null) {
            throw new NullPointerException("parameters");
        }
        boolean changed = !parameters.equals(this.parameters);
        this.parameters = parameters;
        if (changed) {
            invalidate();
        }
    }

    public void setParameters(Parameters parameters) {
        y(parameters);
    }

    /**
     * For each renderer, the group {@link #preferredGroupIndex} names if the renderer handles tracks
     * of it, else the first of its groups with tracks the renderer handles: those tracks go through
     * the selection factory when there is one; without one the first of them is chosen.
     */
    @Override
    protected ExoTrackSelection[] selectTracks(MappedTrackInfo mappedTrackInfo) {
        // The parameters play no part here: size and bitrate limits, overrides and exceeding
        // renderer capabilities are never applied, and only fully handled tracks count, whereas
        // media3 filters and ranks tracks by all of them.
        ExoTrackSelection.Definition[] definitions = new ExoTrackSelection.Definition[mappedTrackInfo.a];
        for (int r = 0; r < mappedTrackInfo.a; r++) {
            TrackGroupArray groups = mappedTrackInfo.c[r];
            int preferred = preferredGroupIndex(mappedTrackInfo.b[r], groups);
            for (int i = preferred < 0 ? 0 : -1; i < groups.length && definitions[r] == null; i++) {
                int g = i < 0 ? preferred : i;
                int[] handled = new int[groups.get(g).length];
                int count = 0;
                for (int t = 0; t < handled.length; t++) {
                    if (mappedTrackInfo.a(r, g, t) == RendererCapabilities.FORMAT_HANDLED) {
                        handled[count++] = t;
                    }
                }
                if (count > 0) {
                    definitions[r] = new ExoTrackSelection.Definition(groups.get(g), java.util.Arrays.copyOf(handled, count));
                }
            }
        }
        if (trackSelectionFactory != null) {
            return trackSelectionFactory.createTrackSelections(definitions);
        }
        ExoTrackSelection[] selections = new ExoTrackSelection[definitions.length];
        for (int r = 0; r < definitions.length; r++) {
            if (definitions[r] != null) {
                selections[r] = new FixedTrackSelection(definitions[r].group, definitions[r].tracks[0]);
            }
        }
        return selections;
    }

    /** The index among groups of the group to try first for a renderer of the track type, or -1 for none. */
    protected int preferredGroupIndex(int trackType, TrackGroupArray groups) {
        return -1;
    }

    /** Track selection parameters of this selector. */
    public static class Parameters {
        public static final Parameters DEFAULT = new Parameters(new Builder());
        /** DEFAULT_WITHOUT_CONTEXT: the defaults without display-derived constraints; the same as DEFAULT here. */
        public static final Parameters DEFAULT_WITHOUT_CONTEXT = DEFAULT;

        public final int maxVideoWidth;
        public final int maxVideoHeight;
        public final int maxVideoBitrate;
        public final boolean tunnelingEnabled;
        public final boolean forceHighestSupportedBitrate;
        public final boolean exceedRendererCapabilitiesIfNecessary;
        public final Map<Integer, Map<Object, SelectionOverride>> selectionOverrides;

        public Parameters(Builder builder) {
            this.maxVideoWidth = builder.w;
            this.maxVideoHeight = builder.h;
            this.maxVideoBitrate = builder.d;
            this.tunnelingEnabled = builder.L;
            this.forceHighestSupportedBitrate = builder.J;
            this.exceedRendererCapabilitiesIfNecessary = builder.x;
            this.selectionOverrides = new HashMap<>(builder.selectionOverrides);
        }

        /** getDefaults(context). */
        public static Parameters b(Context context) {
            // Ignores the context; media3 derives the viewport size and other defaults from the
            // device here.
            return DEFAULT;
        }

        public Builder buildUpon() {
            return new Builder(this);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Parameters)) {
                return false;
            }
            Parameters p = (Parameters) o;
            return maxVideoWidth == p.maxVideoWidth && maxVideoHeight == p.maxVideoHeight && maxVideoBitrate == p.maxVideoBitrate
                    && tunnelingEnabled == p.tunnelingEnabled && forceHighestSupportedBitrate == p.forceHighestSupportedBitrate
                    && exceedRendererCapabilitiesIfNecessary == p.exceedRendererCapabilitiesIfNecessary
                    && selectionOverrides.equals(p.selectionOverrides);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(maxVideoWidth, maxVideoHeight, maxVideoBitrate, tunnelingEnabled, forceHighestSupportedBitrate,
                    exceedRendererCapabilitiesIfNecessary, selectionOverrides);
        }

        /** Builder with the fields the project writes (d maxVideoBitrate, L tunneling, J, x). */
        public static class Builder {
            /** maxVideoWidth. */
            public int w = Integer.MAX_VALUE;
            /** maxVideoHeight. */
            public int h = Integer.MAX_VALUE;
            /** maxVideoBitrate. */
            public int d = Integer.MAX_VALUE;
            /** tunnelingEnabled. */
            public boolean L;
            /** forceHighestSupportedBitrate. */
            public boolean J;
            /** exceedRendererCapabilitiesIfNecessary. */
            public boolean x = true;
            public final Map<Integer, Map<Object, SelectionOverride>> selectionOverrides = new HashMap<>();

            public Builder() {
            }

            public Builder(Context context) {
                // Context ignored, unlike media3, which fills in display and captioning
                // preferences from it.
                this();
            }

            public Builder(Parameters parameters) {
                this.w = parameters.maxVideoWidth;
                this.h = parameters.maxVideoHeight;
                this.d = parameters.maxVideoBitrate;
                this.L = parameters.tunnelingEnabled;
                this.J = parameters.forceHighestSupportedBitrate;
                this.x = parameters.exceedRendererCapabilitiesIfNecessary;
                for (Map.Entry<Integer, Map<Object, SelectionOverride>> e : parameters.selectionOverrides.entrySet()) {
                    selectionOverrides.put(e.getKey(), new HashMap<>(e.getValue()));
                }
            }

            /** setMaxVideoSize(width, height). */
            public Builder m(int maxVideoWidth, int maxVideoHeight) {
                this.w = maxVideoWidth;
                this.h = maxVideoHeight;
                return this;
            }

            /** build. */
            public Parameters g() {
                return new Parameters(this);
            }

            public Parameters build() {
                return g();
            }
        }
    }

    /** A fixed choice of tracks within one group. */
    public static final class SelectionOverride {
        public final int groupIndex;
        public final int[] tracks;
        public final int length;

        public SelectionOverride(int groupIndex, int... tracks) {
            this.groupIndex = groupIndex;
            this.tracks = tracks.clone();
            this.length = tracks.length;
            java.util.Arrays.sort(this.tracks);
        }

        public boolean containsTrack(int track) {
            for (int t : tracks) {
                if (t == track) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof SelectionOverride && ((SelectionOverride) o).groupIndex == groupIndex
                    && java.util.Arrays.equals(((SelectionOverride) o).tracks, tracks);
        }

        @Override
        public int hashCode() {
            return 31 * groupIndex + java.util.Arrays.hashCode(tracks);
        }
    }
}
