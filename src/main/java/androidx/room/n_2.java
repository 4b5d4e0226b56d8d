/*
 * Runnable holding a target and two arguments, used for three deferred calls: an interceptor step
 * given a string and an Object array, a load-data event forwarded through the media source list,
 * and a video format change. Each branch casts its three objects to the types its kind expects.
 */
package androidx.room;

import android.util.Pair;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.exoplayer.DecoderReuseEvaluation;
import com.bitmovin.media3.exoplayer.MediaSourceList;
import com.bitmovin.media3.exoplayer.source.MediaLoadData;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;
import com.bitmovin.media3.exoplayer.video.VideoRendererEventListener;

import java.util.Objects;

public final class n_2 implements Runnable {
    public final Object L;
    public final Object M;
    // selects the task performed by run()
    public final int J;
    public final Object K;

    public n_2(Object target, Object argument, Object extra, int kind) {
        this.J = kind;
        this.K = target;
        this.L = argument;
        this.M = extra;
    }

    @Override
    public final void run() {
        int i = this.J;
        Object extra = this.M;
        Object argument = this.L;
        Object target = this.K;
        switch (i) {
            case 0:
                QueryInterceptorDatabase.h((QueryInterceptorDatabase) target, (String) argument, (Object[]) extra);
                return;
            case 1:
                MediaSourceList.a_2 eventListener = (MediaSourceList.a_2) target;
                Pair pair = (Pair) argument;
                MediaLoadData mediaLoadData = (MediaLoadData) extra;
                MediaSourceEventListener mediaSourceEventListener = eventListener.this$0.h;
                // Unboxing pair.first throws NullPointerException if the index is null.
                int intValue = ((Integer) pair.first).intValue();
                MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) pair.second;
                // Unlike m_2, this path rejects a null period id with NullPointerException before
                // U0 is called.
                Objects.requireNonNull(mediaPeriodId);
                mediaSourceEventListener.U0(intValue, mediaPeriodId, mediaLoadData);
                return;
            default:
                VideoRendererEventListener.EventDispatcher eventDispatcher = (VideoRendererEventListener.EventDispatcher) target;
                Format format = (Format) argument;
                DecoderReuseEvaluation decoderReuseEvaluation = (DecoderReuseEvaluation) extra;
                VideoRendererEventListener videoRendererEventListener = eventDispatcher.b;
                int ignored = Util.a;
                // e() is called on the listener first, then N with the format and reuse
                // evaluation, in that fixed order.
                videoRendererEventListener.e();
                // N is reached through eventDispatcher.b again, reading the field a second time
                // rather than reusing the local.
                eventDispatcher.b.N(format, decoderReuseEvaluation);
                return;
        }
    }
}
