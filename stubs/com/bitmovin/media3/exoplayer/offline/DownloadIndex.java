/** Stand-in: the media engine's DownloadIndex (e = getDownloads(states)). */
package com.bitmovin.media3.exoplayer.offline;

import java.io.IOException;

public interface DownloadIndex {
    Download getDownload(String id) throws IOException;

    /** getDownloads with the given states (all when none). */
    DownloadCursor e(int... states) throws IOException;
}
