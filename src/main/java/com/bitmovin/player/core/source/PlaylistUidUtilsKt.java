/*
 * Checks whether a combined period id belongs to a playback uid. For a PlaylistUid it compares the
 * playlist part, and for a SourceUid the source part; any other value, null included, gives false.
 */
package com.bitmovin.player.core.source;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PlaylistUidUtilsKt {
    public static final boolean matchesUid(@NotNull final CombinedPeriodId combinedPeriodId,
                                           @NotNull final PlaybackUid playbackUid) {
        Intrinsics.checkNotNullParameter(combinedPeriodId, "<this>");
        if (playbackUid instanceof PlaybackUid.PlaylistUid) {
            return Intrinsics.areEqual(combinedPeriodId.playlist, playbackUid);
        } else if (playbackUid instanceof PlaybackUid.SourceUid) {
            return Intrinsics.areEqual(combinedPeriodId.source, playbackUid);
        }
        return false;
    }
}
