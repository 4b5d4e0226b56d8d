package com.bitmovin.player.core.cast2;

/**
 * The window of a source before the engine has reported its timeline: no start times, no
 * duration. A source's state starts with it.
 */
public final class UnavailableWindowInformation extends WindowInformation {
    public static final UnavailableWindowInformation INSTANCE = new UnavailableWindowInformation();

    private UnavailableWindowInformation() {
        super(0L, 0L, 0L, false, 0L, null);
    }
}
