package com.bitmovin.player.base.internal.plugin;

/**
 * An object that plugins can be attached to. The plugin methods are declared by the implementing
 * types (the player and source views); DefaultExtensionPoint holds the plugins for them.
 */
public interface ExtensionPoint {
}
