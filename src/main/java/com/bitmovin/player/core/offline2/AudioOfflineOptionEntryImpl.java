package com.bitmovin.player.core.offline2;

import androidx.annotation.NonNull;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.player.api.offline.options.AudioOfflineOptionEntry;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState;

/**
 * Implementation of AudioOfflineOptionEntry.
 *
 * @see AudioOfflineOptionEntry
 *
 * @param id id of the entry.
 * @param trackIndex track selection index.
 * @param language audio language.
 * @param state state of the entry.
 */
public final class AudioOfflineOptionEntryImpl extends OfflineOptionEntryBase implements AudioOfflineOptionEntry {
    /**
     * The state is final, so a changed download state needs a new entry. Only the id, index,
     * language, key and state reach the base class.
     */
    public AudioOfflineOptionEntryImpl(String id, int trackIndex, String sourceUri, String name, String language, @NonNull StreamKey streamKey, @NonNull OfflineOptionEntryState state) {
        super(id, trackIndex, language, streamKey, state);
    }
}
