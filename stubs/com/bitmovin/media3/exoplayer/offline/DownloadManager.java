/**
 * Stand-in: the media engine's DownloadManager: keeps downloads in a WritableDownloadIndex and runs them with the
 * DownloaderFactory on an internal handler thread while not paused and while the Requirements are met. Fork hooks:
 * e(...) creates the InternalHandler, k(...) the RequirementsWatcher, l() / t(..) get / set the requirements,
 * p() / r() pause / resume, s(boolean) sets paused. Fields: J context, K index, N listeners, R paused,
 * S max parallel downloads, T min retry count, W current downloads.
 */
package com.bitmovin.media3.exoplayer.offline;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.bitmovin.media3.exoplayer.scheduler.Requirements;
import com.bitmovin.media3.exoplayer.scheduler.RequirementsWatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Imitates the media3 DownloadManager. Calls on the app thread raise pendingMessages and post a
 * message to InternalHandler. That handler keeps the in-memory list e, writes the index and runs
 * each download on its own thread. Results come back through mainHandler, which replaces W,
 * decrements pendingMessages and tells listeners. Unlike the library, this stub sends no periodic
 * progress updates and runs no separate remove tasks.
 */
public class DownloadManager {
    public static final int DEFAULT_MAX_PARALLEL_DOWNLOADS = 3;
    public static final int DEFAULT_MIN_RETRY_COUNT = 5;
    public static final Requirements DEFAULT_REQUIREMENTS = new Requirements(Requirements.NETWORK);

    static final int MSG_INITIALIZED = 0;
    static final int MSG_PROCESSED = 1;
    static final int MSG_DOWNLOAD_UPDATE = 2;

    public final Context J;
    public final Context context;
    public final WritableDownloadIndex K;
    public final CopyOnWriteArraySet<Listener> N = new CopyOnWriteArraySet<>();
    public boolean R;
    public int S = DEFAULT_MAX_PARALLEL_DOWNLOADS;
    public int T = DEFAULT_MIN_RETRY_COUNT;
    public List<Download> W = Collections.emptyList();
    public boolean autoStart = true;
    /** Whether some download is not yet completed or failed. */
    public boolean hasPendingDownloads;
    public boolean initialized;
    public int pendingMessages;
    public int notMetRequirements;
    public final Handler mainHandler;
    public final HandlerThread internalThread;
    public final InternalHandler internalHandler;
    public final RequirementsWatcher.Listener requirementsListener;
    public RequirementsWatcher requirementsWatcher;

    public DownloadManager(Context context, WritableDownloadIndex downloadIndex, DownloaderFactory downloaderFactory) {
        this.J = this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.K = downloadIndex;
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.mainHandler = new Handler(looper, this::handleMainMessage);
        this.internalThread = new HandlerThread("ExoPlayer:DownloadManager");
        this.internalThread.start();
        this.internalHandler = e(internalThread, downloadIndex, downloaderFactory, mainHandler);
        this.requirementsListener = this::onRequirementsStateChanged;
        this.requirementsWatcher = k(this.context, requirementsListener, DEFAULT_REQUIREMENTS);
        this.notMetRequirements = requirementsWatcher.start();
        pendingMessages = 1;
        internalHandler.obtainMessage(InternalHandler.MSG_INITIALIZE, notMetRequirements, 0).sendToTarget();
    }

    /** createInternalHandler. */
    public InternalHandler e(HandlerThread thread, WritableDownloadIndex downloadIndex, DownloaderFactory downloaderFactory, Handler handler) {
        return new InternalHandler(thread, downloadIndex, downloaderFactory, handler, S, T, R);
    }

    /** createRequirementsWatcher. */
    public RequirementsWatcher k(Context context, RequirementsWatcher.Listener listener, Requirements requirements) {
        return new RequirementsWatcher(context, listener, requirements);
    }

    /** getRequirements. */
    public Requirements l() {
        return requirementsWatcher.getRequirements();
    }

