package com.bitmovin.player.core.sourcehandlers;

import com.bitmovin.player.core.item.HlsItem;
import com.bitmovin.player.core.offline6.SerializableItem;

/** Reads the stored Hls track items (HlsItem) back from the track-state file. */
public final class HlsSourceHandler {
    public static final SerializableItem.ItemDeserializer<HlsItem> DESERIALIZER = HlsItem.DESERIALIZER;

    private HlsSourceHandler() {
    }
}
