package com.bitmovin.player.core.cast;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lookups on the cast context: the current cast session, and the receiver queue (MediaQueue) of its
 * remote media client. Both are null while there is no connected session.
 */
public final class CastSessionRegistry {
    private CastSessionRegistry() {
    }

    public static gb.e_2 getCurrentSession(gb.b_2 castContext) {
        Intrinsics.checkNotNullParameter(castContext, "castContext");
        return castContext.d().c();
    }

    public static hb.d_2 getSessionManager(gb.b_2 castContext) {
        gb.e_2 session = getCurrentSession(castContext);
        if (session == null) {
            return null;
        }
        hb.h_2 remoteMediaClient = session.n();
        if (remoteMediaClient == null) {
            return null;
        }
        return remoteMediaClient.getMediaQueue();
    }
}
