/*
 * Runnable carrying a target and one argument, whose kind picks among five deferred actions: an
 * invalidation callback, a media-source event forward, a video listener notification, a
 * semaphore-limited task, or intent handling. Each branch casts the two objects to the types its
 * kind expects, so a kind paired with the wrong payload fails with ClassCastException.
 */
package androidx.room;

import android.content.Intent;
import android.util.Pair;

import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.exoplayer.MediaSourceList;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.video.VideoRendererEventListener;

import concurrent.SemaphoreExecutor;

import java.util.Objects;

import messaging.IntentHandler;

public final class e_2 implements Runnable {
    public final Object L;
    // selects the task performed by run()
    public final int J;
    public final Object K;

    public e_2(Object target, Object argument, int kind) {
        this.J = kind;
        this.K = target;
        this.L = argument;
    }

    @Override
    public final void run() {
        int i = this.J;
        Object argument = this.L;
        Object target = this.K;
        switch (i) {
            case 0:
                MultiInstanceInvalidationClient$callback$1.c0((MultiInstanceInvalidationClient) target, (String[]) argument);
                return;
            case 1:
                MediaSourceList.a_2 eventListener = (MediaSourceList.a_2) target;
                Pair pair = (Pair) argument;
                // The pair's first element is unboxed as the index, so it must be a non-null
                // Integer; the second element is passed on as the period id.
                eventListener.this$0.h.P(((Integer) pair.first).intValue(), (MediaSource.MediaPeriodId) pair.second);
                return;
            case 2:
                VideoRendererEventListener.EventDispatcher eventDispatcher = (VideoRendererEventListener.EventDispatcher) target;
                String name = (String) argument;
                VideoRendererEventListener videoListener = eventDispatcher.b;
                int ignored = Util.a;
                videoListener.k(name);
                return;
            case 3:
                SemaphoreExecutor executor = (SemaphoreExecutor) target;
                Runnable runnable = (Runnable) argument;
                Objects.requireNonNull(executor);
                // The finally block releases the executor's permit and calls afterTask even when
                // the wrapped task throws, so a failing task still gives back its permit.
                try {
                    runnable.run();
                    return;
                } finally {
                    executor.semaphore.release();
                    executor.afterTask();
                }
            default:
                ((IntentHandler) target).handle((Intent) argument);
                return;
        }
    }
}
