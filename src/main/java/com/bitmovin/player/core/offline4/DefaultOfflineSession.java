package com.bitmovin.player.core.offline4;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.media3.exoplayer.offline.DownloadCursor;
import com.bitmovin.media3.exoplayer.offline.DownloadManager;
import com.bitmovin.media3.exoplayer.offline.DownloadRequest;
import com.bitmovin.player.api.deficiency.OfflineErrorCode;
import com.bitmovin.player.api.deficiency.OfflineWarningCode;
import com.bitmovin.player.api.deficiency.exception.NoConnectionException;
import com.bitmovin.player.api.event.OfflineEvent;
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack;
import com.bitmovin.player.api.offline.OfflineContentManagerListener;
import com.bitmovin.player.api.offline.OfflineSourceConfig;
import com.bitmovin.player.api.offline.options.OfflineContentOptions;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.download2.VideoDownloadHandler;
import com.bitmovin.player.core.downloads.AbstractOfflineDownloader;
import com.bitmovin.player.core.downloads.DownloadHandler;
import com.bitmovin.player.core.downloads.DownloadManagerRegistry;
import com.bitmovin.player.core.downloads.OfflineDownloadCallback;
import com.bitmovin.player.core.events.OfflineEventEmitter;
import com.bitmovin.player.core.events.OfflineEventEmitter2;
import com.bitmovin.player.core.internal.InternalEventEmitter;
import com.bitmovin.player.core.licensestore.LicenseStore;
import com.bitmovin.player.core.mime.ManifestMimeType;
import com.bitmovin.player.core.offline.OfflineContentFilesKt;
import com.bitmovin.player.core.offline.UserAgentProvider;
import com.bitmovin.player.offline.OfflineContent;

import offline.drm.OfflineErrorHandler;
import offline.drm.OfflineTrackMerger;
import offline.drm.OfflineTrackUpdater;
import runtime.ClassReferences;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The offline session of one content: its downloader (adaptive or progressive, by source type) lists the
 * downloadable options, and chosen options become downloads on the content's download manager. The downloader's
 * progress and state reach the app listener; errors go out as offline events (the error handler hands them on to the
 * listener). Downloads start only while the player licence is granted for offline use; otherwise the refusal is
 * reported and nothing is queued.
 */
public final class DefaultOfflineSession implements OfflineSession {
    public final OfflineContent content;
    public final AbstractOfflineDownloader downloader;
    private final OfflineEventEmitter2 emitter;
    private final OfflineContentManagerListener listener;
    private final NetworkChecker networkChecker;
    private final OfflineErrorHandler errorHandler;
    private final StreamKeyMapper trackMapper;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Fetches the offline licence of a protected source once a download completes and removes it with the last one. */
    private final DrmUpdater drmUpdater = new DrmUpdater();
    private boolean released;

    public DefaultOfflineSession(OfflineContent content, Context context, OfflineEventEmitter2 emitter,
            OfflineContentManagerListener listener) {
        this.content = content;
        this.emitter = emitter;
        this.listener = listener;
        this.networkChecker = new NetworkChecker(context);
        String userAgent = UserAgentProvider.getUserAgent2(context.getApplicationContext());
        SourceConfig config = content.sourceConfig;
        if (config.type == SourceType.Progressive) {
            downloader = new VideoDownloadHandler(content, userAgent, context, this::warn);
        } else {
            ManifestMimeType mimeType = config.type == SourceType.Hls ? ManifestMimeType.Hls
                    : config.type == SourceType.Smooth ? ManifestMimeType.SmoothStreaming : ManifestMimeType.Dash;
            downloader = new DownloadHandler(content, userAgent, context, mimeType, this::warn);
        }
        drmUpdater.userAgent = userAgent;
        drmUpdater.ioHandler = downloader.handler;
        drmUpdater.errorCallback = (contentId, code, details) -> {
            emitter.emit(new OfflineEvent.Error(code instanceof OfflineErrorCode ? (OfflineErrorCode) code : OfflineErrorCode.General,
                    "Offline licence of " + contentId + " failed: " + code + " " + String.join(", ", details), null));
            return null;
        };
        errorHandler = new OfflineErrorHandler(listener, config);
        emitter.subscribeClass(InternalEventEmitter.shortClass(ClassReferences.forClass(OfflineEvent.Error.class)), errorHandler);
        downloader.listener = downloadCallback;
        // the stored track states follow the downloads, written on the downloader's IO thread
        trackMapper = new StreamKeyMapper(downloader.handler);
        downloader.downloadManager.addListener(trackStateListener);
        mainHandler.post(this::offerOptions);
    }

    /** The manager of a content: session, offline licence manager and event emitter joined. */
    public static OfflineContentManagerImpl createManager(OfflineContent content, Context context,
            OfflineContentManagerListener listener) {
        OfflineEventEmitter emitter = new OfflineEventEmitter(new Handler(Looper.getMainLooper()));
        DefaultOfflineSession session = new DefaultOfflineSession(content, context, emitter, listener);
        DefaultOfflineDrmLicenseManager licenseManager = new DefaultOfflineDrmLicenseManager(content, listener, emitter,
                context, new NetworkChecker(context), OfflineDefaults.sharedScopeProvider);
        return new OfflineContentManagerImpl(licenseManager, session, emitter);
    }

    private void warn(com.bitmovin.player.api.deficiency.SourceWarningCode code, String message) {
        emitter.emit(new OfflineEvent.Warning(OfflineWarningCode.General, message));
    }

    /** Hands the options to the listener once the downloader has read the source. */
    private void offerOptions() {
        if (released || downloader.failed) {
            return;
        }
        if (!downloader.prepared) {
            mainHandler.postDelayed(this::offerOptions, 20);
            return;
        }
        listener.onOptionsAvailable(downloader.getContentOptions());
    }

