package com.bitmovin.player.core.factories;

/**
 * The module of a feature-absent binding: NullCheckProvider keeps it and only checks it is there.
 */
public final class ModuleHolder {
}
