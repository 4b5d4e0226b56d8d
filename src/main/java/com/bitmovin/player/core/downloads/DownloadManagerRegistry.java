/*
 * Keeps one shared registry for offline downloads: one OfflineDownloadManager per content folder,
 * one requirements watcher, and one thread pool that every manager's downloads run on. The static
 * initializer registers the singleton as the requirements and license provider of
 * OfflineDownloadManager and as a listener that each new manager receives. getOrCreateManager is
 * the entry point that builds a manager on first use of a folder. applyRequirements later replaces
 * the shared watcher, restarts each registered manager's watcher and resizes the pool. The
 * managersByFolder monitor guards the manager map, and lock guards the watcher and its listener
 * set.
 */
package com.bitmovin.player.core.downloads;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bitmovin.media3.datasource.cache.SimpleCache;
import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.media3.exoplayer.offline.DownloadManager;
import com.bitmovin.media3.exoplayer.scheduler.Requirements;
import com.bitmovin.media3.exoplayer.scheduler.RequirementsWatcher;
import com.bitmovin.player.api.offline.OfflineContentManager;
import com.bitmovin.player.core.database.OfflineDatabaseProvider;
import com.bitmovin.player.core.datasource.OfflineDataSourceFactory;
import com.bitmovin.player.core.download.LicenseProvider;
import com.bitmovin.player.core.download.RequirementsHandler;
import com.bitmovin.player.core.offline.OfflineContentFilesKt;
import com.bitmovin.player.core.offline4.DownloadRequirementsWatcher;
import com.bitmovin.player.core.offline4.OfflineDefaults;
import com.bitmovin.player.core.offline5.EscapedDownloadIndex;
import com.bitmovin.player.core.offline5.OfflineDownloadManager;
import com.bitmovin.player.core.offline5.OfflineDownloaderFactory;
import com.bitmovin.player.core.requirements.SharedRequirementsWatcher;
import com.bitmovin.player.core.warning.SourceWarningListener;
import com.bitmovin.player.offline.OfflineContent;
import com.bitmovin.player.offline.service.BitmovinDownloadService;

