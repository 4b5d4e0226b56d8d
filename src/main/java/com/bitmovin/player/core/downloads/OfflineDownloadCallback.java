/*
 * Callback contract for reporting an offline download's progress and its started, paused,
 * completed, error and canceled outcomes.
 */
package com.bitmovin.player.core.downloads;

import androidx.annotation.Nullable;

import com.bitmovin.player.api.deficiency.OfflineErrorCode;

public interface OfflineDownloadCallback {
    void onProgress(float progress);

    void onStarted();

    void onPaused();

    void onCompleted();

    /**
     * The message and exception are both optional alongside the error code.
     */
    void onError(OfflineErrorCode offlineErrorCode, @Nullable String str,
            @Nullable Exception exc);

    void onCanceled();
}
