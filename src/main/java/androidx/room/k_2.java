/*
 * Runnable carrying a target and one argument; its kind selects passing a string to
 * QueryInterceptorDatabase.D, handing a work future to a constraint worker, notifying an ads
 * loader, or reporting an exception to a video listener.
 */
package androidx.room;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.bitmovin.media3.common.MediaPeriodId;
import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.ads.AdsLoader;
import com.bitmovin.media3.exoplayer.source.ads.AdsMediaSource;
import com.bitmovin.media3.exoplayer.video.VideoRendererEventListener;

import future.WorkFuture;

public final class k_2 implements Runnable {
    public final Object L;
    // selects the task performed by run()
    public final int J;
    public final Object K;

    public k_2(Object target, Object argument, int kind) {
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
                // The argument must be a String here, or the cast throws ClassCastException.
                QueryInterceptorDatabase.D((QueryInterceptorDatabase) target, (String) argument);
                return;
            case 1:
                ConstraintTrackingWorker.a((ConstraintTrackingWorker) target, (WorkFuture) argument);
                return;
            case 2:
                AdsMediaSource.b_2 adsListener = (AdsMediaSource.b_2) target;
                MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) argument;
                // The loader is read from the enclosing ads media source when the task runs, so it
                // reflects W at run time, not when the task was created.
                AdsLoader adsLoader = adsListener.this$0.W;
                int periodIndex = mediaPeriodId.b;
                adsLoader.a();
                return;
            default:
                VideoRendererEventListener.EventDispatcher eventDispatcher = (VideoRendererEventListener.EventDispatcher) target;
                Exception exception = (Exception) argument;
                VideoRendererEventListener videoListener = eventDispatcher.b;
                int ignored = Util.a;
                // Forwards the exception to the dispatcher's listener b, which is also read when
                // the task runs.
                videoListener.x(exception);
                return;
        }
    }
}
