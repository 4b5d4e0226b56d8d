/*
 * Speed and pitch, each required above zero; at speed 1.5, 10 ms of playout maps to 10 × 1500 =
 * 15000 µs of media.
 */
package com.bitmovin.media3.common;

/** Stand-in: media engine class com.bitmovin.media3.common.PlaybackParameters (speed and pitch; M = DEFAULT). */
public final class PlaybackParameters implements Bundleable {
    public static final PlaybackParameters M = new PlaybackParameters(1f, 1f);
    public static final PlaybackParameters DEFAULT = M;

    public final float speed;
    public final float pitch;
    private final int scaledUsPerMs;

    public PlaybackParameters(float speed) { this(speed, 1f); }

    public PlaybackParameters(float speed, float pitch) {
        if (!(speed > 0) || !(pitch > 0)) throw new IllegalArgumentException();
        this.speed = speed;
        this.pitch = pitch;
        this.scaledUsPerMs = Math.round(speed * 1000f);
    }

    public long getMediaTimeUsForPlayoutTimeMs(long timeMs) { return timeMs * scaledUsPerMs; }

    public PlaybackParameters withSpeed(float speed) { return new PlaybackParameters(speed, pitch); }

    @Override public boolean equals(Object o) {
        return o instanceof PlaybackParameters && ((PlaybackParameters) o).speed == speed && ((PlaybackParameters) o).pitch == pitch;
    }

    @Override public int hashCode() { return 31 * (527 + Float.floatToRawIntBits(speed)) + Float.floatToRawIntBits(pitch); }

    @Override public String toString() { return "PlaybackParameters(speed=" + speed + ", pitch=" + pitch + ")"; }
}
