package gb;

import com.google.android.gms.cast.CastDevice;

/**
 * Stand-in: the obfuscated name gb.e_2 for Cast's CastSession: m = getCastDevice, n =
 * getRemoteMediaClient, field i = the device client that holds the receiver volume. A subclass of
 * the real-name stand-in com.google.android.gms.cast.framework.CastSession.
 */
public class e_2 extends com.google.android.gms.cast.framework.CastSession {
    public final fb.s0_2 i = new fb.s0_2();
    private final CastDevice castDevice;
    private final hb.h_2 remoteMediaClient = new hb.h_2();

    public e_2(CastDevice castDevice, String sessionId) {
        super(sessionId);
        this.castDevice = castDevice;
    }

    public CastDevice m() {
        return castDevice;
    }

    public hb.h_2 n() {
        return c() ? remoteMediaClient : null;
    }

    public CastDevice getCastDevice() {
        return m();
    }

    public hb.h_2 getRemoteMediaClient() {
        return n();
    }

    @Override
    public void setState(int state) {
        super.setState(state);
        boolean connected = state == STATE_CONNECTED;
        i.setConnected(connected);
        remoteMediaClient.setConnected(connected);
    }
}
