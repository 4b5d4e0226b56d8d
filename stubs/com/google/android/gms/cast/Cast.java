package com.google.android.gms.cast;

/**
 * Stand-in: Google Cast's Cast entry class, here only its nested Listener (the device callbacks a
 * cast session gives its cast listeners; onVolumeChanged = the receiver's volume or mute changed).
 */
public final class Cast {
    private Cast() {
    }

    /** Stand-in: Cast.Listener; every callback has an empty default body. */
    public static class Listener {
        public void onVolumeChanged() {
        }
    }
}
