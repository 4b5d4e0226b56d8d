package com.bitmovin.player.core.playback;

/**
 * Has no members and no behaviour.
 */
public final class SetupDefaults {
}
