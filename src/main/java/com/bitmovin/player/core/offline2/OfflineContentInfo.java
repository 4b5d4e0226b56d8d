package com.bitmovin.player.core.offline2;

import com.bitmovin.player.api.offline.options.ThumbnailOfflineOptionEntry;

/** The thumbnail entry of offline content options (a thumbnail option that carries a stream key). */
public interface OfflineContentInfo extends ThumbnailOfflineOptionEntry, OfflineOptionEntryWithKey {
}
