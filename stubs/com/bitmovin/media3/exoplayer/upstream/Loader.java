/**
 * Stand-in: the media engine's Loader: runs one Loadable at a time on its own thread and reports to a Callback (a
 * load counts as loading until its completion is delivered; after release none is delivered);
 * LoadErrorAction tells whether to retry (e = DONT_RETRY); maybeThrowError throws a fatal error or the last one of
 * a load whose retries are used up.
 */
package com.bitmovin.media3.exoplayer.upstream;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class Loader {
    public static final LoadErrorAction RETRY = new LoadErrorAction(0, -9223372036854775807L);
    public static final LoadErrorAction RETRY_RESET_ERROR_COUNT = new LoadErrorAction(1, -9223372036854775807L);
    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction(2, -9223372036854775807L);
    public static final LoadErrorAction DONT_RETRY_FATAL = new LoadErrorAction(3, -9223372036854775807L);
    /** DONT_RETRY. */
    public static final LoadErrorAction e = DONT_RETRY;

    public final ExecutorService executor;
    public Future<?> current;
    public Loadable currentLoadable;
    public IOException fatalError;
    /** A completion posted to the caller's looper and not yet delivered. */
    public volatile boolean completing;
    public volatile boolean released;

    public Loader(String threadName) {
        this.executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "ExoPlayer:Loader:" + threadName));
    }

    public static LoadErrorAction createRetryAction(boolean resetErrorCount, long retryDelayMillis) {
        return new LoadErrorAction(resetErrorCount ? 1 : 0, retryDelayMillis);
    }

    public boolean isLoading() {
        return completing || (current != null && !current.isDone());
    }

    public void maybeThrowError() throws IOException {
        if (fatalError != null) {
            throw fatalError;
        }
    }

    /** Starts the load; the callback is called on the caller's looper (or the load thread without one). */
    public <T extends Loadable> long startLoading(T loadable, Callback<T> callback, int defaultMinRetryCount) {
        if (isLoading()) {
            throw new IllegalStateException("already loading");
        }
        Looper looper = Looper.myLooper();
        Handler handler = looper != null ? new Handler(looper) : null;
        long startMs = SystemClock.elapsedRealtime();
        currentLoadable = loadable;
        current = executor.submit(() -> {
            int errorCount = 0;
            while (true) {
                try {
                    loadable.load();
                    completing = true;
                    post(handler, () -> {
                        completing = false;
                        if (!released) {
                            callback.onLoadCompleted(loadable, SystemClock.elapsedRealtime(), SystemClock.elapsedRealtime() - startMs);
                        }
                    });
                    return;
                } catch (IOException error) {
                    if (released) {
                        return;
                    }
                    errorCount++;
                    LoadErrorAction action = callback.onLoadError(loadable, SystemClock.elapsedRealtime(),
                            SystemClock.elapsedRealtime() - startMs, error, errorCount);
                    // A fatal error, or the last one once the retries are used up, is what maybeThrowError throws.
                    if (action.type == 3 || (action.isRetry() && errorCount > Math.max(defaultMinRetryCount, 3))) {
                        fatalError = error;
                    }
                    if (!action.isRetry() || errorCount > Math.max(defaultMinRetryCount, 3)) {
                        return;
                    }
                    if (action.retryDelayMillis > 0 && action.retryDelayMillis != -9223372036854775807L) {
                        try {
                            Thread.sleep(action.retryDelayMillis);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                } catch (Exception other) {
                    fatalError = new IOException(other);
                    return;
                }
            }
        });
        return startMs;
    }

    private static void post(Handler handler, Runnable action) {
        if (handler != null) {
            handler.post(action);
        } else {
            action.run();
        }
    }

    public void cancelLoading() {
        if (currentLoadable != null) {
            currentLoadable.cancelLoad();
        }
        if (current != null) {
            current.cancel(true);
        }
    }

    public void release() {
        released = true;
        cancelLoading();
        executor.shutdownNow();
    }

    /** What to do after a load error. */
    public static final class LoadErrorAction {
        public final int type;
        public final long retryDelayMillis;

        public LoadErrorAction(int type, long retryDelayMillis) {
            this.type = type;
            this.retryDelayMillis = retryDelayMillis;
        }

        public boolean isRetry() {
            return type == 0 || type == 1;
        }
    }

    /** Told about the end of a load. */
    public interface Callback<T extends Loadable> {
        void onLoadCompleted(T loadable, long elapsedRealtimeMs, long loadDurationMs);

        default void onLoadCanceled(T loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        }

        LoadErrorAction onLoadError(T loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
    }

    /** Something to load. */
    public interface Loadable {
        void cancelLoad();

        void load() throws IOException;
    }
}
