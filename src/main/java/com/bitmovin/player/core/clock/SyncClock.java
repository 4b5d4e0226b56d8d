/*
 * Contract for a disposable clock returning current time in milliseconds.
 */
package com.bitmovin.player.core.clock;

import com.bitmovin.player.base.internal.Disposable;

public interface SyncClock extends Disposable {
    long getCurrentTimeMillis();
}
