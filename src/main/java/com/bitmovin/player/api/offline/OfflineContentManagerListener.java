package com.bitmovin.player.api.offline;

import com.bitmovin.player.api.deficiency.ErrorEvent;

/** Listener of an offline content manager. Short name: b onError. */
public interface OfflineContentManagerListener {
    void b(ErrorEvent event);

    void onResumed();
}
