package gb;

import android.content.Context;

import androidx.mediarouter.media.MediaRouteSelector;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in: the obfuscated name gb.b_2 for Cast's CastContext (one per process, see
 * mileria.CastContextHolder). g/i = getSharedInstance, d = getSessionManager, a/h = add/remove
 * CastStateListener, c = getMergedSelector (the route selector of Cast devices). A plain device
 * stand-in: one receiver device is always in reach; connect() and disconnect() start and end a
 * session on it, with the session and cast-state callbacks Cast gives.
 */
public class b_2 {
    /** CastState values. */
    public static final int NO_DEVICES_AVAILABLE = 1;
    public static final int NOT_CONNECTED = 2;
    public static final int CONNECTING = 3;
    public static final int CONNECTED = 4;

    public static final String DEVICE_NAME = "Cast receiver";
    /** The media-route control category of Cast receivers. */
    public static final String CAST_CATEGORY = "com.google.android.gms.cast.CATEGORY_CAST";

    private final MediaRouteSelector mergedSelector = new MediaRouteSelector.Builder()
            .addControlCategory(CAST_CATEGORY).build();

    private final SessionManager sessionManager = new SessionManager();
    private final List<f_2> castStateListeners = new CopyOnWriteArrayList<>();
    private volatile int castState = NOT_CONNECTED;

    protected b_2() {
    }

    public static b_2 g(Context context) {
        return mileria.CastContextHolder.getSharedInstance(context);
    }

    public static b_2 i(Context context) {
        return mileria.CastContextHolder.getSharedInstance(context);
    }

    public SessionManager d() {
        return sessionManager;
    }

    public MediaRouteSelector c() {
        return mergedSelector;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public void a(f_2 listener) {
        castStateListeners.add(listener);
    }

    public void h(f_2 listener) {
        castStateListeners.remove(listener);
    }

    public int getCastState() {
        return castState;
    }

    private void setCastState(int state) {
        castState = state;
        for (f_2 listener : castStateListeners) {
            listener.b(state);
        }
    }

    /** Connects to the one device: starting, then started (the receiver answers at once). */
    public void connect() {
        if (sessionManager.current != null) {
            return;
        }
        mileria.CastSessionWrapper session = new mileria.CastSessionWrapper(new CastDevice(DEVICE_NAME));
        session.setState(i_2.STATE_CONNECTING);
        sessionManager.current = session;
        setCastState(CONNECTING);
        for (k_2 listener : sessionManager.listeners()) {
            listener.k(session);
        }
        session.setState(i_2.STATE_CONNECTED);
        setCastState(CONNECTED);
        for (k_2 listener : sessionManager.listeners()) {
            listener.g(session, session.getSessionId());
        }
    }

    /** Ends the current session: ending, then ended with status 0. */
    public void disconnect() {
        mileria.CastSessionWrapper session = sessionManager.current;
        if (session == null) {
            return;
        }
        session.setState(i_2.STATE_DISCONNECTING);
        for (k_2 listener : sessionManager.listeners()) {
            listener.m(session);
        }
        session.setState(i_2.STATE_IDLE);
        sessionManager.current = null;
        setCastState(NOT_CONNECTED);
        for (k_2 listener : sessionManager.listeners()) {
            listener.o(session, 0);
        }
    }

    /**
     * Stand-in: Cast's SessionManager: a/e = add/remove SessionManagerListener, c = current cast
     * session (null while none).
     */
    public static class SessionManager {
        private final List<k_2> listeners = new CopyOnWriteArrayList<>();
        volatile mileria.CastSessionWrapper current;

        public void a(k_2 listener) {
            listeners.add(listener);
        }

        public void e(k_2 listener) {
            listeners.remove(listener);
        }

        public e_2 c() {
            return current;
        }

        public mileria.CastSessionWrapper getCurrentCastSession() {
            return current;
        }

        public void setCurrentCastSession(mileria.CastSessionWrapper session) {
            this.current = session;
        }

        List<k_2> listeners() {
            return new ArrayList<>(listeners);
        }
    }
}