    /** setRequirements. */
    public void t(Requirements requirements) {
        if (requirements.equals(requirementsWatcher.getRequirements())) {
            return;
        }
        requirementsWatcher.stop();
        requirementsWatcher = k(context, requirementsListener, requirements);
        onRequirementsStateChanged(requirementsWatcher, requirementsWatcher.start());
    }

    public void addListener(Listener listener) {
        N.add(listener);
    }

    public void removeListener(Listener listener) {
        N.remove(listener);
    }

    public List<Download> getCurrentDownloads() {
        return W;
    }

    public WritableDownloadIndex getDownloadIndex() {
        return K;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isIdle() {
        return pendingMessages == 0 && internalHandler.b();
    }

    public boolean getDownloadsPaused() {
        return R;
    }

    /** pauseDownloads. */
    public void p() {
        s(true);
    }

    /** resumeDownloads. */
    public void r() {
        s(false);
    }

    /** setDownloadsPaused. */
    public void s(boolean downloadsPaused) {
        if (R == downloadsPaused) {
            return;
        }
        R = downloadsPaused;
        pendingMessages++;
        internalHandler.obtainMessage(InternalHandler.MSG_SET_DOWNLOADS_PAUSED, downloadsPaused ? 1 : 0, 0).sendToTarget();
        for (Listener listener : N) {
            listener.d(this, downloadsPaused);
        }
    }

    public void addDownload(DownloadRequest request) {
        pendingMessages++;
        internalHandler.obtainMessage(InternalHandler.MSG_ADD_DOWNLOAD, request).sendToTarget();
    }

    public void removeDownload(String id) {
        pendingMessages++;
        internalHandler.obtainMessage(InternalHandler.MSG_REMOVE_DOWNLOAD, id).sendToTarget();
    }

    public void removeAllDownloads() {
        // Only the downloads now in W are removed, whereas the library's removeAllDownloads also
        // removes finished downloads kept only in the index.
        for (Download download : new ArrayList<>(W)) {
            removeDownload(download.request.id);
        }
    }

    public void onRequirementsStateChanged(RequirementsWatcher watcher, int notMetRequirements) {
        this.notMetRequirements = notMetRequirements;
        pendingMessages++;
        internalHandler.obtainMessage(InternalHandler.MSG_SET_NOT_MET_REQUIREMENTS, notMetRequirements, 0).sendToTarget();
        for (Listener listener : N) {
            listener.onRequirementsStateChanged(this, watcher.getRequirements(), notMetRequirements);
        }
    }

    /**
     * Returns without waiting for the internal thread and leaves W, initialized and
     * pendingMessages as they were, unlike the library, whose release blocks until the internal
     * handler has released and then resets that state.
     */
    public void release() {
        requirementsWatcher.stop();
        internalHandler.obtainMessage(InternalHandler.MSG_RELEASE).sendToTarget();
        internalThread.quitSafely();
    }

    @SuppressWarnings("unchecked")
    private boolean handleMainMessage(Message message) {
        switch (message.what) {
            case MSG_INITIALIZED:
                W = Collections.unmodifiableList(new ArrayList<>((List<Download>) message.obj));
                initialized = true;
                pendingMessages--;
                for (Listener listener : N) {
                    listener.c(this);
                }
                break;
            case MSG_PROCESSED:
                pendingMessages = Math.max(0, pendingMessages - message.arg1);
                break;
            case MSG_DOWNLOAD_UPDATE:
                DownloadUpdate update = (DownloadUpdate) message.obj;
                W = Collections.unmodifiableList(new ArrayList<>(update.downloads));
                hasPendingDownloads = false;
                for (Download download : W) {
                    if (!download.isTerminalState()) {
                        hasPendingDownloads = true;
                    }
                }
                for (Listener listener : N) {
                    if (update.isRemove) {
                        listener.onDownloadRemoved(this, update.download);
                    } else {
                        listener.onDownloadChanged(this, update.download, update.finalException);
                    }
                }
                break;
            default:
                return false;
        }
        if (isIdle()) {
            for (Listener listener : N) {
                listener.j(this);
                listener.onIdle();
            }
        }
        return true;
    }

    /** Told what the manager does; real names call the letters (c initialized, d paused, g changed, h removed, j idle). */
    public interface Listener {
        default void c(DownloadManager downloadManager) {
        }

        default void d(DownloadManager downloadManager, boolean downloadsPaused) {
        }

        default void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
            g(downloadManager, download, finalException);
        }

        default void g(DownloadManager downloadManager, Download download, Exception finalException) {
        }

        default void onDownloadRemoved(DownloadManager downloadManager, Download download) {
            h(downloadManager, download);
        }

        default void h(DownloadManager downloadManager, Download download) {
        }

        /** onIdle(manager). */
        default void j(DownloadManager downloadManager) {
        }

        default void onStarted() {
            f();
        }

        default void f() {
        }

        default void onIdle() {
            i();
        }

        default void i() {
        }

        default void onRequirementsStateChanged(DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {
        }
    }

    /** A change of one download with the list of all downloads after it. */
    public static final class DownloadUpdate {
        public final Download download;
        public final boolean isRemove;
        public final List<Download> downloads;
        public final Exception finalException;

        public DownloadUpdate(Download download, boolean isRemove, List<Download> downloads, Exception finalException) {
            this.download = download;
            this.isRemove = isRemove;
            this.downloads = downloads;
            this.finalException = finalException;
        }
    }

    /**
     * The handler on the manager's own thread. Fields: b_4 index, d main handler, e downloads. Members the
     * project overrides: f(Message) for other messages, b() isIdle, g(download, error) when a task stopped;
     * e(id) = index of a download, k() = start the downloads that may run.
     */
    public static class InternalHandler extends Handler {
        static final int MSG_INITIALIZE = 0;
        static final int MSG_SET_DOWNLOADS_PAUSED = 1;
        static final int MSG_SET_NOT_MET_REQUIREMENTS = 2;
        static final int MSG_ADD_DOWNLOAD = 6;
        static final int MSG_REMOVE_DOWNLOAD = 7;
        static final int MSG_TASK_STOPPED = 9;
        static final int MSG_RELEASE = 12;

        public final WritableDownloadIndex b_4;
        public final Handler d;
        public final ArrayList<Download> e = new ArrayList<>();
        public final DownloaderFactory downloaderFactory;
        public final int maxParallelDownloads;
        public final int minRetryCount;
        public boolean downloadsPaused;
        public int notMetRequirements;
        public final Map<String, Thread> activeTasks = new HashMap<>();
        public final Map<String, Downloader> activeDownloaders = new HashMap<>();

        public InternalHandler(HandlerThread thread, WritableDownloadIndex downloadIndex, DownloaderFactory downloaderFactory, Handler mainHandler,
                               int maxParallelDownloads, int minRetryCount, boolean downloadsPaused) {
            super(thread.getLooper());
            this.b_4 = downloadIndex;
            this.downloaderFactory = downloaderFactory;
            this.d = mainHandler;
            this.maxParallelDownloads = maxParallelDownloads;
            this.minRetryCount = minRetryCount;
            this.downloadsPaused = downloadsPaused;
        }

        @Override
        public void handleMessage(Message message) {
            int processed = 1;
            switch (message.what) {
                case MSG_INITIALIZE:
                    notMetRequirements = message.arg1;
                    try {
                        b_4.setDownloadingStatesToQueued();
                        DownloadCursor cursor = b_4.e(Download.STATE_QUEUED, Download.STATE_STOPPED, Download.STATE_DOWNLOADING,
                                Download.STATE_REMOVING, Download.STATE_RESTARTING);
                        while (cursor.moveToNext()) {
                            e.add(cursor.N());
                        }
                        cursor.close();
                    } catch (IOException error) {
                        e.clear();
                    }
                    d.obtainMessage(MSG_INITIALIZED, new ArrayList<>(e)).sendToTarget();
                    k();
                    processed = 0;
                    break;
                case MSG_SET_DOWNLOADS_PAUSED:
                    downloadsPaused = message.arg1 != 0;
                    k();
                    break;
                case MSG_SET_NOT_MET_REQUIREMENTS:
                    notMetRequirements = message.arg1;
                    k();
                    break;
                case MSG_ADD_DOWNLOAD:
                    addDownload((DownloadRequest) message.obj);
                    break;
                case MSG_REMOVE_DOWNLOAD:
                    removeDownload((String) message.obj);
                    break;
                case MSG_TASK_STOPPED:
                    Object[] stopped = (Object[]) message.obj;
                    String id = (String) stopped[0];
                    activeTasks.remove(id);
                    activeDownloaders.remove(id);
                    int index = e(id);
                    if (index >= 0) {
                        // Every stopped task whose download is still in e ends up here and becomes
                        // completed or failed, even one cancelled by k() for a pause or unmet
                        // requirements; in the library a cancelled task leaves the download's
                        // state unchanged.
                        g(e.get(index), (Exception) stopped[1]);
                    }
                    k();
                    processed = 0;
                    break;
                case MSG_RELEASE:
                    for (Downloader downloader : activeDownloaders.values()) {
                        downloader.cancel();
                    }
                    for (Thread task : activeTasks.values()) {
                        task.interrupt();
                    }
                    activeTasks.clear();
                    processed = 0;
                    break;
                default:
                    f(message);
                    processed = 0;
                    break;
            }
            if (processed > 0) {
                d.obtainMessage(MSG_PROCESSED, processed, 0).sendToTarget();
            }
        }

        /** A message this handler does not know. */
        public void f(Message message) {
            throw new IllegalStateException("unknown message " + message.what);
        }

        /** isIdle: no download running. */
        public boolean b() {
            return activeTasks.isEmpty();
        }

        /** The index of the download with this id in e, or -1. */
        public int e(String id) {
            for (int i = 0; i < e.size(); i++) {
                if (e.get(i).request.id.equals(id)) {
                    return i;
                }
            }
            return -1;
        }

        /** A task stopped: the download becomes completed (3) or failed (4) and the manager hears of it. */
        public void g(Download download, Exception finalException) {
            int state = finalException == null ? Download.STATE_COMPLETED : Download.STATE_FAILED;
            Download updated = new Download(download.request, state, download.c, System.currentTimeMillis(), download.e, download.f,
                    finalException == null ? Download.FAILURE_REASON_NONE : Download.FAILURE_REASON_UNKNOWN, download.h);
            e.remove(e(updated.request.id));
            try {
                b_4.b(updated);
            } catch (IOException ignored) {
                // the index could not be written; the update is still sent
            }
            ArrayList<Download> downloads = new ArrayList<>(e);
            d.obtainMessage(MSG_DOWNLOAD_UPDATE, new DownloadUpdate(updated, false, downloads, finalException)).sendToTarget();
        }

        /** Starts the queued downloads that may run now. */
        public void k() {
            boolean canRun = !downloadsPaused && notMetRequirements == 0;
            for (int i = 0; i < e.size(); i++) {
                Download download = e.get(i);
                String id = download.request.id;
                if (!canRun) {
                    Downloader running = activeDownloaders.get(id);
                    if (running != null) {
                        running.cancel();
                    }
                    continue;
                }
                if (activeTasks.containsKey(id) || activeTasks.size() >= maxParallelDownloads) {
                    continue;
                }
                if (download.state != Download.STATE_QUEUED && download.state != Download.STATE_DOWNLOADING) {
                    continue;
                }
                Download downloading = new Download(download.request, Download.STATE_DOWNLOADING, download.c, System.currentTimeMillis(),
                        download.e, download.f, 0, download.h);
                e.set(i, downloading);
                startTask(downloading);
                d.obtainMessage(MSG_DOWNLOAD_UPDATE, new DownloadUpdate(downloading, false, new ArrayList<>(e), null)).sendToTarget();
            }
        }

        private void startTask(Download download) {
            Downloader downloader = downloaderFactory.a(download.request);
            DownloadProgress progress = download.h;
            Thread task = new Thread(() -> {
                Exception error = null;
                int errorCount = 0;
                while (true) {
                    try {
                        downloader.download((contentLength, bytesDownloaded, percent) -> {
                            // Progress is only written into the shared DownloadProgress object,
                            // whereas the library also stores the progress of running downloads in
                            // the index at a fixed interval.
                            progress.bytesDownloaded = bytesDownloaded;
                            progress.percentDownloaded = percent;
                        });
                        error = null;
                        break;
                    } catch (InterruptedException interrupted) {
                        Thread.currentThread().interrupt();
                        error = interrupted;
                        break;
                    } catch (Exception failure) {
                        error = failure;
                        // errorCount is never reset here, while the library sets it back to zero
                        // whenever a retry gets further than the last failure, so each advance
                        // grants minRetryCount fresh tries.
                        if (++errorCount > minRetryCount) {
                            break;
                        }
                        try {
                            Thread.sleep(Math.min((errorCount - 1) * 1000L, 5000L));
                        } catch (InterruptedException interrupted) {
                            break;
                        }
                    }
                }
                obtainMessage(MSG_TASK_STOPPED, new Object[]{download.request.id, error}).sendToTarget();
            }, "ExoPlayer:Download:" + download.request.id);
            activeTasks.put(download.request.id, task);
            activeDownloaders.put(download.request.id, downloader);
            task.start();
        }

        private void addDownload(DownloadRequest request) {
            int index = e(request.id);
            long now = System.currentTimeMillis();
            Download download;
            if (index >= 0) {
                Download old = e.get(index);
                // The merged download is always queued again; the library's merge turns a removing
                // or restarting download into restarting, and one with a stop reason into stopped.
                download = new Download(old.request.copyWithMergedRequest(request), Download.STATE_QUEUED, old.c, now, -1, old.f, 0, old.h);
                e.set(index, download);
            } else {
                download = new Download(request, Download.STATE_QUEUED, now, now, -1, Download.STOP_REASON_NONE, 0, new DownloadProgress());
                e.add(download);
            }
            try {
                b_4.b(download);
            } catch (IOException ignored) {
                // kept in memory
            }
            d.obtainMessage(MSG_DOWNLOAD_UPDATE, new DownloadUpdate(download, false, new ArrayList<>(e), null)).sendToTarget();
            k();
        }

        private void removeDownload(String id) {
            int index = e(id);
            if (index < 0) {
                // A finished download is only in the index: its data is removed and the manager hears of it.
                Download stored;
                try {
                    stored = b_4.getDownload(id);
                } catch (IOException e) {
                    stored = null;
                }
                if (stored == null) {
                    return;
                }
                try {
                    downloaderFactory.a(stored.request).remove();
                    b_4.removeDownload(id);
                } catch (IOException | RuntimeException ignored) {
                    // the data or the index entry could not be removed; the download is gone from the manager
                }
                d.obtainMessage(MSG_DOWNLOAD_UPDATE, new DownloadUpdate(stored, true, new ArrayList<>(e), null)).sendToTarget();
                return;
            }
            Downloader running = activeDownloaders.remove(id);
            if (running != null) {
                running.cancel();
                // The data is removed at once on this thread, whereas the library marks the
                // download as removing, deletes its data in a separate remove task and reports the
                // removal afterwards.
                running.remove();
            }
            Thread task = activeTasks.remove(id);
            if (task != null) {
                task.interrupt();
            }
            Download download = e.remove(index);
            try {
                b_4.removeDownload(id);
            } catch (IOException ignored) {
                // already gone from memory
            }
            d.obtainMessage(MSG_DOWNLOAD_UPDATE, new DownloadUpdate(download, true, new ArrayList<>(e), null)).sendToTarget();
        }
    }
}
