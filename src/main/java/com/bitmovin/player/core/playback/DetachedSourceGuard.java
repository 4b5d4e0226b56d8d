/*
 * Always throws IllegalStateException reporting a detached source; never returns normally.
 */
package com.bitmovin.player.core.playback;

public final class DetachedSourceGuard {
    public static final Void throwNotAttached() {
        throw new IllegalStateException("The source is not attached to any player");
    }
}
