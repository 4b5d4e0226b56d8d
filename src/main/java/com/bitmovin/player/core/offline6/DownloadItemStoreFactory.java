/*
 * Static helper that creates a DownloadItemStore for a file.
 */
package com.bitmovin.player.core.offline6;

import java.io.File;

public final class DownloadItemStoreFactory {
    public static final DownloadItemStore create(File file) {
        return new DownloadItemStore(file);
    }
}
