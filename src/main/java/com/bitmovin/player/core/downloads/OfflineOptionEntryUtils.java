/*
 * Converts download state codes into OfflineOptionEntryState values and builds or reads the single
 * video entry of offline content options. toEntryState gives the plain mapping, and nextEntryState
 * adds one rule on top of it for entries that have already failed.
 */
package com.bitmovin.player.core.downloads;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.player.api.offline.options.OfflineContentOptions;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState;
import com.bitmovin.player.api.offline.options.VideoOfflineOptionEntry;
import com.bitmovin.player.core.offline2.OfflineContentInfo;
import com.bitmovin.player.core.offline2.OfflineContentOptionsImpl;
import com.bitmovin.player.core.offline2.OfflineOptions;
import com.bitmovin.player.core.offline2.VideoOfflineOptionEntryImpl;

import kotlin.jvm.internal.Intrinsics;
import yk.r_2;

import java.util.UUID;

public final class OfflineOptionEntryUtils {
    /**
     * Codes 0 and 7 map to Suspended, 2 to Downloading, 3 to Downloaded, 4 to Failed and 5 to
     * Deleting; every other code, such as 1, yields NotDownloaded.
     */
    public static final OfflineOptionEntryState toEntryState(int downloadState) {
        switch (downloadState) {
            case 0:
            case 7:
                return OfflineOptionEntryState.Suspended;
            case 2:
                return OfflineOptionEntryState.Downloading;
            case 3:
                return OfflineOptionEntryState.Downloaded;
            case 4:
                return OfflineOptionEntryState.Failed;
            case 5:
                return OfflineOptionEntryState.Deleting;
            default:
                return OfflineOptionEntryState.NotDownloaded;
        }
    }

    public static final OfflineOptionEntryState nextEntryState(OfflineOptionEntryState offlineOptionEntryState, int downloadState) {
        Intrinsics.checkNotNullParameter(offlineOptionEntryState, "oldState");
        // A Failed entry stays Failed when the new code is 0 instead of turning Suspended; for
        // example Failed with 2 gives Downloading, and Downloading with 0 gives Suspended.
        return offlineOptionEntryState == OfflineOptionEntryState.Failed && downloadState == 0 ? offlineOptionEntryState : toEntryState(downloadState);
    }

    public static final OfflineOptions createEntry(OfflineOptionEntryState offlineOptionEntryState, OfflineContentInfo offlineContentInfo) {
        Intrinsics.checkNotNullParameter(offlineOptionEntryState, "offlineOptionEntryState");
        // The entry gets a random UUID as id, -1 and null for its other fields, StreamKey(0, 0, 0)
        // and the given state.
        VideoOfflineOptionEntryImpl videoOfflineOptionEntryImpl = new VideoOfflineOptionEntryImpl(UUID.randomUUID().toString(), -1, null, null, null, new StreamKey(0, 0, 0), offlineOptionEntryState);
        return new OfflineContentOptionsImpl(a.b_2.n(videoOfflineOptionEntryImpl), r_2.J, r_2.J, offlineContentInfo);
    }

    public static final OfflineOptionEntryAction getVideoEntryAction(OfflineContentOptions offlineContentOptions) {
        // Reads only the first video option; an empty list makes get(0) throw
        // IndexOutOfBoundsException, and a non-video entry fails the cast.
        return ((VideoOfflineOptionEntry) offlineContentOptions.getVideoOptions().get(0)).getAction();
    }
}
