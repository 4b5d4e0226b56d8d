/*
 * Runnable holding a target and two arguments; kind 0 runs a query through the interceptor with
 * its program, and any other kind forwards a load event to the media source list's listener h.
 */
package androidx.room;

import android.util.Pair;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.bitmovin.media3.exoplayer.MediaSourceList;
import com.bitmovin.media3.exoplayer.source.MediaLoadData;
import com.bitmovin.media3.exoplayer.source.MediaSource;

public final class m_2 implements Runnable {
    public final Object L;
    public final Object M;
    // selects the task performed by run()
    public final int J;
    public final Object K;

    public m_2(Object target, Object argument, Object extra, int kind) {
        this.J = kind;
        this.K = target;
        this.L = argument;
        this.M = extra;
    }

    @Override
    public final void run() {
        int i = this.J;
        Object target = this.K;
        Object argument = this.L;
        Object extra = this.M;
        switch (i) {
            case 0:
                QueryInterceptorDatabase.C((QueryInterceptorDatabase) target, (SupportSQLiteQuery) argument, (QueryInterceptorProgram) extra);
                return;
            default:
                MediaSourceList.a_2 eventListener = (MediaSourceList.a_2) target;
                Pair pair = (Pair) argument;
                MediaLoadData mediaLoadData = (MediaLoadData) extra;
                // The pair supplies the index, which must be a non-null Integer, and the period
                // id; both go to d0 with the load data, the id without a null check.
                eventListener.this$0.h.d0(((Integer) pair.first).intValue(), (MediaSource.MediaPeriodId) pair.second, mediaLoadData);
                return;
        }
    }
}
