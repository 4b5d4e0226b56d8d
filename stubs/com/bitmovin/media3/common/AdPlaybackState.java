/*
 * No equals or hashCode is declared, so two states or ad groups compare by identity in this stub,
 * while Media3's AdPlaybackState and AdGroup compare their fields.
 */
package com.bitmovin.media3.common;

import android.net.Uri;

/** Stand-in: media engine class com.bitmovin.media3.common.AdPlaybackState (ad groups of a content; R..U bundle keys). */
public final class AdPlaybackState implements Bundleable {
    public static final String R = "1";
    public static final String S = "2";
    public static final String T = "3";
    public static final String U = "4";

    /** One ad group (R..Y bundle keys; Z its Creator). */
    public static final class AdGroup implements Bundleable {
        public static final String R = "0";
        public static final String S = "1";
        public static final String T = "2";
        public static final String U = "3";
        public static final String V = "4";
        public static final String W = "5";
        public static final String X = "6";
        public static final String Y = "7";
        /** Rebuilt by the project's own creator; this one reads the same keys. */
        public static final Bundleable.Creator<AdGroup> Z = new Bundleable.Creator<AdGroup>() {
            @Override public AdGroup fromBundle(android.os.Bundle b) {
                int[] states = b.getIntArray(U);
                long[] durations = b.getLongArray(V);
                java.util.ArrayList<Uri> uris = b.getParcelableArrayList(T);
                return new AdGroup(b.getLong(R), b.getInt(S), b.getInt(Y), states == null ? new int[0] : states,
                        uris == null ? new Uri[0] : uris.toArray(new Uri[0]), durations == null ? new long[0] : durations,
                        b.getLong(W), b.getBoolean(X));
            }
        };

        public final long timeUs;
        public final int count;
        public final int originalCount;
        public final int[] states;
        public final Uri[] uris;
        public final long[] durationsUs;
        public final long contentResumeOffsetUs;
        public final boolean isServerSideInserted;

        public AdGroup(long timeUs, int count, int originalCount, int[] states, Uri[] uris, long[] durationsUs,
                       long contentResumeOffsetUs, boolean isServerSideInserted) {
            if (states.length != uris.length) throw new IllegalArgumentException();
            this.timeUs = timeUs;
            this.count = count;
            this.originalCount = originalCount;
            this.states = states;
            this.uris = uris;
            this.durationsUs = durationsUs;
            this.contentResumeOffsetUs = contentResumeOffsetUs;
            this.isServerSideInserted = isServerSideInserted;
        }

        public AdGroup(long timeUs) {
            this(timeUs, -1, -1, new int[0], new Uri[0], new long[0], 0, false);
        }

        public int getFirstAdIndexToPlay() { return getNextAdIndexToPlay(-1); }

        /**
         * States other than 0 and 1 are skipped here even in a server-side-inserted group, whereas
         * Media3 returns lastPlayedAdIndex + 1 at once when isServerSideInserted is true.
         */
        public int getNextAdIndexToPlay(int lastPlayedAdIndex) {
            int next = lastPlayedAdIndex + 1;
            while (next < states.length && states[next] != 0 && states[next] != 1) next++;
            return next;
        }

        @Override public android.os.Bundle toBundle() {
            android.os.Bundle b = new android.os.Bundle();
            b.putLong(R, timeUs);
            b.putInt(S, count);
            b.putInt(Y, originalCount);
            b.putParcelableArrayList(T, new java.util.ArrayList<>(java.util.Arrays.asList(uris)));
            b.putIntArray(U, states);
            b.putLongArray(V, durationsUs);
            b.putLong(W, contentResumeOffsetUs);
            b.putBoolean(X, isServerSideInserted);
            return b;
        }
    }

    public final Object adsId;
    public final int adGroupCount;
    public final long adResumePositionUs;
    public final long contentDurationUs;
    public final int removedAdGroupCount;
    private final AdGroup[] adGroups;

    public AdPlaybackState(Object adsId, AdGroup[] adGroups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
        this.adsId = adsId;
        this.adGroups = adGroups;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        this.adGroupCount = adGroups.length + removedAdGroupCount;
        this.removedAdGroupCount = removedAdGroupCount;
    }

    public AdGroup getAdGroup(int adGroupIndex) {
        return adGroupIndex < removedAdGroupCount ? new AdGroup(0) : adGroups[adGroupIndex - removedAdGroupCount];
    }

    @Override public android.os.Bundle toBundle() {
        android.os.Bundle b = new android.os.Bundle();
        java.util.ArrayList<android.os.Bundle> list = new java.util.ArrayList<>();
        for (AdGroup g : adGroups) list.add(g.toBundle());
        b.putParcelableArrayList(R, list);
        b.putLong(S, adResumePositionUs);
        b.putLong(T, contentDurationUs);
        b.putInt(U, removedAdGroupCount);
        return b;
    }
}
