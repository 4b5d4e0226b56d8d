package com.bitmovin.player.core.offline2;

import androidx.annotation.NonNull;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.player.api.deficiency.exception.IllegalOperationException;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState;

/**
 * Base implementation of an offline option entry that carries a {@link StreamKey}.
 *
 * @param id id of the entry.
 * @param trackIndex track selection index.
 * @param language track language.
 * @param streamKey stream key of the entry.
 * @param state state of the entry.
 *
 * @see OfflineOptionEntryAction
 */
public abstract class OfflineOptionEntryBase implements OfflineOptionEntryWithKey {
    public final String id;
    /**
     * Thumbnail entries use -1 because they have no track.
     */
    public final int index;
    public final String language;
    @NonNull public final StreamKey streamKey;
    /**
     * Fixed at construction, so startDownload always checks the state the entry was created with.
     */
    @NonNull public final OfflineOptionEntryState state;
    /**
     * This is the only mutable field. It stays null until startDownload is called.
     */
    public OfflineOptionEntryAction action;

    public OfflineOptionEntryBase(String id, int trackIndex, String language, @NonNull StreamKey streamKey, @NonNull OfflineOptionEntryState state) {
        this.id = id;
        this.index = trackIndex;
        this.language = language;
        this.streamKey = streamKey;
        this.state = state;
    }

    @Override
    public String getId() {
        return id;
    }
    @Override
    public int getIndex() {
        return index;
    }
    @Override
    public String getLanguage() {
        return language;
    }
    @NonNull
    @Override
    public StreamKey getStreamKey() {
        return streamKey;
    }
    @NonNull
    @Override
    public OfflineOptionEntryState getState() {
        return state;
    }

    /**
     * The action to perform on this option.
     *
     * @return the scheduled action, or null if none has been set.
     */
    @Override
    public OfflineOptionEntryAction getAction() {
        return action;
    }

    /**
     * Schedules this option for download.
     *
     * @throws IllegalOperationException If the entry is already downloaded or being downloaded.
     */
    @Override
    public void startDownload() throws IllegalOperationException {
        // Only Downloaded and Downloading are rejected. Any other state, such as NotDownloaded,
        // allows scheduling, and repeated calls leave the action as Download.
        switch (state) {
            case Downloaded:
                throw new IllegalOperationException("It is not possible to download an already downloaded asset");
            case Downloading:
                throw new IllegalOperationException("It is not possible to download an asset that is already being downloaded");
        }

        // Overwrites any action that was set before.
        action = OfflineOptionEntryAction.Download;
    }
}
