/*
 * Drives a channel's repeating heartbeat. start() first removes any queued post of the task so
 * only one copy is pending, marks the timer started, then posts the task after intervalMs.
 */
package app.maps.adapter;

import java.util.HashSet;

public final class HeartbeatTimer {
    public final MediaChannel channel;
    public final long intervalMs;
    public final HeartbeatTask task;
    public boolean started;
    public final HashSet pendingRequests;

    public HeartbeatTimer(MediaChannel channel, long intervalMs) {
        this.channel = channel;
        this.pendingRequests = new HashSet();
        this.intervalMs = intervalMs;
        this.task = new HeartbeatTask(this);
    }

    public final void start() {
        channel.handler.removeCallbacks(task);
        this.started = true;
        this.channel.handler.postDelayed(this.task, this.intervalMs);
    }

}
