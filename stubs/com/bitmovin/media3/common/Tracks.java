/*
 * Group defines no equals, so the Tracks equality below matches groups only by reference. The
 * media engine's Group compares its fields.
 */
package com.bitmovin.media3.common;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in: media engine class com.bitmovin.media3.common.Tracks (track groups and which tracks play: J / groups; L bundle key). */
public final class Tracks implements Bundleable {
    public static final String L = "0";
    public static final Tracks EMPTY = new Tracks(Collections.emptyList());

    /** One track group with its per-track support and selection (K / mediaTrackGroup; b() isSelected). */
    public static final class Group implements Bundleable {
        public static final Bundleable.Creator<Group> CREATOR = new Bundleable.Creator<Group>() {
            @Override public Group fromBundle(Bundle bundle) {
                Bundle groupBundle = bundle.getBundle("group");
                TrackGroup group = TrackGroup.CREATOR.fromBundle(groupBundle == null ? new Bundle() : groupBundle);
                int[] support = bundle.getIntArray("support");
                boolean[] selected = bundle.getBooleanArray("selected");
                if (support == null) support = new int[group.length];
                if (selected == null) selected = new boolean[group.length];
                return new Group(group, bundle.getBoolean("adaptive", false), support, selected);
            }
        };

        public final int J;
        public final TrackGroup K;
        public final TrackGroup mediaTrackGroup;
        public final int length;
        private final boolean adaptiveSupported;
        private final int[] trackSupport;
        private final boolean[] trackSelected;

        public Group(TrackGroup mediaTrackGroup, boolean adaptiveSupported, int[] trackSupport, boolean[] trackSelected) {
            if (trackSupport.length != mediaTrackGroup.length || trackSelected.length != mediaTrackGroup.length) {
                throw new IllegalArgumentException();
            }
            this.J = this.length = mediaTrackGroup.length;
            this.K = this.mediaTrackGroup = mediaTrackGroup;
            this.adaptiveSupported = adaptiveSupported && length > 1;
            this.trackSupport = trackSupport.clone();
            this.trackSelected = trackSelected.clone();
        }

        public TrackGroup getMediaTrackGroup() { return K; }

        public Format getTrackFormat(int trackIndex) { return K.M[trackIndex]; }

        public int getTrackSupport(int trackIndex) { return trackSupport[trackIndex]; }

        public boolean isTrackSupported(int trackIndex) { return trackSupport[trackIndex] == 4; }

        public boolean isTrackSelected(int trackIndex) { return trackSelected[trackIndex]; }

        public boolean isAdaptiveSupported() { return adaptiveSupported; }

        /** isSelected: some track of the group plays. */
        public boolean b() {
            for (boolean s : trackSelected) if (s) return true;
            return false;
        }

        public boolean isSelected() { return b(); }

        public int getType() { return K.type; }

        /**
         * These named keys differ from the short numeric keys the media engine writes, so bundles
         * from this stub do not match its format.
         */
        @Override public Bundle toBundle() {
            Bundle b = new Bundle();
            b.putBundle("group", K.toBundle());
            b.putIntArray("support", trackSupport);
            b.putBooleanArray("selected", trackSelected);
            b.putBoolean("adaptive", adaptiveSupported);
            return b;
        }
    }

    public final List<Group> J;
    public final List<Group> groups;

    public Tracks(List<Group> groups) {
        this.J = this.groups = Collections.unmodifiableList(new ArrayList<>(groups));
    }

    public List<Group> getGroups() { return groups; }

    public boolean isEmpty() { return groups.isEmpty(); }

    public boolean isTypeSelected(int trackType) {
        for (Group g : groups) if (g.b() && g.getType() == trackType) return true;
        return false;
    }

    @Override public Bundle toBundle() {
        Bundle b = new Bundle();
        ArrayList<Bundle> list = new ArrayList<>();
        for (Group g : groups) list.add(g.toBundle());
        b.putParcelableArrayList(L, list);
        return b;
    }

    /**
     * Two Tracks built from equal but separate Group objects are unequal here. In the media engine
     * they are equal.
     */
    @Override public boolean equals(Object o) { return o instanceof Tracks && groups.equals(((Tracks) o).groups); }

    @Override public int hashCode() { return groups.hashCode(); }
}
