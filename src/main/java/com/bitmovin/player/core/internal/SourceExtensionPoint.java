package com.bitmovin.player.core.internal;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.base.internal.plugin.ExtensionPoint;
import com.bitmovin.player.base.internal.plugin.Plugin;

/**
 * A source as a place plugins attach to: its own event emitter, and plugins registered and looked
 * up by class. y, z and c are the short names of getEventEmitter, registerPlugin and findPlugin.
 */
public interface SourceExtensionPoint extends ExtensionPoint {
    InternalEventEmitter<SourceEvent> getEventEmitter();

    void registerPlugin(Plugin plugin);

    /** The attached plugin of this type, or null. */
    <T extends Plugin> T getPlugin(pl.c_2<T> type);

    /** The attached plugin of this type, or null. */
    <T extends Plugin> T findPlugin(pl.c_2<T> type);

    default InternalEventEmitter<SourceEvent> y() {
        return getEventEmitter();
    }

    default void z(Plugin plugin) {
        registerPlugin(plugin);
    }

    default <T extends Plugin> T c(pl.c_2<T> type) {
        return findPlugin(type);
    }
}
