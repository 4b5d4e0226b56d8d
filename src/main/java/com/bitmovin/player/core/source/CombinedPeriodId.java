/*
 * Value pairing a source uid with a playlist uid, each wrapped in its PlaybackUid type. Equals and
 * hashCode use both parts, so two ids match only when both parts are equal. Companion.create
 * builds an id from raw uid objects.
 */
package com.bitmovin.player.core.source;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CombinedPeriodId {
    public static final Companion Companion = new Companion(null);

    public final PlaybackUid.SourceUid source;
    public final PlaybackUid.PlaylistUid playlist;

    @Override // java.lang.Object
    public String toString() {
        return new StringBuilder("CombinedPeriodId(source=").append(this.source).append(", playlist=").append(this.playlist).append(')').toString();
    }

    public CombinedPeriodId(PlaybackUid.SourceUid source, PlaybackUid.PlaylistUid playlist) {
        this.source = source;
        this.playlist = playlist;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CombinedPeriodId)) {
            return false;
        }
        CombinedPeriodId otherId = (CombinedPeriodId) other;
        if (!Intrinsics.areEqual(this.source, otherId.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playlist, otherId.playlist)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: part hashes 7 and 3 give 7 * 31 + 3 = 220. Both fields are dereferenced here,
        // so neither may be null, although equals accepts nulls through Intrinsics.areEqual.
        int result = this.source.hashCode() * 31;
        return this.playlist.hashCode() + result;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Takes the playlist uid first and the source uid second, the reverse of the constructor's
         * order, and wraps each raw object before construction.
         */
        public final CombinedPeriodId create(Object playlistUid, Object sourceUid) {
            return new CombinedPeriodId(new PlaybackUid.SourceUid(sourceUid), new PlaybackUid.PlaylistUid(playlistUid));
        }
    }
}
