package com.amazon.device.ads;

/**
 * Stand-in: the ad SDK's metrics configuration (ad services are not rebuilt). a is its load step; here it
 * only marks the configuration loaded, with no network call.
 */
public class DTBMetricsConfiguration {
    public volatile boolean loaded;

    public static void a(DTBMetricsConfiguration configuration) {
        configuration.loaded = true;
    }
}
