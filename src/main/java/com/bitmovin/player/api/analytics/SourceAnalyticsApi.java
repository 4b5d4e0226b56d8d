package com.bitmovin.player.api.analytics;

/** Analytics of one source. */
public interface SourceAnalyticsApi {
}
