/** Stand-in: the media engine's WritableDownloadIndex (b = putDownload). */
package com.bitmovin.media3.exoplayer.offline;

import java.io.IOException;

public interface WritableDownloadIndex extends DownloadIndex {
    /** putDownload. */
    void b(Download download) throws IOException;

    void removeDownload(String id) throws IOException;

    void setDownloadingStatesToQueued() throws IOException;

    void setStatesToRemoving() throws IOException;

    void setStopReason(int stopReason) throws IOException;

    void setStopReason(String id, int stopReason) throws IOException;
}
