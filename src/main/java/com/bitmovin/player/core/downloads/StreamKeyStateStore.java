/*
 * Tracks an OfflineOptionEntryState per stream, keyed through StreamKeyConverter in a concurrent
 * map. NotDownloaded is never stored: setState removes the key instead, and getState returns
 * NotDownloaded for any missing key, so both mean the same.
 */
package com.bitmovin.player.core.downloads;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState;

import app.player.StateKey;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ConcurrentHashMap;

public class StreamKeyStateStore {
    /**
     * ConcurrentHashMap rejects null keys and values, which the parameter checks in setState rule
     * out.
     */
    public final ConcurrentHashMap<StateKey, OfflineOptionEntryState> states = new ConcurrentHashMap<>();

    public final void setState(StreamKey streamKey, OfflineOptionEntryState offlineOptionEntryState) {
        Intrinsics.checkNotNullParameter(streamKey, "key");
        Intrinsics.checkNotNullParameter(offlineOptionEntryState, "value");
        // Removing rather than storing keeps the map holding only streams in some other state.
        if (offlineOptionEntryState == OfflineOptionEntryState.NotDownloaded) {
            this.states.remove(StreamKeyConverter.toKey(streamKey));
        } else {
            this.states.put(StreamKeyConverter.toKey(streamKey), offlineOptionEntryState);
        }
    }

    public final OfflineOptionEntryState getState(StreamKey streamKey) {
        Intrinsics.checkNotNullParameter(streamKey, "key");
        OfflineOptionEntryState offlineOptionEntryState = this.states.get(StreamKeyConverter.toKey(streamKey));
        return offlineOptionEntryState == null ? OfflineOptionEntryState.NotDownloaded : offlineOptionEntryState;
    }
}
