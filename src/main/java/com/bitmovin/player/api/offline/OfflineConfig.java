package com.bitmovin.player.api.offline;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Settings of the download feature: download threads and segments per download task, and the notification channel. */
public final class OfflineConfig {
    public static final int DEFAULT_DOWNLOAD_THREAD_COUNT = 4;
    public static final int DEFAULT_SEGMENTS_PER_TASK = 1;

    public final int downloadThreadCount;
    public final int segmentsPerTask;
    public final String notificationChannelId;
    public final String notificationChannelName;

    public OfflineConfig(int downloadThreadCount, int segmentsPerTask, String notificationChannelId,
            String notificationChannelName) {
        this.downloadThreadCount = downloadThreadCount;
        this.segmentsPerTask = segmentsPerTask;
        this.notificationChannelId = notificationChannelId;
        this.notificationChannelName = notificationChannelName;
    }

    /** Kotlin default-arguments constructor: a set bit of mask takes that parameter's default. */
    public OfflineConfig(int downloadThreadCount, int segmentsPerTask, String notificationChannelId,
            String notificationChannelName, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? DEFAULT_DOWNLOAD_THREAD_COUNT : downloadThreadCount,
                (mask & 2) != 0 ? DEFAULT_SEGMENTS_PER_TASK : segmentsPerTask,
                (mask & 4) != 0 ? null : notificationChannelId,
                (mask & 8) != 0 ? null : notificationChannelName);
    }
}
