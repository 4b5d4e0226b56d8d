package com.bitmovin.player.api.live;

/** Controls low-latency live playback. */
public interface LowLatencyApi {
}
