/*
 * Runnable whose kind selects a query-interceptor step, releasing a DRM session reference once, or
 * a gesture handler's m call.
 */
package androidx.room;

import com.bitmovin.media3.exoplayer.drm.DefaultDrmSessionManager;
import com.bitmovin.media3.exoplayer.drm.DrmSession;
import com.swmansion.gesturehandler.core.GestureHandler;

import gesture.ConfigService;

public final class i_2 implements Runnable {
    // selects the task performed by run()
    public final int J;
    public final Object K;

    public i_2(Object target, int kind) {
        this.J = kind;
        this.K = target;
    }

    @Override
    public final void run() {
        switch (this.J) {
            case 0:
                QueryInterceptorDatabase.e((QueryInterceptorDatabase) this.K);
                return;
            case 1:
                DefaultDrmSessionManager.d_2 sessionReference = (DefaultDrmSessionManager.d_2) this.K;
                // L marks the reference as released, so runs after the first do nothing; the
                // acquire path in l_2 also checks L and skips a released reference.
                if (!sessionReference.L) {
                    DrmSession drmSession = sessionReference.K;
                    if (drmSession != null) {
                        // The session may be null if acquisition never stored one; the reference
                        // is still removed and marked below.
                        drmSession.h(sessionReference.J);
                    }
                    sessionReference.this$0.n.remove(sessionReference);
                    sessionReference.L = true;
                    return;
                }
                return;
            default:
                GestureHandler handler = (ConfigService) this.K;
                handler.m();
                return;
        }
    }
}
