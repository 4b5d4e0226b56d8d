package com.bitmovin.player.api.offline;

import com.bitmovin.player.api.deficiency.ErrorEvent;
import com.bitmovin.player.api.offline.options.OfflineContentOptions;

/** Listener of an offline content manager. Short name: b onError. */
public interface OfflineContentManagerListener {
    void b(ErrorEvent event);

    void onResumed();

    /** The content's downloadable options with their states: first when the source is read, then on each change. */
    default void onOptionsAvailable(OfflineContentOptions options) {
    }

    /** Download progress of the content in percent. */
    default void onProgress(float progress) {
    }

    /** The chosen downloads are done (or all removed); the options as they now are. */
    default void onCompleted(OfflineContentOptions options) {
    }

    /** The content's downloads are suspended. */
    default void onSuspended() {
    }
}
