package com.bitmovin.player.offline.service;

import com.bitmovin.player.offline.OfflineContent;

/** The download state of one offline content: the content and its media engine download state. */
public final class BitmovinDownloadState {
    public final OfflineContent content;
    public final int downloadState;

    public BitmovinDownloadState(OfflineContent content, int downloadState) {
        this.content = content;
        this.downloadState = downloadState;
    }
}
