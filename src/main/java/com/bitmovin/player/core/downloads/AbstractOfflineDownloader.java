/*
 * Base class for downloading one piece of offline content. The constructor builds a cache-backed
 * data source factory, passes it to a DownloadHelper made by the subclass, opens a
 * DownloadItemStore, obtains an OfflineDownloadManager and a DownloadProgressTracker, starts an IO
 * HandlerThread, registers its listeners and then calls the subclass's initialize(). When the
 * helper reports prepared, stored item states are loaded and downloads the manager already holds
 * are replayed through the same handling used for live changes. After that, a PendingDrainTask is
 * posted if the manager auto-starts. Manager and helper callbacks run under the read lock and
 * return early once released is set, while release() takes the write lock, so teardown waits for
 * callbacks that are already running. The thumbnail track is the only track this class builds
 * requests, ids and state for; subclasses supply the helper, initialize() and
 * onTrackStatesLoaded().
 */
package com.bitmovin.player.core.downloads;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

import app.bridge.SubtitleBufferOwner;

import closeables.CloseableSupport;

import collections.EmptyCollections;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.cache.CacheDataSource;
import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.media3.exoplayer.offline.DownloadCursor;
import com.bitmovin.media3.exoplayer.offline.DownloadHelper;
import com.bitmovin.media3.exoplayer.offline.DownloadManager;
import com.bitmovin.media3.exoplayer.offline.DownloadRequest;
import com.bitmovin.player.api.deficiency.OfflineErrorCode;
import com.bitmovin.player.api.media.Track;
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack;
import com.bitmovin.player.api.offline.ResourceIdentifierCallback;
import com.bitmovin.player.api.offline.options.OfflineContentOptions;
import com.bitmovin.player.api.offline.options.OfflineOptionEntry;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState;
import com.bitmovin.player.core.deficiency.SourceWarningListener;
import com.bitmovin.player.core.offline5.OfflineDownloadManager;
import com.bitmovin.player.core.manager.OfflineStateListener;
import com.bitmovin.player.core.mime.StringUriKt;
import com.bitmovin.player.core.network.OfflineDataSourceFactory;
import com.bitmovin.player.core.network.OfflineUpstreamFactory;
import com.bitmovin.player.core.offline.OfflineContentFilesKt;
import com.bitmovin.player.core.offline.OfflineContentSerializer;
import com.bitmovin.player.core.offline.ResourceIdentifierMapper;
import com.bitmovin.player.core.offline.SourceTypeRegistry;
import com.bitmovin.player.core.offline2.OfflineContentInfo;
import com.bitmovin.player.core.offline2.ThumbnailOfflineOptionEntryImpl;
import com.bitmovin.player.core.offline6.DownloadItemEntry;
import com.bitmovin.player.core.offline6.DownloadItemStore;
import com.bitmovin.player.core.offline6.SerializableItem;
import com.bitmovin.player.core.offline6.ThumbnailItem;
import com.bitmovin.player.offline.OfflineContent;

import functions.UnaryFunction;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import lambdas.LambdaBase;

import lang.VoidResult;

import app.player.PendingDrainTask;

