/*
 * Keeps a suspend state and two integer counters in memory, each backed by its own store under a
 * separate directory. The constructor reads all three from their stores, so the fields start from
 * whatever was last saved. Only the state is written back, through setState.
 */
package com.bitmovin.player.core.download;

import android.util.Log;

import com.bitmovin.player.core.offline6.DownloadCountStore;
import com.bitmovin.player.core.offline6.SuspendState;
import com.bitmovin.player.core.storage.SuspendStateStore;

import java.io.File;
import java.io.IOException;

public final class DownloadStateStore {
    public final SuspendStateStore stateStore;
    public final DownloadCountStore primaryStore;
    public final DownloadCountStore secondaryStore;
    public SuspendState state;
    public int primaryVersion;
    public int secondaryVersion;

    public DownloadStateStore(File primaryDir, File secondaryDir, File stateDir) {
        this.stateStore = new SuspendStateStore(stateDir);
        this.primaryStore = new DownloadCountStore(primaryDir);
        this.secondaryStore = new DownloadCountStore(secondaryDir);
        this.state = this.stateStore.readState();
        this.primaryVersion = this.primaryStore.readCount();
        this.secondaryVersion = this.secondaryStore.readCount();
    }

    public final void setState(SuspendState state) {
        // Assigned before the write, so the in-memory state changes even when persisting fails;
        // the catch only logs the failure and prints its stack trace.
        this.state = state;
        try {
            // makes the IOException catch below legal
            if (false) {
                throw (IOException) null;
            }
            this.stateStore.writeState(state);
        } catch (IOException e) {
            Log.d("Bitmovin", "Could not store download manager state");
            e.printStackTrace();
        }
    }
}
