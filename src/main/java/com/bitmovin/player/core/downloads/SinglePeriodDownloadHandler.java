package com.bitmovin.player.core.downloads;

import android.content.Context;

import com.bitmovin.player.core.deficiency.SourceWarningListener;
import com.bitmovin.player.offline.OfflineContent;

/** The downloader base under the name the adaptive download handler extends; the same as AbstractOfflineDownloader. */
public abstract class SinglePeriodDownloadHandler extends AbstractOfflineDownloader {
    public SinglePeriodDownloadHandler(OfflineContent offlineContent, String key, Context context, String downloadType,
            SourceWarningListener sourceWarningListener) {
        super(offlineContent, key, context, downloadType, sourceWarningListener);
    }
}
