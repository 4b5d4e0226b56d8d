/*
 * An option entry that also exposes a StreamKey, which OfflineOptionEntryBase stores.
 */
package com.bitmovin.player.core.offline2;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.player.api.offline.options.OfflineOptionEntry;

public interface OfflineOptionEntryWithKey extends OfflineOptionEntry {
    StreamKey getStreamKey();
}
