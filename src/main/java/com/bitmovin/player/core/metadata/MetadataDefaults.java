package com.bitmovin.player.core.metadata;

/**
 * Has no members and no behaviour.
 */
public final class MetadataDefaults {
}
