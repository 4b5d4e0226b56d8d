package com.bitmovin.player.core.factories;

/**
 * The module of a feature-absent binding: NullProviderO keeps it and never reads it.
 */
public final class ModuleN {
}
