/*
 * Runnable carrying a target and one argument; kind 0 passes a string to an interceptor step, kind
 * 1 acquires a DRM session for a format, and other kinds report an IOException to a download
 * helper's callback.
 */
package androidx.room;

import android.os.Looper;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.drm.DefaultDrmSessionManager;
import com.bitmovin.media3.exoplayer.offline.DownloadHelper;

import java.io.IOException;
import java.util.Objects;

public final class l_2 implements Runnable {
    public final Object L;
    // selects the task performed by run()
    public final int J;
    public final Object K;

    public l_2(Object target, Object argument, int kind) {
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
                QueryInterceptorDatabase.x((QueryInterceptorDatabase) target, (String) argument);
                return;
            case 1:
                DefaultDrmSessionManager.d_2 sessionReference = (DefaultDrmSessionManager.d_2) target;
                Format format = (Format) argument;
                DefaultDrmSessionManager defaultDrmSessionManager = sessionReference.this$0;
                // Acquisition happens only when the manager's p field is nonzero and the reference
                // was not already released by i_2; otherwise the task does nothing.
                if (defaultDrmSessionManager.p != 0 && !sessionReference.L) {
                    Looper looper = defaultDrmSessionManager.t;
                    // The manager's looper t must be set, or requireNonNull throws
                    // NullPointerException.
                    Objects.requireNonNull(looper);
                    sessionReference.K = defaultDrmSessionManager.e(looper, sessionReference.J, format, false);
                    // Adding to n pairs with the release in i_2, which removes the reference from
                    // the same collection and marks it released.
                    sessionReference.this$0.n.add(sessionReference);
                    return;
                }
                return;
            default:
                DownloadHelper downloadHelper = (DownloadHelper) target;
                IOException error = (IOException) argument;
                DownloadHelper.Callback callback = downloadHelper.h;
                // A null callback h makes this throw NullPointerException before e is called.
                Objects.requireNonNull(callback);
                callback.e(downloadHelper, error);
                return;
        }
    }
}
