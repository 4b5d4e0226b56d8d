package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Stand-in: Google Cast's CastSession as the Kotlin files name it; gb.e_2 (the obfuscated name of
 * the same class, which holds the behaviour) is its subclass. getRemoteMediaClient is null while the
 * session is not connected.
 */
public abstract class CastSession extends gb.i_2 {
    protected CastSession(String sessionId) {
        super(sessionId);
    }

    public abstract RemoteMediaClient getRemoteMediaClient();
}
