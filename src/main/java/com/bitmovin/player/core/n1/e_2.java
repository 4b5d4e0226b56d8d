package com.bitmovin.player.core.n1;

import com.bitmovin.player.core.offline6.SerializableItem;

/** The short name of SerializableItem for the stored track items (DASH, HLS, Smooth). */
public interface e_2<K> extends SerializableItem<K> {
}
