package com.bitmovin.player.api.offline.options;

/** A downloadable part of a source (a track or quality). Short name: d getAction. */
public interface OfflineOptionEntry {
    String getId();

    int getIndex();

    String getLanguage();

    OfflineOptionEntryState getState();

    OfflineOptionEntryAction getAction();

    /** Marks the entry for download; throws IllegalOperationException when it is downloaded or downloading. */
    void startDownload();

    default OfflineOptionEntryAction d() {
        return getAction();
    }
}
