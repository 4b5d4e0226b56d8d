/*
 * Reports the weighted progress of a chosen set of downloads from one OfflineDownloadManager.
 * updateProgress always runs on a private HandlerThread: called from any other thread it reposts
 * itself there, computes getProgress and hands the value to a VolumeChangeTask on the main-thread
 * handler. While tracking is set, each run removes pending runs and schedules the next after
 * updateIntervalMs, so at most one is queued; stopTracking clears the flag and removes the queued
 * run. Only downloads whose request id is in trackedIds are counted.
 */
package com.bitmovin.player.core.downloads;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.player.core.internal.ThreadingUtil;
import com.bitmovin.player.core.offline5.OfflineDownloadManager;

import app.player.VolumeChangeTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadProgressTracker implements Runnable {
    public Function1<? super Float, Unit> progressListener;
    /**
     * Holds request ids; a copy-on-write list lets contains and iteration run on a snapshot while
     * the list is changed.
     */
    public final CopyOnWriteArrayList trackedIds;
    public boolean tracking;
    public final HandlerThread progressThread;
    public final Handler progressHandler;
    public final Handler mainHandler;
    public final OfflineDownloadManager downloadManager;
    public long updateIntervalMs;

    public DownloadProgressTracker(final OfflineDownloadManager offlineDownloadManager) {
        this.downloadManager = offlineDownloadManager;
        this.updateIntervalMs = 1000L;
        HandlerThread handlerThread = new HandlerThread("ProgressHandlerThread");
        handlerThread.start();
        this.progressThread = handlerThread;
        Looper looper = Looper.getMainLooper();
        Intrinsics.checkNotNullExpressionValue(looper, "getMainLooper()");
        this.mainHandler = new Handler(looper);
        Looper progressLooper = this.progressThread.getLooper();
        Intrinsics.checkNotNullExpressionValue(progressLooper, "progressThread.looper");
        Handler handler = new Handler(progressLooper);
        this.progressHandler = handler;
        this.trackedIds = new CopyOnWriteArrayList();
    }

    /**
     * Returns a percentage: percentDownloaded (0 to 100, negatives clamped to 0) weighted by each
     * tracked download's weight. Example: secondaryVersion 2 gives weightSum 2 and totalWeight
     * 200; one tracked download of weight 4 at 50% adds 4 and 200, giving 400 / 6 = 66.7. No
     * weight at all returns 0 instead of dividing by zero.
     */
    public final synchronized double getProgress() {
        // Completed downloads count with their full weight
        int weightSum = this.downloadManager.storage.secondaryVersion;
        double totalWeight = weightSum * 100.0;
        Iterable<Download> currentDownloads = this.downloadManager.getCurrentDownloads();
        Intrinsics.checkNotNullExpressionValue(currentDownloads, "downloadManager.currentDownloads");
        List<Download> trackedDownloads = new ArrayList<>();
        for (Download download : currentDownloads) {
            if (this.trackedIds.contains(download.request.id)) {
                trackedDownloads.add(download);
            }
        }

        for (Download download : trackedDownloads) {
            Intrinsics.checkNotNullExpressionValue(download, "download");
            weightSum += DownloadWeightCalculator.getDownloadWeight(download);
            float percentDownloaded = download.getPercentDownloaded();
            float progressWeight = (percentDownloaded < 0.0F ? 0.0F : percentDownloaded) * DownloadWeightCalculator.getDownloadWeight(download);
            totalWeight += (double) progressWeight;
        }

        return weightSum != 0 ? totalWeight / weightSum : 0.0;

    }

    public final synchronized boolean hasActiveDownloads() {
        Iterable<Download> currentDownloads = this.downloadManager.getCurrentDownloads();
        Intrinsics.checkNotNullExpressionValue(currentDownloads, "downloadManager.currentDownloads");
        List<Download> trackedDownloads = new ArrayList<>();
        for (Download download : currentDownloads) {
            if (this.trackedIds.contains(download.request.id)) trackedDownloads.add(download);
        }
        // With nothing tracked, nothing is active.
        if (trackedDownloads.isEmpty()) return false;

        for (Download download : trackedDownloads) {
            switch (download.state) {
                // States 2 and 5, which toEntryState maps to Downloading and Deleting, count as
                // active.
                case 2:
                case 5:
                    return true;
                default:
                    continue;
            }
        }
        return false;
    }

    public final synchronized void stopTracking() {
        this.tracking = false;
        this.progressHandler.removeCallbacks(this);
    }

    public final synchronized void updateProgress() {
        if (!Intrinsics.areEqual(Looper.myLooper(), this.progressThread.getLooper())) {
            // Moves the work onto the progress thread; the rest of the method then runs there.
            this.progressHandler.post(this);
            return;
        }

        float progress = (float) getProgress();
        ThreadingUtil.INSTANCE.runOnHandler(this.mainHandler, new VolumeChangeTask(this, progress));

        if (tracking) {
            this.progressHandler.removeCallbacks(this);
            this.progressHandler.postDelayed(this, updateIntervalMs);
        }
    }

    @Override
    public final void run() {
        this.updateProgress();
    }
}