public abstract class AbstractOfflineDownloader implements OfflineRequestProvider {
    public final OfflineStateListener offlineStateListener;
    /**
     * Set true only after onPrepared has loaded states and replayed downloads, and cleared on a
     * prepare error; the manager's c() callback posts no drain task while it is false.
     */
    public boolean prepared;
    public final OfflineContent offlineContent;
    public final String downloadType;
    public final Uri uri;
    public final DownloadHelper downloadHelper;
    /**
     * Receives all notifications; it may be null, in which case every notification is dropped, and
     * release() sets it to null.
     */
    public OfflineDownloadCallback listener;
    public final DownloadItemStore fileStorage;
    /**
     * The read lock guards every manager and helper callback, and the write lock is taken only in
     * release(), so released cannot change while a callback is running.
     */
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Once true, every callback returns at once and further release() calls do nothing.
     */
    public boolean released = false;
    public boolean paused = false;
    public boolean failed = false;
    /**
     * Download state of the thumbnail track: set from stored entries by applyTrackState and from
     * live downloads by updateStateFromDownload.
     */
    public OfflineOptionEntryState state = OfflineOptionEntryState.NotDownloaded;
    public final OfflineDownloadManager downloadManager;
    public final DownloadProgressTracker trackStateStore;
    /**
     * Runs posted work such as PendingDrainTask off the calling thread; it is started in the
     * constructor and quit in release().
     */
    public final HandlerThread ioThread = new HandlerThread("trackStateIOHandler");
    public final Handler handler;
    public final DownloadManager.Listener downloadListener = new DownloadManager.Listener() {
        @Override
        public final void onDownloadChanged(DownloadManager downloadManager, Download download, Exception exc) {
            int i = download.b;
            ReentrantReadWriteLock.ReadLock readLock = AbstractOfflineDownloader.this.lock.readLock();
            readLock.lock();
            try {
                // Checked while the read lock is held: a callback that began before release() runs
                // to completion, and one arriving after it is ignored.
                if (AbstractOfflineDownloader.this.released) {
                    return;
                }
                // Value 4 is sent to error reporting and never reaches onDownloadChanged. Within
                // that path, 1001 maps to InsufficientStorage, and any other value maps to
                // DownloadFailed with the exception's message, or null when there is no exception.
                if (i == 4) {
                    if (download.g == 1001) {
                        AbstractOfflineDownloader.this.notifyError(OfflineErrorCode.InsufficientStorage, null, null);
                    } else {
                        AbstractOfflineDownloader.this.notifyError(OfflineErrorCode.DownloadFailed, exc == null ? null : exc.getMessage(), exc);
                    }
                } else {
                    AbstractOfflineDownloader.this.onDownloadChanged(download);
                }
            } finally {
                readLock.unlock();
            }
        }

        @Override
        public final void onDownloadRemoved(DownloadManager downloadManager, Download download) {
            ReentrantReadWriteLock.ReadLock readLock = AbstractOfflineDownloader.this.lock.readLock();
            readLock.lock();
            try {
                if (AbstractOfflineDownloader.this.released) {
                    return;
                }
                AbstractOfflineDownloader.this.onDownloadRemoved(download);
            } finally {
                readLock.unlock();
            }
        }

        @Override
        public final void c(DownloadManager downloadManager) {
            ReentrantReadWriteLock.ReadLock readLock = AbstractOfflineDownloader.this.lock.readLock();
            readLock.lock();
            try {
                // Nothing is posted before preparation finishes; calls that arrive earlier are
                // lost, and onPrepared posts the first drain itself when auto start is on.
                if (AbstractOfflineDownloader.this.released || !AbstractOfflineDownloader.this.prepared) {
                    return;
                }
                // The drain runs on the IO thread, not on the thread that delivered the callback.
                AbstractOfflineDownloader.this.handler.post(new PendingDrainTask(AbstractOfflineDownloader.this));
            } finally {
                readLock.unlock();
            }
        }

        // The remaining manager events are ignored.
        @Override
        public final void f() {
        }

        @Override
        public final void i() {
        }

        @Override
        public final void j(DownloadManager downloadManager) {
        }

        @Override
        public final void d(DownloadManager downloadManager, boolean value) {
        }
    };
    public final DownloadHelper.Callback helperCallback = new DownloadHelper.Callback() {
        @Override
        public final void onPrepareError(DownloadHelper downloadHelper, IOException iOException) {
            ReentrantReadWriteLock.ReadLock readLock = AbstractOfflineDownloader.this.lock.readLock();
            readLock.lock();
            try {
                if (AbstractOfflineDownloader.this.released) {
                    return;
                }
                // A failed prepare leaves the downloader unprepared, so c() posts nothing until a
                // later onPrepared succeeds.
                AbstractOfflineDownloader.this.prepared = false;
                AbstractOfflineDownloader.this.failed = true;
                AbstractOfflineDownloader.this.notifyError(OfflineErrorCode.General, iOException.getLocalizedMessage(), iOException);
            } finally {
                readLock.unlock();
            }
        }

        @Override
        public final void onPrepared(DownloadHelper downloadHelper) {
            ReentrantReadWriteLock.ReadLock readLock = AbstractOfflineDownloader.this.lock.readLock();
            readLock.lock();
            try {
                if (AbstractOfflineDownloader.this.released) {
                    return;
                }
                // Order matters. Stored track states are applied first. Recorded downloads are
                // then replayed through downloadListener, which takes the read lock again
                // (allowed, because read holds are reentrant for this thread). prepared becomes
                // true only after the replay, so a concurrent c() posts no drain during it.
                AbstractOfflineDownloader.this.loadTrackStates();
                AbstractOfflineDownloader.this.restoreDownloads();
                AbstractOfflineDownloader.this.prepared = true;
                AbstractOfflineDownloader.this.failed = false;
                // Any c() calls that arrived while prepared was false posted nothing, so with auto
                // start the first drain is queued here.
                if (AbstractOfflineDownloader.this.downloadManager.autoStart) {
                    AbstractOfflineDownloader.this.handler.post(new PendingDrainTask(AbstractOfflineDownloader.this));
                }
            } finally {
                readLock.unlock();
            }
        }
    };

