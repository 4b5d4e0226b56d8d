package com.bitmovin.player.base.internal.plugin;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Keeps the plugins attached to one player or source and finds them by class. Lookups return the
 * first plugin that is an instance of the class asked for.
 */
public final class DefaultExtensionPoint {
    private final List<Plugin> plugins = new ArrayList<>();

    public DefaultExtensionPoint() {
    }

    public void addPlugin(Plugin plugin) {
        synchronized (this.plugins) {
            this.plugins.add(plugin);
        }
    }

    public void registerPlugin(Plugin plugin) {
        addPlugin(plugin);
    }

    /** The attached plugin of this type, or null when there is none. */
    public <T extends Plugin> T getPlugin(KClass<T> type) {
        Class<T> javaClass = JvmClassMappingKt.getJavaClass(type);
        synchronized (this.plugins) {
            for (Plugin plugin : this.plugins) {
                if (javaClass.isInstance(plugin)) {
                    return javaClass.cast(plugin);
                }
            }
        }
        return null;
    }

    public <T extends Plugin> T findPlugin(KClass<T> type) {
        return getPlugin(type);
    }

    /** The attached plugin of this type; throws IllegalStateException when there is none. */
    public <T extends Plugin> T getPluginOrThrow(KClass<T> type) {
        T plugin = getPlugin(type);
        if (plugin == null) {
            throw new IllegalStateException("No plugin of type " + JvmClassMappingKt.getJavaClass(type).getName() + " is registered.");
        }
        return plugin;
    }
}
