@file:JvmName("DownloadItemTypesKt")

package com.bitmovin.player.core.offline

import com.bitmovin.player.core.offline6.SerializableItem

/** The deserializers of every stored item type (SourceTypeRegistry), as a copy for vararg calls. */
val downloadItemTypes: Array<SerializableItem.ItemDeserializer<*>>
    get() = SourceTypeRegistry.sourceTypeHandlers.copyOf().requireNoNulls()
