/** Stand-in: the media engine's DownloadCursor (N = getDownload). */
package com.bitmovin.media3.exoplayer.offline;

import java.io.Closeable;

public interface DownloadCursor extends Closeable {
    /** getDownload at the current position. */
    Download N();

    int getCount();

    int getPosition();

    boolean moveToPosition(int position);

    default boolean moveToFirst() {
        return moveToPosition(0);
    }

    default boolean moveToNext() {
        return moveToPosition(getPosition() + 1);
    }

    @Override
    default void close() {
    }
}