    public AbstractOfflineDownloader(OfflineContent offlineContent, String key, Context context, String downloadType, final SourceWarningListener sourceWarningListener) {
        // Flips paused on manager suspend and resume events and notifies the listener only on a
        // real transition, so repeated onPaused or onStarted calls produce one notification.
        this.offlineStateListener = new OfflineStateListener() {
            @Override
            public final void onStarted() {
                AbstractOfflineDownloader abstractOfflineDownloader = AbstractOfflineDownloader.this;
                if (abstractOfflineDownloader.paused) {
                    abstractOfflineDownloader.paused = false;
                    OfflineDownloadCallback offlineDownloadCallback = abstractOfflineDownloader.listener;
                    if (offlineDownloadCallback != null) {
                        offlineDownloadCallback.onStarted();
                    }
                }
            }

            @Override
            public final void onPaused() {
                AbstractOfflineDownloader abstractOfflineDownloader = AbstractOfflineDownloader.this;
                if (!abstractOfflineDownloader.paused) {
                    abstractOfflineDownloader.paused = true;
                    OfflineDownloadCallback offlineDownloadCallback = abstractOfflineDownloader.listener;
                    if (offlineDownloadCallback != null) {
                        offlineDownloadCallback.onPaused();
                    }
                }
            }
        };
        this.offlineContent = offlineContent;
        this.downloadType = downloadType;
        Uri uri = StringUriKt.toUri(offlineContent.J.J);
        this.uri = uri;
        // The factory is given the cache for the content's data directory and an
        // OfflineUpstreamFactory built from key and the warning listener.
        CacheDataSource.Factory factory = new CacheDataSource.Factory();
        factory.a = SimpleCacheProvider.INSTANCE.getCache(OfflineContentFilesKt.getDataDirectory(offlineContent));
        factory.f = new OfflineUpstreamFactory(context, null, new OfflineDataSourceFactory(key, sourceWarningListener));
        ResourceIdentifierCallback callback = offlineContent.M;
        // A key mapper is installed only when the content carries a ResourceIdentifierCallback;
        // otherwise the factory keeps its default.
        if (callback != null) {
            factory.d = new SubtitleBufferOwner(ResourceIdentifierMapper.toKeyMapper(callback));
        }
        // createDownloadHelper is abstract and is called from this constructor, so a subclass's
        // own field initializers have not run yet when it executes.
        this.downloadHelper = createDownloadHelper(factory, context);
        this.fileStorage = new DownloadItemStore(OfflineContentFilesKt.getContentDataFile(offlineContent));
        // The manager comes from DownloadManagerRegistry rather than being created here. This
        // class only adds its listeners to it and removes them again, and release() does not shut
        // the manager down.
        this.downloadManager = DownloadManagerRegistry.INSTANCE.getOrCreateManager(offlineContent, context, key, sourceWarningListener);
        this.trackStateStore = new DownloadProgressTracker(this.downloadManager);

        // Forwards each progress value to the listener. At 100 or above it also calls onCanceled,
        // stops tracking and clears the tracked ids. Example: 99.5 only reports progress, while
        // 100.0 reports progress and then triggers onCanceled and the reset.
        final class ProgressCallback extends LambdaBase implements UnaryFunction {
            ProgressCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                float floatValue = ((Number) obj).floatValue();
                OfflineDownloadCallback offlineDownloadCallback = AbstractOfflineDownloader.this.listener;
                if (offlineDownloadCallback != null) {
                    offlineDownloadCallback.onProgress(floatValue);
                }
                if (floatValue >= 100.0f) {
                    OfflineDownloadCallback offlineDownloadCallback2 = AbstractOfflineDownloader.this.listener;
                    if (offlineDownloadCallback2 != null) {
                        offlineDownloadCallback2.onCanceled();
                    }
                    DownloadProgressTracker downloadProgressTracker = AbstractOfflineDownloader.this.trackStateStore;
                    // Synchronizes on the tracker, the same monitor used in onDownloadChanged and
                    // release(), so the id set is not changed mid-update.
                    synchronized (downloadProgressTracker) {
                        downloadProgressTracker.stopTracking();
                        downloadProgressTracker.trackedIds.clear();
                    }
                }
                return VoidResult.INSTANCE;
            }
        }

