package com.bitmovin.player.core.internal;

import com.bitmovin.player.base.internal.plugin.ExtensionPoint;
import com.bitmovin.player.base.internal.plugin.Plugin;

import kotlin.reflect.KClass;

/** The player as a place plugins attach to. */
public interface PlayerExtensionPoint extends ExtensionPoint {
    void addPlugin(Plugin plugin);

    <T extends Plugin> T getPlugin(KClass<T> type);

    <T extends Plugin> T getPluginOrThrow(KClass<T> type);
}
