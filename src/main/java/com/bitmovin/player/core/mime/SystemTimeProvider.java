/*
 * elapsedRealtime gives monotonic milliseconds since boot, including deep sleep. getCurrentTime
 * gives wall-clock epoch milliseconds, which can jump when the clock changes.
 */
package com.bitmovin.player.core.mime;

import android.os.SystemClock;

public final class SystemTimeProvider implements TimeProvider {
    @Override // com.bitmovin.player.core.mime.TimeProvider
    public final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override // com.bitmovin.player.core.mime.TimeProvider
    public final long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
