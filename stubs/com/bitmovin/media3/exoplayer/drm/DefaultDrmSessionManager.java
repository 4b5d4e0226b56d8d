/**
 * Stand-in: the media engine's DefaultDrmSessionManager: keeps its scheme, mode and offline key set, counts
 * preparations (p), keeps the playback looper (t) and the sessions it handed out; sessions open on the provider's
 * ExoMediaDrm and ask the MediaDrmCallback for their licence (see DefaultSession). Fork letters: e = acquireSession(looper, dispatcher,
 * format, shouldReleasePreacquired), n = preacquired references, nested d_2 = PreacquiredSessionReference.
 */
package com.bitmovin.media3.exoplayer.drm;

import android.os.Looper;

import com.bitmovin.media3.common.DrmInitData;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Unlike the media engine's manager, each session here obtains its own ExoMediaDrm when it opens,
 * instead of sharing one obtained in prepare. The last release also closes every listed session,
 * even ones still referenced.
 */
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
                session.close();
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
        // Without a preparation this stub returns the empty reference, and without a playback
        // looper it returns a reference with no session. The media engine fails its state checks
        // in both cases and acquires the session on the playback thread.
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
        // Content without DRM data gets a session here whenever any clear-content track type is
        // set, whatever the format's own type. DRM data for another scheme still yields a session.
        // The media engine checks the track type and returns an error session when no scheme data
        // match.
        if (DrmFormats.drmInitDataOf(format) == null && offlineLicenseKeySetId == null && useDrmSessionsForClearContentTrackTypes.length == 0) {
            return null;
        }
        DefaultSession session = null;
        // In multi-session mode every acquire opens a new session, whereas the media engine reuses
        // one whose scheme data are equal.
        if (!multiSession && !sessions.isEmpty()) {
            session = sessions.get(0);
        }
        if (session == null) {
            session = new DefaultSession(this, format);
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
        // The crypto type is fixed here; the media engine asks its ExoMediaDrm and reports
        // unsupported when the scheme is absent.
        return 2;
    }

    /**
     * A session of this manager, opened on its first acquire through the provider's MediaDrm: in playback or query
     * mode a known offline key set is restored, else the keys are requested (streaming) through the MediaDrmCallback;
     * in download mode an offline licence is requested and its key set id kept; in release mode the key set's
     * licence is released through the callback. Any failure puts the session in STATE_ERROR.
     */
    public static final class DefaultSession implements DrmSession {
        public final DefaultDrmSessionManager manager;
        public final Format format;
        public int referenceCount;
        public int state;
        public DrmSessionException error;
        public ExoMediaDrm mediaDrm;
        public byte[] sessionId;
        public byte[] offlineLicenseKeySetId;

        public DefaultSession(DefaultDrmSessionManager manager) {
            this(manager, null);
        }

        public DefaultSession(DefaultDrmSessionManager manager, Format format) {
            this.manager = manager;
            this.format = format;
            this.state = STATE_OPENING;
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
            return offlineLicenseKeySetId;
        }

        @Override
        public void acquire(DrmSessionEventListener.EventDispatcher eventDispatcher) {
            referenceCount++;
            if (referenceCount == 1) {
                open(eventDispatcher);
            }
        }

        private void open(DrmSessionEventListener.EventDispatcher eventDispatcher) {
            boolean requesting = false;
            try {
                if (manager.exoMediaDrmProvider == null) {
                    throw new IllegalStateException("no MediaDrm provider");
                }
                mediaDrm = manager.exoMediaDrmProvider.acquireExoMediaDrm(manager.uuid);
                byte[] keySetId = manager.offlineLicenseKeySetId;
                if (manager.mode == MODE_RELEASE) {
                    ExoMediaDrm.KeyRequest request = mediaDrm.getKeyRequest(keySetId, null, ExoMediaDrm.KEY_TYPE_RELEASE, licenseServerUrl());
                    requesting = true;
                    byte[] response = manager.callback.executeKeyRequest(manager.uuid, request);
                    requesting = false;
                    mediaDrm.provideKeyResponse(keySetId, response);
                    offlineLicenseKeySetId = null;
                    state = STATE_OPENED;
                    return;
                }
                sessionId = mediaDrm.openSession();
                if (keySetId != null && manager.mode != MODE_DOWNLOAD) {
                    mediaDrm.restoreKeys(sessionId, keySetId);
                    offlineLicenseKeySetId = keySetId;
                    state = STATE_OPENED_WITH_KEYS;
                    if (eventDispatcher != null) {
                        eventDispatcher.drmKeysRestored();
                    }
                    return;
                }
                byte[] initData = initData();
                if (initData == null) {
                    // Clear content played through a session: nothing to license.
                    state = STATE_OPENED;
                    return;
                }
                int keyType = manager.mode == MODE_DOWNLOAD ? ExoMediaDrm.KEY_TYPE_OFFLINE : ExoMediaDrm.KEY_TYPE_STREAMING;
                ExoMediaDrm.KeyRequest request = mediaDrm.getKeyRequest(sessionId, initData, keyType, licenseServerUrl());
                requesting = true;
                // The licence request runs synchronously inside acquire, so the session leaves
                // STATE_OPENING before acquire returns; the media engine posts it to a background
                // thread.
                byte[] response = manager.callback.executeKeyRequest(manager.uuid, request);
                requesting = false;
                offlineLicenseKeySetId = mediaDrm.provideKeyResponse(sessionId, response);
                state = STATE_OPENED_WITH_KEYS;
                if (eventDispatcher != null) {
                    eventDispatcher.drmKeysLoaded();
                }
            } catch (Exception e) {
                // 6004 = licence acquisition failed, 6006 = DRM system error (the player's error codes).
                error = new DrmSessionException(e, requesting ? 6004 : 6006);
                state = STATE_ERROR;
                if (eventDispatcher != null) {
                    eventDispatcher.drmSessionManagerError(e);
                }
            }
        }

        /** The key ids of the format's DRM data for this scheme (the first scheme data that has some). */
        private byte[] initData() {
            DrmInitData drmInitData = DrmFormats.drmInitDataOf(format);
            if (drmInitData == null) {
                return null;
            }
            for (DrmInitData.SchemeData schemeData : drmInitData.schemeDatas) {
                if (schemeData.hasData() && (schemeData.uuid == null || schemeData.b(manager.uuid))) {
                    return schemeData.data;
                }
            }
            return null;
        }

        private String licenseServerUrl() {
            DrmInitData drmInitData = DrmFormats.drmInitDataOf(format);
            if (drmInitData != null) {
                for (DrmInitData.SchemeData schemeData : drmInitData.schemeDatas) {
                    if (schemeData.licenseServerUrl != null) {
                        return schemeData.licenseServerUrl;
                    }
                }
            }
            return null;
        }

        /** Closes the MediaDrm session and releases the MediaDrm. */
        void close() {
            state = STATE_RELEASED;
            if (mediaDrm != null) {
                if (sessionId != null) {
                    mediaDrm.closeSession(sessionId);
                    sessionId = null;
                }
                mediaDrm.release();
                mediaDrm = null;
            }
        }

        @Override
        public void h(DrmSessionEventListener.EventDispatcher eventDispatcher) {
            if (referenceCount <= 0) {
                return;
            }
            if (--referenceCount == 0) {
                close();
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
        /**
         * Left null by default, so open ends in STATE_ERROR unless a provider is set; the media
         * engine's builder defaults to the framework MediaDrm provider.
         */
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
