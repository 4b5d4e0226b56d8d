package com.bitmovin.player.core.f1;

import com.bitmovin.player.core.offline.SourceTypeRegistry;
import com.bitmovin.player.core.offline6.SerializableItem;

/** Short name of SourceTypeRegistry: a = the deserializers of every stored item type. */
public final class c_2 {
    public static final SerializableItem.ItemDeserializer[] a = SourceTypeRegistry.sourceTypeHandlers;

    private c_2() {
    }
}
