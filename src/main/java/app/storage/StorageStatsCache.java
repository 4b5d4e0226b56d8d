/*
 * Keeps StatFs snapshots of the data and external storage directories, which are resolved once on
 * first use; existing StatFs objects are reused through restat on refresh. lastRefreshTimeMs
 * records the uptime of the last refresh.
 */
package app.storage;

import ads.ThrowableUtils;

import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class StorageStatsCache {
    public static StorageStatsCache instance;
    public static final long REFRESH_INTERVAL_MS = TimeUnit.MINUTES.toMillis(2L);
    public volatile File dataDirectory;
    public volatile File externalDirectory;
    public long lastRefreshTimeMs;
    public volatile StatFs dataStatFs = null;
    public volatile StatFs externalStatFs = null;
    public volatile boolean initialized = false;
    public final ReentrantLock lock = new ReentrantLock();

    public final void ensureInitialized() {
        // Fast path: the volatile flag is read without the lock, so once setup is done no locking
        // happens.
        if (this.initialized) {
            return;
        }
        this.lock.lock();
        try {
            // Re-checked under the lock so concurrent first callers run setup only once.
            if (!this.initialized) {
                this.dataDirectory = Environment.getDataDirectory();
                this.externalDirectory = Environment.getExternalStorageDirectory();
                refreshStats();
                // Set last, so a thread that reads true through the volatile flag also sees the
                // directories and stats.
                this.initialized = true;
            }
        } finally {
            this.lock.unlock();
        }
    }

    public final void refreshStats() {
        // A missing directory yields null; a later refresh then allocates a new StatFs.
        this.dataStatFs = createStatFs(this.dataStatFs, this.dataDirectory);
        this.externalStatFs = createStatFs(this.externalStatFs, this.externalDirectory);
        this.lastRefreshTimeMs = SystemClock.uptimeMillis();
    }

    /** Creates or re-stats the given StatFs; returns null if the directory is missing or invalid. */
    public final StatFs createStatFs(StatFs statFs, File file) {
        if (file == null) {
            return null;
        }
        if (!file.exists()) {
            return null;
        }
        try {
            if (statFs == null) {
                return new StatFs(file.getAbsolutePath());
            }
            statFs.restat(file.getAbsolutePath());
            return statFs;
        } catch (IllegalArgumentException unused) {
            return null;
        } catch (Throwable th) {
            ThrowableUtils.propagate(th);
            // Reached only if propagate returns, in which case throw null throws
            // NullPointerException.
            throw null;
        }
    }
}
