/*
 * Tells two kinds of playback uid apart: a uid that is an Android Pair becomes a PlaylistUid, and
 * any other object becomes a SourceUid. Each kind wraps the raw uid and compares by it. Because
 * equals also checks the kind, a playlist uid and a source uid around the same object are never
 * equal. The private constructor keeps these two nested classes as the only subtypes.
 */
package com.bitmovin.player.core.source;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class PlaybackUid {

    private PlaybackUid() {
        // Private constructor to prevent external instantiation
    }

    /**
     * Shared instance of the nested Factory, which is the only way to reach its private
     * constructor from outside.
     */
    @NotNull
    public static final Factory Companion = new Factory();

    public static final class SourceUid extends PlaybackUid {

        @NotNull
        public final Object uid;

        public SourceUid(@NotNull final Object uid) {
            Intrinsics.checkNotNullParameter(uid, "uid");
            this.uid = uid;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof SourceUid)) return false;
            final SourceUid otherSource = (SourceUid) other;
            return Intrinsics.areEqual(uid, otherSource.uid);
        }

        @Override
        public int hashCode() {
            return uid.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            return "Source(uid=" + uid + ")";
        }
    }

    public static final class PlaylistUid extends PlaybackUid {

        @NotNull
        public final Object uid;

        public PlaylistUid(@NotNull final Object uid) {
            Intrinsics.checkNotNullParameter(uid, "uid");
            this.uid = uid;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof PlaylistUid)) return false;
            final PlaylistUid otherPlaylist = (PlaylistUid) other;
            return Intrinsics.areEqual(uid, otherPlaylist.uid);
        }

        @Override
        public int hashCode() {
            return uid.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            return "Playlist(uid=" + uid + ")";
        }
    }

    public static final class Factory {
        private Factory() {}

        public final PlaybackUid create(@NotNull final Object uid) {
            Intrinsics.checkNotNullParameter(uid, "uid");
            // Example: create(Pair.create(a, b)) returns a PlaylistUid, while create("id") returns
            // a SourceUid; a null uid throws before the check.
            return uid instanceof Pair ? new PlaylistUid(uid) : new SourceUid(uid);
        }
    }
}
