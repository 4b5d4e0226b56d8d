/*
 * Copies a StreamKey's period, group and stream indices into a StateKey for use as a map key in
 * StreamKeyStateStore.
 */
package com.bitmovin.player.core.downloads;

import com.bitmovin.media3.common.StreamKey;

import app.player.StateKey;

public final class StreamKeyConverter {
    public static final StateKey toKey(StreamKey streamKey) {
        return new StateKey(streamKey.periodIndex, streamKey.groupIndex, streamKey.streamIndex);
    }
}
