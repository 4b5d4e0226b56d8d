package com.bitmovin.player.core.f1;

import com.bitmovin.player.core.offline.OfflineContentFilesKt;
import com.bitmovin.player.offline.OfflineContent;

import java.io.File;

/** Short names of the offline content file layout (OfflineContentFilesKt). */
public final class f_2 {
    private f_2() {
    }

    /** The content's track-state data file (getContentDataFile). */
    public static File b(OfflineContent content) {
        return OfflineContentFilesKt.getContentDataFile(content);
    }
}