import app.player.RequirementsForwarder;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class DownloadManagerRegistry implements RequirementsHandler, DownloadManager.Listener, LicenseProvider {
    @SuppressLint("StaticFieldLeak")
    public static SharedRequirementsWatcher requirementsWatcher;
    /**
     * Process-wide flag returned by isPaused, so every manager that asks this handler sees the
     * same value.
     */
    public static boolean paused;
    /** Whether the player licence was granted for offline use (written by the offline licence manager). */
    public static boolean offlineLicenseValidated;
    @SuppressLint("StaticFieldLeak")
    public static DownloadRequirementsWatcher downloadService;
    /**
     * The static block and createManager refer to this singleton, so it is declared before them.
     */
    public static final DownloadManagerRegistry INSTANCE = new DownloadManagerRegistry();
    /**
     * Keyed by the absolute content folder, so relative and absolute spellings of one path share a
     * manager; its monitor guards all access in this class.
     */
    public static final HashMap<File, OfflineDownloadManager> managersByFolder = new HashMap<>();
    /**
     * Each manager built by createManager gets every listener present at that moment; listeners
     * added later do not reach existing managers.
     */
    public static final HashSet<DownloadManager.Listener> listeners = new HashSet<>();
    /**
     * One pool shared by the downloader factory of every manager, so the thread count limits
     * downloads across all contents together.
     */
    public static final ThreadPoolExecutor executor;
    /**
     * Guards requirementsWatcher and requirementsListeners; applyRequirements takes it only after
     * the managersByFolder monitor.
     */
    public static final ReentrantLock lock = new ReentrantLock();
    public static final HashSet<RequirementsWatcher.Listener> requirementsListeners = new HashSet<>();
    /**
     * Passed as the second argument to every SharedRequirementsWatcher this class creates.
     */
    public static final RequirementsForwarder defaultSettings;


    static {
        Objects.requireNonNull(OfflineContentManager.Companion);
        int threadCount = OfflineDefaults.defaultConfig.downloadThreadCount;
        // Core and maximum sizes start equal, with a 5 second keep-alive; because the deque is
        // unbounded, extra tasks queue instead of adding threads beyond the core size.
        executor = new ThreadPoolExecutor(threadCount, threadCount, 5L, TimeUnit.SECONDS, new LinkedBlockingDeque());
        listeners.add(INSTANCE);
        Objects.requireNonNull(OfflineDownloadManager.Companion);
        // Managers read their requirements and licence from this singleton through these static
        // hooks.
        OfflineDownloadManager.requirementsProvider = INSTANCE;
        OfflineDownloadManager.licenseProvider = INSTANCE;
        defaultSettings = RequirementsForwarder.instance;
    }

    private DownloadManagerRegistry() {
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void c(DownloadManager downloadManager) {
    }

    @Override
    public void d(DownloadManager downloadManager, boolean value) {
    }

    @Override
    public Requirements getRequirements() {
        RequirementsWatcher watcher = requirementsWatcher;
        // Falls back to BitmovinDownloadService.defaultRequirements when no watcher exists yet or
        // the watcher reports null.
        Requirements requirements = watcher != null ? watcher.getRequirements() : null;
        return requirements == null ? BitmovinDownloadService.defaultRequirements : requirements;
    }

    @Override
    public RequirementsWatcher createWatcher(
            Context context, final RequirementsWatcher.Listener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener,
                "requirementsWatcherListener");
        // Returns the one shared watcher, creating it lazily, so every caller observes the same
        // requirements.
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            // The listener is recorded even when an existing watcher is returned.
            requirementsListeners.add(listener);
            SharedRequirementsWatcher watcher = requirementsWatcher;
            if (watcher == null) {
                // The watcher lives in a static field, so it is built on the application context
                // rather than a possibly short-lived caller context.
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext,
                        "context.applicationContext");
                // A first watcher uses whatever getRequirements returns at this moment, which is
                // the default requirements since none exists yet.
                watcher = new SharedRequirementsWatcher(applicationContext, defaultSettings,
                        INSTANCE.getRequirements());
                requirementsWatcher = watcher;
            }
            return watcher;
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public void applyRequirements(Requirements requirements,
            Context context) {
        Intrinsics.checkNotNullParameter(requirements, "requirements");
        Intrinsics.checkNotNullParameter(context, "context");
        // Holding the map monitor keeps managers from being added while their watchers are
        // rebuilt.
        synchronized (managersByFolder) {
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            RequirementsWatcher currentWatcher = requirementsWatcher;
            // areEqual is null-safe equals; when the requirements already match, the watcher and
            // managers are left alone and only the pool is resized.
            if (!Intrinsics.areEqual(requirements, currentWatcher != null ? currentWatcher.getRequirements() : null)) {
                SharedRequirementsWatcher previousWatcher = requirementsWatcher;
                if (previousWatcher != null) {
                    // The previous watcher is stopped before being replaced so it stops delivering
                    // callbacks.
                    previousWatcher.stop();
                }
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext,
                        "context.applicationContext");
                requirementsWatcher = new SharedRequirementsWatcher(applicationContext, defaultSettings,
                        requirements);
                // Restart the requirements watcher of every registered download manager
                for (Map.Entry<File, OfflineDownloadManager> next : managersByFolder.entrySet()) {
                    OfflineDownloadManager downloadManger = next.getValue();
                    Context managerContext = downloadManger.context;
                    Intrinsics.checkNotNullExpressionValue(managerContext, "this.context");
                    RequirementsWatcher.Listener requirementsListener = downloadManger.requirementsListener;
                    Intrinsics.checkNotNullExpressionValue(requirementsListener,
                            "this.requirementsListener");
                    // Each manager gets a fresh watcher through k with its own context and
                    // listener and the requirements from the provider hook.
                    downloadManger.requirementsWatcher = downloadManger.k(managerContext, requirementsListener,
                            OfflineDownloadManager.Companion.getRequirementsProvider().getRequirements());

                    // start returns the requirements not currently met; passing them straight to
                    // onRequirementsStateChanged updates the manager now instead of waiting for
                    // the next change.
                    int notMetRequirements = downloadManger.requirementsWatcher.start();
                    downloadManger.onRequirementsStateChanged(
                            downloadManger.requirementsWatcher, notMetRequirements);
                }
            }
            Objects.requireNonNull(OfflineContentManager.Companion);
            // The thread count is reread on every call, even when the requirements did not change.
            int threadCount = OfflineDefaults.defaultConfig.downloadThreadCount;
            // The maximum pool size must never fall below the core pool size
            if (threadCount < executor.getCorePoolSize()) {
                executor.setCorePoolSize(threadCount);
                executor.setMaximumPoolSize(threadCount);
            } else {
                executor.setMaximumPoolSize(threadCount);
                executor.setCorePoolSize(threadCount);
            }
        } finally {
            reentrantLock.unlock();
        }
        }
    }

    /**
     * Builds the download pipeline for one content and registers it; getOrCreateManager calls this
     * while holding the managersByFolder monitor, and this method does not take that monitor
     * itself.
     */
    public final void createManager(OfflineContent offlineContent, Context context, String str, SourceWarningListener sourceWarningListener) {
        OfflineDatabaseProvider databaseProvider = new OfflineDatabaseProvider(context);
        // The cache comes from SimpleCacheProvider, which hands back the same instance for a
        // folder already in use.
        SimpleCache cache = SimpleCacheProvider.INSTANCE.getCache(OfflineContentFilesKt.getDataDirectory(offlineContent));
        OfflineDataSourceFactory dataSourceFactory = new OfflineDataSourceFactory(str, sourceWarningListener);
        EscapedDownloadIndex downloadIndex = new EscapedDownloadIndex(databaseProvider,
                OfflineContentFilesKt.getContentPath(offlineContent));
        // Passing the shared executor makes this content's downloads compete with all others for
        // the same threads.
        OfflineDownloaderFactory downloaderFactory = new OfflineDownloaderFactory(offlineContent, cache, dataSourceFactory, executor);
        // The state, .ctn and .wctn files all sit directly under the content path, next to the
        // index scoped to that path.
        File stateFile = new File(OfflineContentFilesKt.getContentPath(offlineContent), "state");
        File ctnFile = new File(OfflineContentFilesKt.getContentPath(offlineContent), ".ctn");
        File wctnFile = new File(OfflineContentFilesKt.getContentPath(offlineContent), ".wctn");
        OfflineDownloadManager manager = new OfflineDownloadManager(context, downloadIndex, downloaderFactory, stateFile, ctnFile, wctnFile);
        HashMap<File, OfflineDownloadManager> map = managersByFolder;
        // The key is built exactly as in getOrCreateManager, so the lookup there finds this entry.
        File absoluteFile = new File(OfflineContentFilesKt.getContentPath(offlineContent)).getAbsoluteFile();
        Intrinsics.checkNotNullExpressionValue(absoluteFile, "File(getFolder()).absoluteFile");
        map.put(absoluteFile, manager);
        HashSet<DownloadManager.Listener> listenerSet = listeners;
        // The listener set is copied under its own monitor so concurrent additions cannot break
        // the iteration.
        synchronized (listenerSet) {
            for (DownloadManager.Listener listener : listenerSet) {
                manager.addListener(listener);
            }
        }
    }

    /**
     * Returns the existing manager for the content's folder or creates one; the whole
     * check-and-create runs under the map monitor, so concurrent calls for one folder yield a
     * single manager.
     */
    public final OfflineDownloadManager getOrCreateManager(OfflineContent content, Context context, String sourceId, final SourceWarningListener warningListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(warningListener, "warningCallback");
        File folder = new File(
                OfflineContentFilesKt.getContentPath(content)).getAbsoluteFile();
        Intrinsics.checkNotNullExpressionValue(folder,
                "File(getFolder()).absoluteFile");
        HashMap<File, OfflineDownloadManager> map = managersByFolder;
        synchronized (map) {
            if (!map.containsKey(folder)) {
                DownloadManagerRegistry registryInstance = INSTANCE;
                // The manager is always built on the application context, whatever context the
                // caller passed.
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                registryInstance.createManager(content, applicationContext, sourceId, warningListener);
            }
            OfflineDownloadManager obj = map.get(folder);
            // Cannot be null here, because createManager has just stored an entry under the same
            // absolute-path key.
            Intrinsics.checkNotNull(obj);
            return obj;
        }
    }

    /**
     * Returns true for an empty map; otherwise stops at the first manager that is not idle and
     * returns false.
     */
    public final boolean allManagersIdle() {
        Map<File, OfflineDownloadManager> map = managersByFolder;
        boolean allIdle;
        synchronized (map) {
            allIdle = true;
            if (!map.isEmpty()) {
                Iterator<Map.Entry<File, OfflineDownloadManager>> it = map.entrySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Map.Entry<File, OfflineDownloadManager> next = it.next();
                    if (!next.getValue().isIdle()) {
                        allIdle = false;
                        break;
                    }
                }
            }
        }
        return allIdle;
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void j(DownloadManager downloadManger) {
    }

    @Override
    public final void onDownloadRemoved(DownloadManager downloadManger, Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onDownloadChanged(DownloadManager downloadManger, Download download, Exception exc) {
        Intrinsics.checkNotNullParameter(download, "download");
    }
}
