/*
 * Collects the item deserializers for DASH, HLS and Smooth Streaming sources, progressive items
 * and thumbnail items into one static array. The array is built once when the class loads and
 * keeps the order listed here.
 */
package com.bitmovin.player.core.offline;

import com.bitmovin.player.core.offline6.ProgressiveItem;
import com.bitmovin.player.core.offline6.SerializableItem.ItemDeserializer;
import com.bitmovin.player.core.offline6.ThumbnailItem;
import com.bitmovin.player.core.sourcehandlers.DashSourceHandler;
import com.bitmovin.player.core.sourcehandlers.HlsSourceHandler;
import com.bitmovin.player.core.sourcehandlers.SmoothSourceHandler;

public final class SourceTypeRegistry {

    public static final ItemDeserializer[] sourceTypeHandlers;

    private SourceTypeRegistry() {
    }

    static {
        new SourceTypeRegistry();
        sourceTypeHandlers = new ItemDeserializer[]{
                DashSourceHandler.DESERIALIZER,
                HlsSourceHandler.DESERIALIZER,
                SmoothSourceHandler.DESERIALIZER,
                ProgressiveItem.PROGRESSIVE,
                ThumbnailItem.THUMB
        };
    }
}
