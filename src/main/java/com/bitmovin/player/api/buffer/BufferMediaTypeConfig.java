/*
 * Holds how many seconds ahead one media type is buffered, as a nullable Double.
 * getForwardDuration reads null as the 50-second default, but equals and hashCode use the raw
 * field, so a null config and a 50.0 config are not equal.
 */
package com.bitmovin.player.api.buffer;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Buffer settings of one media type: how far ahead (seconds) to buffer. */
public final class BufferMediaTypeConfig {
    public static final double DEFAULT_FORWARD_DURATION = 50.0;

    public final Double forwardDuration;

    public BufferMediaTypeConfig(Double forwardDuration) {
        this.forwardDuration = forwardDuration;
    }

    public BufferMediaTypeConfig(double forwardDuration) {
        this(Double.valueOf(forwardDuration));
    }

    /** Kotlin default-arguments constructor: bit 0 of mask takes the default forward duration. */
    public BufferMediaTypeConfig(double forwardDuration, int mask, DefaultConstructorMarker marker) {
        // When bit 0 is set, the argument is dropped: mask 1 with 0.0 stores 50.0, while mask 0
        // with 30.0 stores 30.0.
        this((mask & 1) != 0 ? DEFAULT_FORWARD_DURATION : forwardDuration);
    }

    public double getForwardDuration() {
        return forwardDuration == null ? DEFAULT_FORWARD_DURATION : forwardDuration;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BufferMediaTypeConfig && Objects.equals(((BufferMediaTypeConfig) o).forwardDuration, forwardDuration);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(forwardDuration);
    }
}
