package com.bitmovin.player.core.storage;

import java.io.File;

/** The suspend-state file store under the name the download state store uses; one class with offline6.DownloadStateStore. */
public class SuspendStateStore extends com.bitmovin.player.core.offline6.DownloadStateStore {
    public SuspendStateStore(File file) {
        super(file);
    }
}
