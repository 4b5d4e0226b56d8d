package gb;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in: the obfuscated name gb.e_2 for Cast's CastSession: m = getCastDevice, n =
 * getRemoteMediaClient, field i = the device client that holds the receiver volume. setVolume,
 * setMute and isMute act on that device volume, and every change is told to the cast listeners
 * (add/removeCastListener) through Cast.Listener.onVolumeChanged. sendMessage hands a message on a
 * namespace to the receiver, which keeps it in receivedMessages. A subclass of the real-name stand-in
 * com.google.android.gms.cast.framework.CastSession.
 */
public class e_2 extends com.google.android.gms.cast.framework.CastSession {
    public final fb.s0_2 i = new fb.s0_2();
    private final CastDevice castDevice;
    private final hb.h_2 remoteMediaClient = new hb.h_2();
    private final List<Cast.Listener> castListeners = new CopyOnWriteArrayList<>();
    /** The messages the receiver got, each as namespace and message. */
    public final List<Map.Entry<String, String>> receivedMessages = new CopyOnWriteArrayList<>();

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

    public void addCastListener(Cast.Listener listener) {
        castListeners.add(listener);
    }

    public void removeCastListener(Cast.Listener listener) {
        castListeners.remove(listener);
    }

    /** Sets the receiver's device volume (0..1, clamped). */
    public void setVolume(double volume) throws IOException {
        checkDeviceConnected();
        i.v = Math.max(0.0d, Math.min(1.0d, volume));
        volumeChanged();
    }

    public void setMute(boolean mute) throws IOException {
        checkDeviceConnected();
        i.w = mute;
        volumeChanged();
    }

    public boolean isMute() {
        return i.p() && i.w;
    }

    /** Sends message on namespace; the result's status is success, or an error while not connected. */
    public PendingResult<castapi.CastResult> sendMessage(String namespace, String message) {
        if (namespace == null || namespace.isEmpty()) {
            throw new IllegalArgumentException("Namespace cannot be null or empty");
        }
        boolean connected = c();
        if (connected) {
            receivedMessages.add(Map.entry(namespace, message));
        }
        Status status = new Status(connected ? CommonStatusCodes.SUCCESS : CommonStatusCodes.ERROR);
        pb.a_2<castapi.CastResult> result = new pb.a_2<>();
        result.setResult(() -> status);
        return result;
    }

    private void checkDeviceConnected() throws IOException {
        if (!i.p()) {
            throw new IOException("Not connected to a device");
        }
    }

    private void volumeChanged() {
        for (Cast.Listener listener : castListeners) {
            listener.onVolumeChanged();
        }
    }

    @Override
    public void setState(int state) {
        super.setState(state);
        boolean connected = state == STATE_CONNECTED;
        i.setConnected(connected);
        remoteMediaClient.setConnected(connected);
    }
}
