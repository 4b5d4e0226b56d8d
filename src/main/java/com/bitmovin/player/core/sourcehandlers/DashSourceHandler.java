package com.bitmovin.player.core.sourcehandlers;

import com.bitmovin.player.core.item.DASHItem;
import com.bitmovin.player.core.offline6.SerializableItem;

/** Reads the stored Dash track items (DASHItem) back from the track-state file. */
public final class DashSourceHandler {
    public static final SerializableItem.ItemDeserializer<DASHItem> DESERIALIZER = DASHItem.DESERIALIZER;

    private DashSourceHandler() {
    }
}
