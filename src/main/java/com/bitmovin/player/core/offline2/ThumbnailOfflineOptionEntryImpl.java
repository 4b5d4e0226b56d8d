package com.bitmovin.player.core.offline2;

import androidx.annotation.NonNull;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState;

/**
 * Implementation of ThumbnailOfflineOptionEntry.
 *
 * @param id of the entry.
 * @param state state of the entry.
 *
 * @see ThumbnailOfflineOptionEntry
 */
public final class ThumbnailOfflineOptionEntryImpl extends OfflineOptionEntryBase implements OfflineContentInfo {
    public ThumbnailOfflineOptionEntryImpl(String id, @NonNull OfflineOptionEntryState state) {
        // A thumbnail has no track: its index is -1, its language is null and its stream key is
        // all zeros.
        super(id, -1, null, new StreamKey(0, 0, 0), state);
    }
}
