package com.bitmovin.player.core.lowlatency;

import com.bitmovin.player.api.live.LowLatencyApi;

/** The low-latency API of a player without a loaded playlist: it has nothing to control. */
public final class EmptyLowLatencyApi implements LowLatencyApi {
}
