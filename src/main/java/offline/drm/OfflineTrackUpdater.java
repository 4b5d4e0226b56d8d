/*
 * Runnable that deletes stored track-state entries for a download. It reads the entries and
 * removes those whose key is in owner.a(download), or all of them when that key list is empty. The
 * remainder goes back to the store. An IOException is printed and ends the run.
 */
package offline.drm;

import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.player.core.offline4.o_2;
import com.bitmovin.player.offline.OfflineContent;

import java.io.IOException;
import java.util.List;

import kotlin.collections.CollectionsKt;

// Removes the stored track states that belong to the download's keys.
public final class OfflineTrackUpdater implements Runnable {

    public final OfflineContent offlineContent;
    public final o_2 owner;
    public final Download download;

    public OfflineTrackUpdater(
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
        com.bitmovin.player.core.n1.i_2 downloadItemStore =
                new com.bitmovin.player.core.n1.i_2(com.bitmovin.player.core.f1.f_2.b(offlineContent));

        List expectedKeys = owner.a(download);
        try {
            // The list returned here is changed directly by clear or removeAll below, so it must
            // be mutable.
            List<com.bitmovin.player.core.n1.h_2> downloadItems = a.b_2.p(
                    downloadItemStore.b(com.bitmovin.player.core.f1.c_2.a));

            // Without keys every entry is dropped, otherwise only the entries for these keys.
            if (expectedKeys.isEmpty()) {
                downloadItems.clear();
            } else {
                // For example, stored keys {k1,k2,k3} with expected keys {k2} leave {k1,k3}.
                CollectionsKt.removeAll(downloadItems, new TrackSourceFilter(expectedKeys));
            }

            com.bitmovin.player.core.n1.h_2[] downloadItemsArray =
                    downloadItems.toArray(new com.bitmovin.player.core.n1.h_2[0]);
            downloadItemStore.a(downloadItemsArray);

        } catch (IOException exc) {
            exc.printStackTrace();
        }
    }
}
