/*
 * Tests OfflineTrackMerger and OfflineTrackUpdater against a store seeded with two DASH tracks.
 * Each test builds a Download with a given state and stream keys and runs one of the two classes
 * over the content. It then reads the store back, rendering each entry as group.stream=state.
 * Merging sets the state of the download's tracks and appends tracks not stored yet; with no keys
 * it gives every stored track the download's state. Updating removes the download's tracks, and
 * with no keys it removes all of them.
 */
package offline.drm;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.media3.exoplayer.offline.DownloadRequest;
import com.bitmovin.player.core.f1.c_2;
import com.bitmovin.player.core.f1.f_2;
import com.bitmovin.player.core.item.DASHItem;
import com.bitmovin.player.core.n1.h_2;
import com.bitmovin.player.core.n1.i_2;
import com.bitmovin.player.core.offline4.StreamKeyMapper;
import com.bitmovin.player.offline.OfflineContent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The stored track states of offline content, merged with and trimmed to a download's stream keys. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTrackMergerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private OfflineContent content;
    private StreamKeyMapper mapper;
    private i_2 store;

    @Before
    public void setUp() throws Exception {
        content = OfflineContent.FACTORY.create("movie", folder.getRoot().getPath(), null, null);
        // Creates the parent directory of the file f_2.b gives for this content, the same file the
        // store below is built over.
        f_2.b(content).getParentFile().mkdirs();
        mapper = new StreamKeyMapper(new Handler(Looper.getMainLooper()));
        store = new i_2(f_2.b(content));
        // Stored: track A (0.0.0) and track B (0.1.0), both downloading.
        store.a(new h_2(new DASHItem(0, 0, 0, -1), Download.STATE_DOWNLOADING),
                new h_2(new DASHItem(0, 1, 0, -1), Download.STATE_DOWNLOADING));
    }

    /**
     * Only the state and stream keys vary between tests; the request's id, URI and MIME type are
     * fixed, and every byte and time count is 0.
     */
    private Download dashDownload(int state, StreamKey... keys) {
        DownloadRequest request = new DownloadRequest("movie", Uri.parse("http://127.0.0.1/movie.mpd"),
                "application/dash+xml", Arrays.asList(keys), null, null, null);
        return new Download(request, state, 0, 0, 0, 0, 0, null);
    }

    private List<String> stored() throws Exception {
        // The assertions compare lists in order, so they rely on the order in which this read
        // returns entries.
        h_2[] entries = store.b(c_2.a);
        String[] out = new String[entries.length];
        for (int i = 0; i < entries.length; i++) {
            DASHItem item = (DASHItem) entries[i].a;
            out[i] = item.groupIndex + "." + item.streamIndex + "=" + entries[i].b;
        }
        return Arrays.asList(out);
    }

    @Test
    public void mergeReplacesTheDownloadsTracksAndAppendsNewOnes() throws Exception {
        new OfflineTrackMerger(content, mapper,
                dashDownload(Download.STATE_COMPLETED, new StreamKey(0, 1, 0), new StreamKey(0, 2, 0))).run();

        // Keys 0.1.0 and 0.2.0 at STATE_COMPLETED (3): stored track 1.0 becomes 3, the new 2.0 is
        // appended at 3, and 0.0 keeps STATE_DOWNLOADING (2).
        assertEquals(Arrays.asList("0.0=2", "1.0=3", "2.0=3"), stored());
    }

    @Test
    public void mergeWithoutKeysGivesEveryStoredTrackTheDownloadState() throws Exception {
        new OfflineTrackMerger(content, mapper, dashDownload(Download.STATE_STOPPED)).run();

        // STATE_STOPPED is 1, so both stored tracks change from 2 to 1.
        assertEquals(Arrays.asList("0.0=1", "1.0=1"), stored());
    }

    @Test
    public void updateDropsTheDownloadsTracksAndEveryTrackWithoutKeys() throws Exception {
        // Key 0.1.0 removes track 1.0 and leaves 0.0 at 2; the second run, with no keys, empties
        // the store.
        new OfflineTrackUpdater(content, mapper, dashDownload(Download.STATE_COMPLETED, new StreamKey(0, 1, 0))).run();
        assertEquals(Collections.singletonList("0.0=2"), stored());

        new OfflineTrackUpdater(content, mapper, dashDownload(Download.STATE_COMPLETED)).run();
        assertEquals(Collections.emptyList(), stored());
    }
}