    @Override
    public void download(OfflineContentOptions options) throws NoConnectionException {
        checkNotReleased();
        if (!networkChecker.isNetworkAvailable()) {
            throw new NoConnectionException("No network connection available");
        }
        if (!DownloadManagerRegistry.offlineLicenseValidated) {
            emitter.emit(new OfflineEvent.Error(OfflineErrorCode.General, "Player license was denied", null));
            return;
        }
        process(options);
    }

    /** Queues the downloads of the options marked Download and removes those marked Delete (after the licence check). */
    private void process(OfflineContentOptions options) {
        for (String id : downloader.getTrackIds(options)) {
            downloader.downloadManager.removeDownload(id);
        }
        for (DownloadRequest request : downloader.buildRequests(options)) {
            downloader.downloadManager.addDownload(request);
        }
    }

    @Override
    public OfflineSourceConfig getSourceConfig() {
        checkNotReleased();
        byte[] drmKey;
        try {
            drmKey = new LicenseStore(OfflineContentFilesKt.getDrmDirectory(content)).load();
        } catch (IOException e) {
            drmKey = null;
        }
        File trackStates = OfflineContentFilesKt.getContentDataFile(content);
        // downloaded thumbnails are read from their stored track, which names the stored images
        File thumbnails = OfflineContentFilesKt.getThumbnailFile(content);
        ThumbnailTrack thumbnailTrack = thumbnails.exists() ? new ThumbnailTrack(Uri.fromFile(thumbnails).toString())
                : content.sourceConfig.thumbnailTrack;
        return new OfflineSourceConfig(content.sourceConfig, thumbnailTrack, drmKey, OfflineContentFilesKt.getDataDirectory(content),
                new File(OfflineContentFilesKt.getContentPath(content), "state"), true, trackStates.exists() ? trackStates : null);
    }

    @Override
    public void pause() {
        checkNotReleased();
        downloader.downloadManager.p();
    }

    @Override
    public void resume() {
        checkNotReleased();
        downloader.downloadManager.r();
    }

    /** Cancels the downloads not yet completed; completed ones stay. */
    @Override
    public void stop() {
        checkNotReleased();
        for (Download download : storedDownloads()) {
            if (download.state != Download.STATE_COMPLETED) {
                downloader.downloadManager.removeDownload(download.request.id);
            }
        }
    }

    /** Removes every download of the content with its stored data, and the content's counters. */
    @Override
    public void deleteAll() {
        checkNotReleased();
        for (Download download : storedDownloads()) {
            downloader.downloadManager.removeDownload(download.request.id);
        }
        downloader.downloadManager.resetStorage();
    }

    @Override
    public void release() {
        checkNotReleased();
        released = true;
        downloader.downloadManager.removeListener(trackStateListener);
        emitter.unsubscribeClass(InternalEventEmitter.shortClass(ClassReferences.forClass(OfflineEvent.Error.class)), errorHandler);
        downloader.release();
    }

    @Override
    public long getDownloadedBytes() {
        long bytes = 0;
        for (Download download : storedDownloads()) {
            bytes += download.getBytesDownloaded();
        }
        return bytes;
    }

    private List<Download> storedDownloads() {
        List<Download> downloads = new ArrayList<>();
        try (DownloadCursor cursor = downloader.downloadManager.K.e()) {
            while (cursor.moveToNext()) {
                downloads.add(cursor.N());
            }
        } catch (IOException e) {
            emitter.emit(new OfflineEvent.Error(OfflineErrorCode.FileAccessDenied, e.getMessage(), e));
        }
        return downloads;
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("You must not use the OfflineContentManager after it has been released.");
        }
    }

    /** The downloader's callbacks, handed on to the app listener. */
    private final OfflineDownloadCallback downloadCallback = new OfflineDownloadCallback() {
        @Override
        public void onProgress(float progress) {
            listener.onProgress(progress);
        }

        @Override
        public void onStarted() {
            listener.onResumed();
        }

        @Override
        public void onPaused() {
            listener.onSuspended();
        }

        /** The downloader's track states moved: the options as they are now (before preparation ends, offerOptions gives them). */
        @Override
        public void onCompleted() {
            if (downloader.prepared) {
                listener.onOptionsAvailable(downloader.getContentOptions());
            }
        }

        @Override
        public void onError(OfflineErrorCode code, String message, Exception exception) {
            emitter.emit(new OfflineEvent.Error(code, message, exception));
        }

        /** The downloader is done: every tracked download at 100 %, or all removed. */
        @Override
        public void onCanceled() {
            listener.onCompleted(downloader.getContentOptions());
        }
    };

    /**
     * Keeps the content's track state file in step with its downloads; for a protected source the offline licence
     * follows once the states are written: fetched when a download completes, removed with the last download.
     */
    private final DownloadManager.Listener trackStateListener = new DownloadManager.Listener() {
        @Override
        public void onDownloadChanged(DownloadManager manager, Download download, Exception finalException) {
            downloader.handler.post(new OfflineTrackMerger(content, trackMapper, download));
            if (download.state == Download.STATE_COMPLETED) {
                updateLicence(download);
            }
        }

        @Override
        public void onDownloadRemoved(DownloadManager manager, Download download) {
            downloader.handler.post(new OfflineTrackUpdater(content, trackMapper, download));
            updateLicence(download);
        }
    };

    private void updateLicence(Download download) {
        if (content.sourceConfig.drmConfig != null) {
            drmUpdater.updateDrm(content, download.request.streamKeys);
        }
    }
}