        // The thread must be started before getLooper(), which returns null for a thread that is
        // not running.
        this.ioThread.start();
        this.handler = new Handler(this.ioThread.getLooper());
        OfflineDownloadManager offlineDownloadManager = this.downloadManager;
        final OfflineStateListener offlineStateListener = this.offlineStateListener;
        // Listeners are registered only after handler is assigned, because downloadListener.c()
        // posts to it.
        offlineDownloadManager.suspendStateListeners.add(offlineStateListener);
        this.downloadManager.N.add(this.downloadListener);
        this.trackStateStore.progressListener = new ProgressCallback();
        // Queued on the IO thread, so it runs asynchronously and may run before or after
        // initialize() returns.
        this.handler.post(new androidx.constraintlayout.helper.widget.a_2(this, 3));
        // Runs last, after every field of this class is set, but still before the subclass's field
        // initializers.
        initialize();
    }

    /**
     * Returns null when the content has no thumbnail track; otherwise returns an entry for that
     * track with the current state.
     */
    public final OfflineContentInfo createOfflineTrack() {
        Track track = this.offlineContent.J.Q;
        if (track == null) {
            return null;
        }
        return new ThumbnailOfflineOptionEntryImpl(track.M, this.state);
    }

    /**
     * The store reads with a copy of the registered deserializers. On IOException the error
     * carries the store file's absolute path, onTrackStatesLoaded is skipped, and state keeps its
     * previous value.
     */
    public final void loadTrackStates() {
        DownloadItemEntry[] downloadItemEntryArr;
        try {
            DownloadItemStore downloadItemStore = this.fileStorage;
            SerializableItem.ItemDeserializer[] itemDeserializerArr = SourceTypeRegistry.sourceTypeHandlers;
            downloadItemEntryArr = downloadItemStore.read(Arrays.copyOf(itemDeserializerArr, itemDeserializerArr.length));
        } catch (IOException e) {
            OfflineErrorCode offlineErrorCode = OfflineErrorCode.FileAccessDenied;
            DownloadItemStore downloadItemStore2 = this.fileStorage;
            notifyError(offlineErrorCode, new File(downloadItemStore2.file.getAbsolutePath()).getAbsolutePath(), null);
            return;
        }
        onTrackStatesLoaded(downloadItemEntryArr);
    }

    /**
     * Feeds each download the manager already holds into downloadListener with no exception, as if
     * it had just changed, so a stored value of 4 is reported as an error here too. The cursor is
     * closed on both the normal and the throwing path, and an IOException becomes a General error.
     */
    public final void restoreDownloads() {
        try {
            DownloadCursor cursor = this.downloadManager.K.e();
            try {
                if (cursor.moveToFirst()) {
                    do {
                        DownloadManager.Listener listener = this.downloadListener;
                        OfflineDownloadManager offlineDownloadManager = this.downloadManager;
                        Download download = cursor.N();
                        listener.onDownloadChanged(offlineDownloadManager, download, null);
                    } while (cursor.moveToNext());
                }
            } catch (Throwable t) {
                CloseableSupport.closeFinally(cursor, t);
                throw t;
            }
            CloseableSupport.closeFinally(cursor, null);
        } catch (IOException e2) {
            e2.printStackTrace();
            notifyError(OfflineErrorCode.General, e2.getLocalizedMessage(), e2);
        }
    }

    /**
     * Returns at most one request, and only when options has an entry, the content has a thumbnail
     * track and the entry's action is Download. The request id is the prefixed thumb id, the URI
     * is parsed from the track, and the builder gets "text/vtt" and the serialized content. Every
     * other case, including a null action, returns EmptyCollections.EMPTY.
     */
    @Override
    public List<DownloadRequest> buildRequests(OfflineContentOptions offlineContentOptions) {
        Track track = this.offlineContent.J.Q;
        OfflineOptionEntry a = offlineContentOptions.a();
        if (a != null && track != null) {
            // Serialization happens before the action is checked, so it runs even when no request
            // is returned.
            byte[] serialize = OfflineContentSerializer.serialize(this.offlineContent);
            OfflineOptionEntryAction d = a.d();
            if (d == null) {
                return EmptyCollections.EMPTY;
            }
            if (d != OfflineOptionEntryAction.Download) {
                return EmptyCollections.EMPTY;
            }
            DownloadRequest.Builder builder = new DownloadRequest.Builder(getPrefixedId("thumb"), Uri.parse(track.J));
            builder.c = "text/vtt";
            builder.g = serialize;
            return Collections.singletonList(builder.a());
        }
        return EmptyCollections.EMPTY;
    }

    public abstract DownloadHelper createDownloadHelper(DataSource.Factory factory, Context context);

    /**
     * The removal counterpart of buildRequests: the prefixed thumb id is returned only when the
     * action is Delete, and every other case returns EmptyCollections.EMPTY.
     */
    @Override
    public List<String> getTrackIds(OfflineContentOptions offlineContentOptions) {
        ThumbnailTrack thumbnailTrack = this.offlineContent.J.Q;
        OfflineOptionEntry a = offlineContentOptions.a();
        if (a != null && thumbnailTrack != null) {
            OfflineOptionEntryAction d = a.d();
            if (d == null) {
                return EmptyCollections.EMPTY;
            }
            if (d != OfflineOptionEntryAction.Delete) {
                return EmptyCollections.EMPTY;
            }
            return Collections.singletonList(getPrefixedId("thumb"));
        }
        return EmptyCollections.EMPTY;
    }

    /**
     * Joins the three stream key parts with colons, then prefixes the result; parts 0, 1 and 2
     * give the content path followed by 0:1:2.
     */
    public final String buildStreamId(StreamKey streamKey) {
        return getPrefixedId(streamKey.J + ":" + streamKey.K + ":" + streamKey.L);
    }

    public abstract void initialize();

    /**
     * Does nothing when no listener is set, as is the case after release().
     */
    public final void notifyError(OfflineErrorCode offlineErrorCode, String str, Exception exc) {
        OfflineDownloadCallback offlineDownloadCallback = this.listener;
        if (offlineDownloadCallback != null) {
            offlineDownloadCallback.onError(offlineErrorCode, str, exc);
        }
    }

    /**
     * Readiness is reported through the listener's onCompleted callback.
     */
    public final void notifyReady() {
        OfflineDownloadCallback offlineDownloadCallback = this.listener;
        if (offlineDownloadCallback != null) {
            offlineDownloadCallback.onCompleted();
        }
    }

    public abstract void onTrackStatesLoaded(DownloadItemEntry[] downloadItemEntryArr);

    /**
     * A ReentrantReadWriteLock cannot be upgraded: asking for the write lock while this thread
     * holds a read lock would block forever, for example when release() is called from inside a
     * download callback. A thread that already holds the write lock keeps its read count of zero
     * here, since it can lock the write lock again reentrantly.
     */
    @Override
    public void release() {
        ReentrantReadWriteLock lock = this.lock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        // read holds are given up before taking the write lock and restored afterwards
        int readHoldCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            // Second and later calls return here; the finally block still restores the read holds
            // and releases the write lock.
            if (this.released) {
                return;
            }
            this.released = true;
            // Teardown order: stop notifying, unhook from the manager, stop the tracker and quit
            // its thread, then discard queued IO tasks and quit the IO thread.
            this.listener = null;
            this.downloadManager.N.remove(this.downloadListener);
            OfflineDownloadManager offlineDownloadManager = this.downloadManager;
            OfflineStateListener offlineStateListener = this.offlineStateListener;
            offlineDownloadManager.suspendStateListeners.remove(offlineStateListener);
            this.trackStateStore.progressListener = null;
            DownloadProgressTracker downloadProgressTracker = this.trackStateStore;
            synchronized (downloadProgressTracker) {
                downloadProgressTracker.stopTracking();
                downloadProgressTracker.trackedIds.clear();
            }
            DownloadProgressTracker downloadProgressTracker2 = this.trackStateStore;
            synchronized (downloadProgressTracker2) {
                downloadProgressTracker2.progressThread.quit();
            }
            this.handler.removeCallbacksAndMessages(null);
            this.ioThread.quit();
        } finally {
            // Read holds are taken back while the write lock is still held, which the lock
            // permits, and only then is the write lock released.
            for (int i2 = 0; i2 < readHoldCount; i2++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }

    /**
     * Plain concatenation with no separator added: the result is the content path followed
     * directly by str.
     */
    public final String getPrefixedId(String str) {
        return OfflineContentFilesKt.getContentPath(this.offlineContent) + str;
    }

    /**
     * Derives the next state from the current state and the download's value; returns true only
     * when the state actually changed.
     */
    public final boolean updateStateFromDownload(Download download) {
        OfflineOptionEntryState previousState = this.state;
        this.state = OfflineOptionEntryUtils.nextEntryState(previousState, download.b);
        return previousState != this.state;
    }

    /**
     * Applies only thumbnail entries, mapping their index to a state; any other entry returns
     * false and leaves state untouched.
     */
    public final boolean applyTrackState(DownloadItemEntry downloadItemEntry) {
        if (!(downloadItemEntry.item instanceof ThumbnailItem)) {
            return false;
        }
        this.state = OfflineOptionEntryUtils.toEntryState(downloadItemEntry.index);
        return true;
    }

    /**
     * Values 0, 2 and 5 add the download id to the tracked set, skipping duplicates; value 4 never
     * arrives here from downloadListener. Each call then either turns tracking on and updates
     * progress when the tracker reports active downloads, or stops tracking and pushes one last
     * update.
     */
    public void onDownloadChanged(Download download) {
        int i = download.b;
        if (i == 0 || i == 2 || i == 5) {
            DownloadProgressTracker downloadProgressTracker = this.trackStateStore;
            String str = download.a.J;
            synchronized (downloadProgressTracker) {
                if (!downloadProgressTracker.trackedIds.contains(str)) {
                    downloadProgressTracker.trackedIds.add(str);
                }
            }
        }
        if (this.trackStateStore.hasActiveDownloads()) {
            DownloadProgressTracker downloadProgressTracker2 = this.trackStateStore;
            synchronized (downloadProgressTracker2) {
                downloadProgressTracker2.tracking = true;
                downloadProgressTracker2.updateProgress();
            }
        } else {
            this.trackStateStore.stopTracking();
            this.trackStateStore.updateProgress();
        }
    }

    /**
     * Removing an id that is not tracked has no effect; tracking stops only when no active
     * downloads remain.
     */
    public void onDownloadRemoved(Download download) {
        DownloadProgressTracker downloadProgressTracker = this.trackStateStore;
        String str = download.a.J;
        synchronized (downloadProgressTracker) {
            if (downloadProgressTracker.trackedIds.contains(str)) {
                downloadProgressTracker.trackedIds.remove(str);
            }
        }
        if (this.trackStateStore.hasActiveDownloads()) {
            return;
        }
        this.trackStateStore.stopTracking();
    }
}
