/**
 * Stand-in: the media engine's DefaultDrmSessionManager: keeps its scheme, mode and offline key set, counts
 * preparations (p), keeps the playback looper (t) and the sessions it handed out; sessions ask the MediaDrmCallback
 * for a license through the ExoMediaDrm of the provider. Fork letters: e = acquireSession(looper, dispatcher,
 * format, shouldReleasePreacquired), n = preacquired references, nested d_2 = PreacquiredSessionReference.
 */
package com.bitmovin.media3.exoplayer.drm;

import android.os.Looper;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

public class DefaultDrmSessionManager implements DrmSessionManager {
    public static final int MODE_PLAYBACK = 0;
    public static final int MODE_QUERY = 1;
    public static final int MODE_DOWNLOAD = 2;
    public static final int MODE_RELEASE = 3;

    public final UUID uuid;
    public final ExoMediaDrm.Provider exoMediaDrmProvider;
    public final MediaDrmCallback callback;
    public final boolean multiSession;
    public final int[] useDrmSessionsForClearContentTrackTypes;
    public int mode = MODE_PLAYBACK;
    public byte[] offlineLicenseKeySetId;
    /** prepareCallsCount. */
    public int p;
    /** playbackLooper. */
    public Looper t;
    public PlayerId playerId;
    public final List<DefaultSession> sessions = new ArrayList<>();
    /** preacquiredSessionReferences. */
    public final Set<d_2> n = new CopyOnWriteArraySet<>();

    public DefaultDrmSessionManager(UUID uuid, ExoMediaDrm.Provider exoMediaDrmProvider, MediaDrmCallback callback, boolean multiSession,
                                    int[] useDrmSessionsForClearContentTrackTypes) {
        this.uuid = uuid;
        this.exoMediaDrmProvider = exoMediaDrmProvider;
        this.callback = callback;
        this.multiSession = multiSession;
        this.useDrmSessionsForClearContentTrackTypes = useDrmSessionsForClearContentTrackTypes;
    }

    /** setMode(mode, offlineLicenseKeySetId); only while no session is open. */
    public void setMode(int mode, byte[] offlineLicenseKeySetId) {
        if (!sessions.isEmpty()) {
            throw new IllegalStateException("sessions are open");
        }
        if (mode == MODE_QUERY || mode == MODE_RELEASE) {
            if (offlineLicenseKeySetId == null) {
                throw new IllegalArgumentException("a key set id is needed for mode " + mode);
            }
        }
        this.mode = mode;
        this.offlineLicenseKeySetId = offlineLicenseKeySetId;
    }

    @Override
    public void prepare() {
        p++;
    }

    @Override
    public void release() {
        if (p > 0 && --p == 0) {
            for (DefaultSession session : new ArrayList<>(sessions)) {
                session.state = DrmSession.STATE_RELEASED;
            }
            sessions.clear();
        }
    }

    @Override
    public void setPlayer(Looper playbackLooper, PlayerId playerId) {
        if (t != null && t != playbackLooper) {
            throw new IllegalStateException("another playback looper is set");
        }
        this.t = playbackLooper;
        this.playerId = playerId;
    }

