package com.bitmovin.player.base.internal.plugin;

/** An extension that can be attached to a player or a source through its ExtensionPoint. */
public interface Plugin {
}
