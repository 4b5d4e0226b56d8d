/**
 * Stand-in: the media engine's DownloadService: an Android Service that holds a DownloadManager and takes
 * download commands by Intent (e = buildIntent; o = notifyDownloads; p = stop if idle).
 */
package com.bitmovin.media3.exoplayer.offline;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.List;

public abstract class DownloadService extends Service {
    public static final String ACTION_INIT = "com.bitmovin.media3.exoplayer.downloadService.action.INIT";
    public static final String ACTION_ADD_DOWNLOAD = "com.bitmovin.media3.exoplayer.downloadService.action.ADD_DOWNLOAD";
    public static final String ACTION_REMOVE_DOWNLOAD = "com.bitmovin.media3.exoplayer.downloadService.action.REMOVE_DOWNLOAD";
    public static final String ACTION_PAUSE_DOWNLOADS = "com.bitmovin.media3.exoplayer.downloadService.action.PAUSE_DOWNLOADS";
    public static final String ACTION_RESUME_DOWNLOADS = "com.bitmovin.media3.exoplayer.downloadService.action.RESUME_DOWNLOADS";
    public static final String KEY_CONTENT_ID = "content_id";

    public DownloadManagerHelper downloadManagerHelper;
    public List<Download> lastNotifiedDownloads;
    public boolean taskRemoved;

    /** The manager this service runs. */
    protected abstract DownloadManager getDownloadManager();

    /** buildIntent(context, serviceClass, action). */
    public static Intent e(Context context, Class<? extends DownloadService> clazz, String action) {
        return new Intent(context, clazz).setAction(action);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downloadManagerHelper = new DownloadManagerHelper(getDownloadManager(), this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DownloadManager manager = downloadManagerHelper.K;
        String action = intent == null ? ACTION_INIT : intent.getAction();
        // Only pause, resume and remove act in this stub; the media engine's service also handles
        // the other actions, such as ACTION_ADD_DOWNLOAD adding the request carried in the intent.
        if (ACTION_PAUSE_DOWNLOADS.equals(action)) {
            manager.p();
        } else if (ACTION_RESUME_DOWNLOADS.equals(action)) {
            manager.r();
        } else if (ACTION_REMOVE_DOWNLOAD.equals(action) && intent.getStringExtra(KEY_CONTENT_ID) != null) {
            manager.removeDownload(intent.getStringExtra(KEY_CONTENT_ID));
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null in this stub; the media engine's service does not support binding and
        // throws UnsupportedOperationException.
        return null;
    }

    /** notifyDownloads: keeps the latest list. */
    public void o(List<Download> downloads) {
        lastNotifiedDownloads = downloads;
    }

    /** Stops the service when its manager is idle. */
    public void p() {
        if (downloadManagerHelper == null || downloadManagerHelper.K.isIdle()) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        if (downloadManagerHelper != null) {
            downloadManagerHelper.K.removeListener(downloadManagerHelper);
        }
        super.onDestroy();
    }

    /** Links a manager (K) and its service. */
    public static final class DownloadManagerHelper implements DownloadManager.Listener {
        public final DownloadManager K;
        public final DownloadService service;

        public DownloadManagerHelper(DownloadManager downloadManager, DownloadService service) {
            this.K = downloadManager;
            this.service = service;
            downloadManager.addListener(this);
        }

        @Override
        public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
            service.o(downloadManager.W);
        }

        @Override
        public void j(DownloadManager downloadManager) {
            service.p();
        }
    }
}
