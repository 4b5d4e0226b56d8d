/*
 * Translates cast session callbacks into the store's remote ConnectionState (Connecting,
 * Connected, Disconnecting, Disconnected) and into the player events that CastPlaybackController
 * listens for to pause, hand over and restore playback. Non-zero status codes from three of the
 * callbacks become RemotePlaybackFailed warnings through CastErrorReporter. Each state-changing
 * callback dispatches to the store before emitting its event.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.data.CastPayload;
import com.bitmovin.player.core.actions.PlayerAction2;
import com.bitmovin.player.core.actions.PlayerStore2;
import com.bitmovin.player.core.connection.ConnectionState;
import com.bitmovin.player.core.events.CastEventEmitter;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.event.PrivateCastEvent;
import com.google.android.gms.cast.CastDevice;
import kotlin.jvm.internal.Intrinsics;

public final class CastSessionManagerListener extends CastSessionListener {
    public final CastEventEmitter castEventEmitter;
    public final EventEmitter2 eventEmitter;
    public final PlayerStore2 store;

    public CastSessionManagerListener(PlayerStore2 store, EventEmitter2 eventEmitter, CastEventEmitter castEventEmitter) {
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(eventEmitter, "eventEmitter");
        Intrinsics.checkNotNullParameter(castEventEmitter, "castEventEmitter");
        this.store = store;
        this.eventEmitter = eventEmitter;
        this.castEventEmitter = castEventEmitter;
    }

    // Session is ending: marks the remote connection as disconnecting.
    @Override
    public final void m(gb.e_2 castSession) {
        Intrinsics.checkNotNullParameter(castSession, "castSession");
        // CastStopping is emitted on the private cast emitter, where CastPlaybackController picks
        // it up to run restorePlayback.
        this.store.dispatch(new PlayerAction2.SetRemoteConnection(ConnectionState.Disconnecting));
        this.castEventEmitter.emit(PrivateCastEvent.CastStopping.INSTANCE);
    }

    // Reports a non-zero cast status code as a warning.
    @Override
    public final void e(gb.e_2 castSession, int errorCode) {
        Intrinsics.checkNotNullParameter(castSession, "castSession");
        // Zero counts as success and produces no warning; any other value, negative ones included,
        // is reported.
        if (errorCode != 0) {
            CastErrorReporter.reportError(this.eventEmitter, errorCode);
        }
    }

    // Reports a non-zero cast status code as a warning.
    @Override
    public final void f(gb.e_2 castSession, int errorCode) {
        Intrinsics.checkNotNullParameter(castSession, "castSession");
        if (errorCode != 0) {
            CastErrorReporter.reportError(this.eventEmitter, errorCode);
        }
    }

    // Session has ended: marks the remote connection as disconnected.
    @Override
    public final void o(gb.e_2 castSession, int errorCode) {
        Intrinsics.checkNotNullParameter(castSession, "castSession");
        // Unlike e and f, o dispatches Disconnected and emits CastStopped whatever the code, after
        // any warning.
        if (errorCode != 0) {
            CastErrorReporter.reportError(this.eventEmitter, errorCode);
        }
        this.store.dispatch(new PlayerAction2.SetRemoteConnection(ConnectionState.Disconnected));
        this.eventEmitter.emit(new PlayerEvent.CastStopped());
    }

    // Session is starting: marks the remote connection as connecting.
    @Override
    public final void k(gb.e_2 castSession) {
        Intrinsics.checkNotNullParameter(castSession, "castSession");
        this.store.dispatch(new PlayerAction2.SetRemoteConnection(ConnectionState.Connecting));
        CastDevice device = castSession.m();
        // The CastPayload carries 0.0 and device.M, or null in place of device.M when the session
        // returns no device.
        this.eventEmitter.emit(new PlayerEvent.CastWaitingForDevice(new CastPayload(0.0d, device != null ? device.M : null)));
    }

    // Session has started: marks the remote connection as connected.
    @Override
    public final void g(gb.e_2 castSession, String sessionId) {
        Intrinsics.checkNotNullParameter(castSession, "castSession");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        // CastListenerRegistration calls this with an empty sessionId when replaying an existing
        // session; that value passes the non-null check above.
        this.store.dispatch(new PlayerAction2.SetRemoteConnection(ConnectionState.Connected));
        CastDevice device = castSession.m();
        this.eventEmitter.emit(new PlayerEvent.CastStarted(device != null ? device.M : null));
    }
}