    @Override
    public DrmSessionReference preacquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        if (p == 0) {
            return DrmSessionReference.EMPTY;
        }
        d_2 reference = new d_2(this, eventDispatcher);
        if (t != null) {
            reference.K = e(t, eventDispatcher, format, false);
            n.add(reference);
        }
        return reference;
    }

    @Override
    public DrmSession acquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        if (p == 0) {
            throw new IllegalStateException("not prepared");
        }
        return e(t, eventDispatcher, format, true);
    }

    /** acquireSession(looper, dispatcher, format, shouldReleasePreacquired): a session for the format's DRM data. */
    public DrmSession e(Looper looper, DrmSessionEventListener.EventDispatcher eventDispatcher, Format format, boolean shouldReleasePreacquired) {
        if (DrmFormats.drmInitDataOf(format) == null && offlineLicenseKeySetId == null && useDrmSessionsForClearContentTrackTypes.length == 0) {
            return null;
        }
        DefaultSession session = null;
        if (!multiSession && !sessions.isEmpty()) {
            session = sessions.get(0);
        }
        if (session == null) {
            session = new DefaultSession(this);
            sessions.add(session);
        }
        session.acquire(eventDispatcher);
        return session;
    }

    @Override
    public int getCryptoType(Format format) {
        if (DrmFormats.drmInitDataOf(format) == null) {
            return 0;
        }
        return 2;
    }

    /** A session of this manager; opened with keys when a key set is known, else waiting for a license. */
    public static final class DefaultSession implements DrmSession {
        public final DefaultDrmSessionManager manager;
        public int referenceCount;
        public int state;
        public DrmSessionException error;

        public DefaultSession(DefaultDrmSessionManager manager) {
            this.manager = manager;
            this.state = manager.offlineLicenseKeySetId != null ? STATE_OPENED_WITH_KEYS : STATE_OPENED;
        }

        @Override
        public int getState() {
            return state;
        }

        @Override
        public DrmSessionException getError() {
            return state == STATE_ERROR ? error : null;
        }

        @Override
        public UUID getSchemeUuid() {
            return manager.uuid;
        }

        @Override
        public byte[] getOfflineLicenseKeySetId() {
            return manager.offlineLicenseKeySetId;
        }

        @Override
        public void acquire(DrmSessionEventListener.EventDispatcher eventDispatcher) {
            referenceCount++;
            if (referenceCount == 1 && state == STATE_OPENED_WITH_KEYS && eventDispatcher != null) {
                eventDispatcher.drmKeysRestored();
            }
        }

        @Override
        public void h(DrmSessionEventListener.EventDispatcher eventDispatcher) {
            if (referenceCount <= 0) {
                return;
            }
            if (--referenceCount == 0) {
                state = STATE_RELEASED;
                manager.sessions.remove(this);
            }
        }
    }

    /** PreacquiredSessionReference: J dispatcher, K session, L released. */
    public static final class d_2 implements DrmSessionReference {
        public final DefaultDrmSessionManager this$0;
        public final DrmSessionEventListener.EventDispatcher J;
        public DrmSession K;
        public boolean L;

        public d_2(DefaultDrmSessionManager manager, DrmSessionEventListener.EventDispatcher eventDispatcher) {
            this.this$0 = manager;
            this.J = eventDispatcher;
        }

        @Override
        public void release() {
            if (L) {
                return;
            }
            if (K != null) {
                K.h(J);
            }
            this$0.n.remove(this);
            L = true;
        }
    }

    /** Builder (the project sets multiSession by field). */
    public static final class Builder {
        public UUID uuid = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
        public ExoMediaDrm.Provider exoMediaDrmProvider;
        public boolean multiSession;
        public int[] useDrmSessionsForClearContentTrackTypes = new int[0];

        public Builder setUuidAndExoMediaDrmProvider(UUID uuid, ExoMediaDrm.Provider exoMediaDrmProvider) {
            this.uuid = uuid;
            this.exoMediaDrmProvider = exoMediaDrmProvider;
            return this;
        }

        public Builder setMultiSession(boolean multiSession) {
            this.multiSession = multiSession;
            return this;
        }

        public Builder setUseDrmSessionsForClearContent(int... trackTypes) {
            for (int type : trackTypes) {
                if (type != 2 && type != 1) {
                    throw new IllegalArgumentException("track type " + type);
                }
            }
            this.useDrmSessionsForClearContentTrackTypes = trackTypes.clone();
            return this;
        }

        public DefaultDrmSessionManager build(MediaDrmCallback callback) {
            return new DefaultDrmSessionManager(uuid, exoMediaDrmProvider, callback, multiSession, useDrmSessionsForClearContentTrackTypes);
        }
    }
}
