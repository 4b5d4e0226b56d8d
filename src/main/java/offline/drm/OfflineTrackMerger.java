/*
 * Runnable that rewrites the stored track-state entries for one offline content item. It builds
 * one h_2 entry per key from owner.a(download), each paired with download.b. It then reads the
 * stored entries, merges the new entries in and passes the result back to the store. An
 * IOException from reading or writing is printed, and the run ends without storing anything
 * further.
 */
package offline.drm;

import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.player.core.offline4.o_2;
import com.bitmovin.player.offline.OfflineContent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

// Merges the download's track states into the stored track states.
public final class OfflineTrackMerger implements Runnable {

    public final OfflineContent offlineContent;
    public final o_2 owner;
    public final Download download;

    public OfflineTrackMerger(
            OfflineContent offlineContent,
            o_2 owner,
            Download download) {
        super();
        this.offlineContent = offlineContent;
        this.owner = owner;
        this.download = download;
    }

    @Override
    public void run() {
        com.bitmovin.player.core.n1.i_2 downloadItemStore = new com.bitmovin.player.core.n1.i_2(
                com.bitmovin.player.core.f1.f_2.b(offlineContent));

        // Keys are computed before the store is read, so the new entries exist even if reading
        // fails.
        List downloadKeys = owner.a(download);
        ArrayList<com.bitmovin.player.core.n1.h_2> trackStates = new ArrayList<>();
        for (com.bitmovin.player.core.n1.e_2 itemTrack : (List<com.bitmovin.player.core.n1.e_2>) downloadKeys) {
            com.bitmovin.player.core.n1.h_2 downloadItem =
                    new com.bitmovin.player.core.n1.h_2(itemTrack, download.b);
            trackStates.add(downloadItem);
        }
        try {
            // Entries already written
            List<com.bitmovin.player.core.n1.h_2> existingEntries =
                    a.b_2.o(downloadItemStore.b(com.bitmovin.player.core.f1.c_2.a));

            // Mutable copy of the stored entries
            List<com.bitmovin.player.core.n1.h_2> mergedEntries = new ArrayList<>(existingEntries);

            if (trackStates.isEmpty()) {
                // No new track states: give every stored entry the download's current b value
                for (com.bitmovin.player.core.n1.h_2 entry : mergedEntries) {
                    // These are the same objects the store returned; only the list was copied, so
                    // they are updated in place.
                    entry.b = download.b;
                }
            } else {
                // Replace stored entries for the same keys with the new track states
                CollectionsKt.removeAll(mergedEntries, new TrackStateMatcher(trackStates));
                mergedEntries.addAll(trackStates);
            }

            com.bitmovin.player.core.n1.h_2[] itemEntries =
                    mergedEntries.toArray(new com.bitmovin.player.core.n1.h_2[0]);

            downloadItemStore.a(itemEntries);
        } catch(IOException exc) {
            exc.printStackTrace();
        }
    }
}
