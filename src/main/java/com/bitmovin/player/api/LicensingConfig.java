package com.bitmovin.player.api;

/** Licensing settings: delay (ms) before the license call is made. */
public final class LicensingConfig {
    public final int delay;

    public LicensingConfig(int delay) {
        this.delay = delay;
    }

    public LicensingConfig() {
        this(0);
    }

    public int getDelay() {
        return delay;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LicensingConfig && ((LicensingConfig) o).delay == delay;
    }

    @Override
    public int hashCode() {
        return delay;
    }
}
