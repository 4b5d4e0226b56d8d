/*
 * Value holder pairing two lists of subtitle tracks produced by a translator. Its equality, hash
 * code and string form are all derived from both lists, and equality compares the lists element by
 * element through their own equals.
 */
package com.bitmovin.player.core.subtitle3;

import androidx.annotation.NonNull;

import com.bitmovin.player.api.media.subtitle.SubtitleTrack;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TranslatedSubtitleTracks {
    @NonNull
    public final List<SubtitleTrack> sideLoadedSubtitleTracks;

    @NonNull
    public final List<SubtitleTrack> manifestSubtitleTracks;

    public TranslatedSubtitleTracks(@NonNull List<? extends SubtitleTrack> sideLoadedSubtitleTracks,
                                    @NonNull List<? extends SubtitleTrack> manifestSubtitleTracks) {
        // The lists are stored as given, without copying; the unchecked cast only changes the
        // element type seen by readers. Later changes to the passed lists therefore show through
        // this object.
        this.sideLoadedSubtitleTracks = (List<SubtitleTrack>) sideLoadedSubtitleTracks;
        this.manifestSubtitleTracks = (List<SubtitleTrack>) manifestSubtitleTracks;
    }

    @NonNull
    public String toString() {
        return "TranslatedSubtitleTracks(sideLoadedSubtitleTracks=" + this.sideLoadedSubtitleTracks + ", " +
                "manifestSubtitleTracks=" + this.manifestSubtitleTracks + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TranslatedSubtitleTracks)) return false;
        final TranslatedSubtitleTracks thisOne = this;

        final TranslatedSubtitleTracks TranslatedSubtitleTracks = (TranslatedSubtitleTracks) other;
        // Intrinsics.areEqual is null-safe, so the comparison also holds if a list were null.
        if (!Intrinsics.areEqual(thisOne.sideLoadedSubtitleTracks, TranslatedSubtitleTracks.sideLoadedSubtitleTracks))
            return false;
        if (!Intrinsics.areEqual(thisOne.manifestSubtitleTracks, TranslatedSubtitleTracks.manifestSubtitleTracks))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both list hashes with the usual multiplier of 31, so instances that are equal
        // under equals hash alike.
        int result = this.sideLoadedSubtitleTracks.hashCode();
        result = 31 * result + this.manifestSubtitleTracks.hashCode();
        return result;
    }
}
