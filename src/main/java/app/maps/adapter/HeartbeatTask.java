/*
 * Runs one heartbeat by passing the timer's pending requests to the channel, then reposts itself
 * on the channel handler so it repeats every interval.
 */
package app.maps.adapter;

import java.util.TimerTask;

public final class HeartbeatTask extends TimerTask {
    public final HeartbeatTimer heartbeat;

    public HeartbeatTask(HeartbeatTimer heartbeat) {
        this.heartbeat = heartbeat;
    }

    @Override
    public final void run() {
        heartbeat.channel.onHeartbeat(heartbeat.pendingRequests);
        heartbeat.channel.handler.postDelayed(this, heartbeat.intervalMs);
    }
}
