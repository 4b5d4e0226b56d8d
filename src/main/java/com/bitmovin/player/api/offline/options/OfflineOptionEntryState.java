package com.bitmovin.player.api.offline.options;

/** Download state of an offline option entry. */
public enum OfflineOptionEntryState {
    NotDownloaded,
    Downloading,
    Downloaded,
    Failed,
    Suspended,
    Deleting
}
