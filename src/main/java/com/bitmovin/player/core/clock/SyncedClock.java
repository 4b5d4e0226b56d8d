/*
 * Keeps a wall clock corrected by NTP servers listed in the player's live synchronization config.
 * The constructor copies those entries and, if there are any, schedules an NtpSyncTask on a Timer
 * to run at once and then every 10 seconds. Each run asks one server, then stores the server-time
 * estimate and the matching elapsedRealtime in the shared timeState. getCurrentTimeMillis reads
 * both values under the same lock, and dispose cancels the timer.
 */
package com.bitmovin.player.core.clock;

import android.os.SystemClock;

import com.bitmovin.player.api.live.SynchronizationConfigEntry;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.PlayerSetup;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SyncedClock implements SyncClock {

    public ArrayList<SynchronizationConfigEntry> syncEntries;
    public Timer timer;
    public d3.a_2 timeState;
    public EventEmitter2 context;
    public PlayerSetup config;
    public TimerModule timerModule;

    public SyncedClock(
            EventEmitter2 context,
            PlayerSetup config,
            TimerModule timerModule
    ) {
        this.timeState = new d3.a_2();

        this.context = context;
        this.config = config;
        this.timerModule = timerModule;

        List<SynchronizationConfigEntry> syncConfig = config.getPlayerConfig().liveConfig.synchronization;
        if (syncConfig != null) {
            // A copy, so later changes to the config list do not reach the sync task.
            this.syncEntries = new ArrayList<>(syncConfig);
        }

        if (timer != null) {
            timer.cancel();
        }

        // The timer is created even when there are no entries; dispose cancels it either way.
        this.timer = timerModule.timerFactory.invoke();

        // With a null or empty list no task is scheduled, so nothing in this class ever writes
        // timeState.
        if (this.syncEntries != null && !this.syncEntries.isEmpty()) {
            NtpSyncTask ntpSyncTask = new NtpSyncTask(timeState, syncEntries);

            // resync every 10 seconds
            timer.scheduleAtFixedRate(ntpSyncTask, 0, 10000L);
        }
    }

    @Override
    public final long getCurrentTimeMillis() {
        // A zero in timeState.a falls back to the local clock. Both branches give the wall time at
        // elapsedRealtime zero, to which the ticks since then are added.
        long delay;
        // Locked on the same object as the sync task, so a and b are read as one consistent pair.
        synchronized (this.timeState) {
            // Example: with a = 5095, b = 200000 and elapsedRealtime now 203000, the result is
            // 5095 - 200000 + 203000 = 8095.
            delay = (this.timeState.a == 0 ? System.currentTimeMillis() - SystemClock.elapsedRealtime() : timeState.a - timeState.b) + SystemClock.elapsedRealtime();
        }

        return delay;
    }

    /**
     * Runs on the Timer's thread. It keeps using entries[entryIndex] until that entry fails, then
     * moves to the next one; successCount counts every success since the task was created.
     */
    public static final class NtpSyncTask extends TimerTask {
        public List<SynchronizationConfigEntry> entries;
        public d3.a_2 timeState;

        public int entryIndex = 0;
        public int successCount = 0;

        public NtpSyncTask(d3.a_2 timeState, List<SynchronizationConfigEntry> entries) {
            this.timeState = timeState;
            this.entries = entries;
        }
        @Override
        public final void run() {
            SynchronizationConfigEntry currentEntry = this.entries.get(entryIndex);
            boolean synced;
            DatagramSocket socket = null;
            try {
                socket = new DatagramSocket();
                // A server that gives no reply within 2 seconds makes receive throw, which counts
                // as a failed sync.
                socket.setSoTimeout(2000);
                InetAddress address = InetAddress.getByName(currentEntry.host);
                byte[] buffer = new byte[48];
                // NTP request to port 123
                DatagramPacket request = new DatagramPacket(buffer, 48, address, 123);
                // leap indicator 0, version 3, client mode
                buffer[0] = 27;
                long requestTime = System.currentTimeMillis();
                long requestTicks = SystemClock.elapsedRealtime();
                timeState.b(buffer, requestTime);
                socket.send(request);
                socket.receive(new DatagramPacket(buffer, 48));
                long responseTicks = SystemClock.elapsedRealtime();
                // Local wall time at the reply, taken as the request wall time plus the
                // elapsedRealtime ticks that passed, so a wall-clock jump during the round trip
                // does not count.
                long responseTime = responseTicks - requestTicks + requestTime;
                long originateTime = timeState.c(buffer, 24);
                long receiveTime = timeState.c(buffer, 32);
                synchronized (timeState) {
                    // Server time at the reply is responseTime plus half of the two one-way
                    // differences. Example: offset 24 gives 1000, offset 32 gives 5040, offset 40
                    // gives 5050 and responseTime is 1100, so the result is 1100 + (3950 + 4040) /
                    // 2 = 5095.
                    timeState.a = responseTime + (timeState.c(buffer, 40) - responseTime + (receiveTime - originateTime)) / 2L;
                    timeState.b = responseTicks;
                }
                synced = true;
            } catch (Exception e) {
                synced = false;
            } finally {
                if (socket != null) {
                    socket.close();
                }
            }

            // After a failure the next entry is tried on the next tick. Past the last entry the
            // index wraps to the first, and the task cancels itself only if no run has ever
            // succeeded; the timer stays until dispose.
            if (synced) {
                this.successCount++;
            } else {
                entryIndex++;
                if (entryIndex >= entries.size()) {
                    entryIndex = 0;
                    if (this.successCount == 0) {
                        cancel();
                    }
                }
            }
        }
    }

    @Override
    public final void dispose() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
