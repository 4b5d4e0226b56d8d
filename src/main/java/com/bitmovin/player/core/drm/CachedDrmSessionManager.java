/*
 * Wraps a DefaultDrmSessionManager so that each session it hands out is also kept in a list, with
 * one extra reference held on it. prepare, setPlayer, getCryptoType and release pass straight to
 * the delegate. preacquireSession returns the empty reference, so this manager sets up no session
 * ahead of time and sessions come only from acquireSession.
 */
package com.bitmovin.player.core.drm;

import android.os.Looper;

import androidx.annotation.RequiresApi;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.drm.DefaultDrmSessionManager;
import com.bitmovin.media3.exoplayer.drm.DrmSession;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;

import java.util.ArrayList;

import app.bridge2.InteropUtils;

@RequiresApi(18)
public final class CachedDrmSessionManager implements DrmSessionManager {
    public final DefaultDrmSessionManager delegate;
    /**
     * Holds each non-null session from acquireSession, in the order acquired; this class only ever
     * adds to it.
     */
    public final ArrayList sessions;

    public CachedDrmSessionManager(DefaultDrmSessionManager delegate) {
        this.delegate = delegate;
        this.sessions = new ArrayList();
    }

    @Override
    public final void prepare() {
        this.delegate.prepare();
    }
    @Override
    public final DrmSessionManager.DrmSessionReference preacquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        // EMPTY means nothing is prepared here in advance, so acquireSession is the only path that
        // creates and caches sessions.
        return DrmSessionManager.DrmSessionReference.EMPTY;
    }

    @Override
    public final void setPlayer(Looper looper, PlayerId playerId) {
        InteropUtils.checkParameterNotNull(looper, "p0");
        this.delegate.setPlayer(looper, playerId);
    }

    @Override
    public final DrmSession acquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        InteropUtils.checkParameterNotNull(format, "format");
        // A null session from the delegate is returned unchanged and nothing is added to the list.
        DrmSession session = this.delegate.acquireSession(eventDispatcher, format);
        if (session != null) {
            // Holds an extra reference so the session stays alive while it is cached.
            session.acquire(eventDispatcher);
            this.sessions.add(session);
        }

        return session;
    }

    @Override
    public final int getCryptoType(Format format) {
        InteropUtils.checkParameterNotNull(format, "p0");
        return this.delegate.getCryptoType(format);
    }

    @Override
    public final void release() {
        this.delegate.release();
    }
}
