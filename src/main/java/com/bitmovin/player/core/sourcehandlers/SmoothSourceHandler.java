package com.bitmovin.player.core.sourcehandlers;

import com.bitmovin.player.core.item.SmoothItem;
import com.bitmovin.player.core.offline6.SerializableItem;

/** Reads the stored Smooth track items (SmoothItem) back from the track-state file. */
public final class SmoothSourceHandler {
    public static final SerializableItem.ItemDeserializer<SmoothItem> DESERIALIZER = SmoothItem.DESERIALIZER;

    private SmoothSourceHandler() {
    }
}
