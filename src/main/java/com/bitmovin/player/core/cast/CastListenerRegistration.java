/*
 * Ties a CastSessionManagerListener to the cast context for the life of this object. The
 * constructor hands the listener to castContext.d().a and then replays the current session's state
 * into it. dispose passes the same listener to e on the same d() object. Because of the replay, a
 * session that already exists at construction produces the same store update and event as a newly
 * started one.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.base.internal.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class CastListenerRegistration implements Disposable {
    public final gb.b_2 castContext;
    public final CastSessionManagerListener castSessionManagerListener;

    public CastListenerRegistration(gb.b_2 castContext, CastSessionManagerListener castSessionManagerListener) {
        Intrinsics.checkNotNullParameter(castContext, "castContext");
        Intrinsics.checkNotNullParameter(castSessionManagerListener, "castSessionManagerListener");
        this.castContext = castContext;
        this.castSessionManagerListener = castSessionManagerListener;
        castContext.d().a(castSessionManagerListener);
        gb.e_2 currentSession = castContext.d().c();
        // No current session means there is nothing to replay; the listener has still been handed
        // over.
        if (currentSession == null) {
            return;
        }
        // If d() is true, this replays k (Connecting plus CastWaitingForDevice). Otherwise, if c()
        // is true, it replays g (Connected plus CastStarted) with an empty session id, which
        // passes g's non-null check.
        if (currentSession.d()) {
            castSessionManagerListener.k(currentSession);
        } else if (currentSession.c()) {
            castSessionManagerListener.g(currentSession, "");
        }
    }

    @Override
    public final void dispose() {
        this.castContext.d().e(this.castSessionManagerListener);
    }
}
