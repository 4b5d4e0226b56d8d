package com.bitmovin.player.api;

/**
 * Licensing settings: delay (ms) before the license call is made and the timeout (seconds) of the
 * license request (also named requestTimeout).
 */
public final class LicensingConfig {
    public static final double DEFAULT_TIMEOUT = 60.0;

    public final int delay;
    public final double timeout;

    public LicensingConfig(int delay, double timeout) {
        this.delay = delay;
        this.timeout = timeout;
    }

    public LicensingConfig(int delay) {
        this(delay, DEFAULT_TIMEOUT);
    }

    public LicensingConfig() {
        this(0);
    }

    public int getDelay() {
        return delay;
    }

    public double getTimeout() {
        return timeout;
    }

    public double getRequestTimeout() {
        return timeout;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LicensingConfig && ((LicensingConfig) o).delay == delay
                && Double.compare(((LicensingConfig) o).timeout, timeout) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * delay + Double.hashCode(timeout);
    }
}
