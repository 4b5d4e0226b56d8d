package com.bitmovin.player.offline.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.bitmovin.media3.common.util.Log;
import com.bitmovin.media3.datasource.cache.CacheDataSource;
import com.bitmovin.media3.exoplayer.offline.DefaultDownloadIndex;
import com.bitmovin.media3.exoplayer.offline.DefaultDownloaderFactory;
import com.bitmovin.media3.exoplayer.offline.DownloadManager;
import com.bitmovin.media3.exoplayer.offline.DownloadService;
import com.bitmovin.player.api.deficiency.exception.LicenseKeyMissingException;
import com.bitmovin.player.core.database.OfflineDatabaseProvider;
import com.bitmovin.player.core.datasource.OfflineDataSourceFactory;
import com.bitmovin.player.core.downloads.DownloadManagerRegistry;
import com.bitmovin.player.core.downloads.SimpleCacheProvider;
import com.bitmovin.player.core.offline4.OfflineDefaults;
import com.bitmovin.player.core.offline4.OfflineLicenseManager;

import java.io.File;

/**
 * The app's concrete download service. On creation it starts the player licence check for offline use
 * (OfflineLicenseManager); a refusal posts the licence notification on the offline channel and stops the service.
 * Without a licence key the check throws and the service stops at once. Its own manager runs the commands
 * sent by intent on the app's offline cache.
 */
public class OfflineDownloadService extends BitmovinDownloadService {
    /** The offline notification channel (the one NotificationHelper posts to). */
    public static final String CHANNEL_ID = "bitmovin_offline";

    public OfflineLicenseManager licenseManager;
    private DownloadManager downloadManager;

    /** Starts the service from the program's start (the INIT action); a refused background start is only logged. */
    public static void start(Context context) {
        try {
            context.startService(DownloadService.e(context, OfflineDownloadService.class, DownloadService.ACTION_INIT));
        } catch (IllegalStateException e) {
            Log.c("OfflineDownloadService", "Could not start the download service: " + e.getMessage());
        }
    }

    @Override
    public void onCreate() {
        OfflineDefaults.serviceClass = OfflineDownloadService.class;
        // The offline notifications (downloads, licence refusal) go to this channel, which Android 8+ needs to exist.
        if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Offline downloads", NotificationManager.IMPORTANCE_LOW));
        }
        super.onCreate();
        try {
            licenseManager = new OfflineLicenseManager(this, this, CHANNEL_ID);
        } catch (LicenseKeyMissingException e) {
            DownloadManagerRegistry.offlineLicenseValidated = false;
            Log.c("OfflineDownloadService", "No player licence key: offline downloads stay stopped");
            stopSelf();
        }
    }

    @Override
    protected DownloadManager getDownloadManager() {
        if (downloadManager == null) {
            CacheDataSource.Factory factory = new CacheDataSource.Factory();
            factory.a = SimpleCacheProvider.INSTANCE.getCache(new File(getFilesDir(), "offline"));
            factory.f = new OfflineDataSourceFactory(null, null);
            downloadManager = new DownloadManager(this, new DefaultDownloadIndex(new OfflineDatabaseProvider(this)),
                    new DefaultDownloaderFactory(factory, DownloadManagerRegistry.executor));
        }
        return downloadManager;
    }
}
