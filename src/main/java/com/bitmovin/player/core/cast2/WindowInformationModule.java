/*
 * Empty final class without members; it has no state or behaviour of its own.
 */
package com.bitmovin.player.core.cast2;

public final class WindowInformationModule {}
