package com.bitmovin.player.core.cast;

import com.bitmovin.player.casting.PlayerState;

import cast.CastPositionListener;

/**
 * Follows the receiver's media status while a cast session is up and hands it to the player as
 * the receiver's player state (CafStateConverter.onReceiverState, i.e. PrivateCastEvent.PlayerState):
 * playing or paused and the current time of the loaded item. It attaches a CastPositionListener to
 * the remote media client of each started session (and of a session already started when it is
 * built) and detaches it when the session ends or the playlist is disposed.
 */
public final class RemotePlayerStateTracker extends CastSessionListener implements RemoteTrackChangeObserver {
    public final gb.b_2 castContext;
    public final CafStateConverter cafStateConverter;
    /** Set by dispose: no state is taken from the receiver any more. */
    public volatile boolean released;
    /** The last player state read from the receiver; null before the first one. */
    public volatile PlayerState playerState;
    private hb.h_2 attachedClient;
    private CastPositionListener positionListener;

    public RemotePlayerStateTracker(gb.b_2 castContext, CafStateConverter cafStateConverter) {
        z.c_2.g(castContext, "castContext");
        z.c_2.g(cafStateConverter, "cafStateConverter");
        this.castContext = castContext;
        this.cafStateConverter = cafStateConverter;
        castContext.d().a(this);
        gb.e_2 currentSession = castContext.d().c();
        if (currentSession != null && currentSession.c()) {
            attach(currentSession.n());
        }
    }

    /** The remote media client of the current session, or null while there is none. */
    public static hb.h_2 getRemoteMediaClient(gb.b_2 castContext) {
        gb.e_2 session = CastSessionRegistry.getCurrentSession(castContext);
        return session != null ? session.n() : null;
    }

    /** Reads the receiver's play state from client, at currentTime seconds into the loaded item. */
    public static void updatePlayerState(RemotePlayerStateTracker tracker, hb.h_2 client, double currentTime) {
        boolean playing = client.isPlaying();
        boolean loaded = !client.getQueueItemIds().isEmpty();
        tracker.playerState = new PlayerState(true, playing, loaded && !playing, false, false, false, false, false,
                0, currentTime, null, null, 0, 0.0d, 0.0d, 0.0d, null, null, null, null, null, null);
    }

    private synchronized void attach(hb.h_2 client) {
        if (client == null || client == attachedClient || released) {
            return;
        }
        detach();
        attachedClient = client;
        positionListener = new CastPositionListener(this);
        client.addProgressListener(positionListener);
        // The receiver may already hold media (loaded when the session started): take its state now.
        positionListener.a(client.c.p());
    }

    private synchronized void detach() {
        if (attachedClient != null) {
            attachedClient.removeProgressListener(positionListener);
            attachedClient = null;
            positionListener = null;
        }
    }

    // Session started: follow its media client.
    @Override
    public void g(gb.e_2 castSession, String sessionId) {
        z.c_2.g(castSession, "castSession");
        attach(castSession.n());
    }

    // Session ending: stop following it.
    @Override
    public void m(gb.e_2 castSession) {
        z.c_2.g(castSession, "castSession");
        detach();
    }

    @Override
    public void dispose() {
        released = true;
        castContext.d().e(this);
        detach();
    }
}
