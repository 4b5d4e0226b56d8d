/*
 * Keeps a lock-guarded list of the times at which frames were rendered, fed by a callback that the
 * constructor registers on the player engine. Each render calls recordFrame, which prunes entries
 * at the front of the list and then appends the current time from the time provider. dispose hands
 * a callback object to the engine's removeCallback.
 */
package com.bitmovin.player.core.quality;

import callbacks.TimestampFilter;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.mime.TimeProvider;
import app.bridge2.InteropUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

public final class FrameRenderedTracker implements FrameRateService {
    public final com.bitmovin.player.core.engine.PlayerEngine bitmovinPlayer;
    public final com.bitmovin.player.core.mime.TimeProvider timeProvider;
    /**
     * Holds Long timestamps in the order they were appended; it is only read or changed while lock
     * is held.
     */
    public final ArrayList renderedTimes;
    public final ReentrantLock lock;

    public FrameRenderedTracker(com.bitmovin.player.core.engine.PlayerEngine bitmovinPlayer, com.bitmovin.player.core.mime.TimeProvider timeProvider) {
        InteropUtils.checkParameterNotNull(bitmovinPlayer, "bitmovinExoPlayer");
        InteropUtils.checkParameterNotNull(timeProvider, "timeProvider");

        this.bitmovinPlayer = bitmovinPlayer;
        this.timeProvider = timeProvider;
        this.renderedTimes = new ArrayList();
        this.lock = new ReentrantLock();
        this.bitmovinPlayer.addCallback(new FrameRenderedListener(this));
    }

    // Drops leading timestamps matched by the filter, then records the current time.
    public static final boolean recordFrame(FrameRenderedTracker tracker) {
        ReentrantLock lock = tracker.lock;
        lock.lock();
        try {
            long currentTime = tracker.timeProvider.getCurrentTime();
            ArrayList list = tracker.renderedTimes;
            TimestampFilter listener = new TimestampFilter(currentTime);
            Iterator iterator = list.iterator();
            // Only a leading run is removed: the loop stops at the first entry the filter rejects,
            // so later entries are kept even if the filter would match them. Because entries are
            // appended in time order, the oldest ones sit at the front.
            while (iterator.hasNext() && (Boolean) listener.invoke(iterator.next())) {
                iterator.remove();
            }
            return tracker.renderedTimes.add(Long.valueOf(currentTime));
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void dispose() {
        bitmovinPlayer.removeCallback(new FrameRenderedRemover(this));
    }
}
