package mileria;

import android.content.Context;

/**
 * Stand-in: the name mileria.CastContextHolder for Google Cast's CastContext (one per process).
 * Its session manager holds the current session, none until one is set.
 */
public class CastContextHolder {
    private static CastContextHolder sharedInstance;

    private final SessionManager sessionManager = new SessionManager();

    protected CastContextHolder() {
    }

    public static synchronized CastContextHolder getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContextHolder();
        }
        return sharedInstance;
    }

    public static CastContextHolder getInstance(Context context) {
        return getSharedInstance(context);
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** Stand-in: Cast's SessionManager; getCurrentCastSession is null while no session is set. */
    public static class SessionManager {
        private CastSessionWrapper currentCastSession;

        public CastSessionWrapper getCurrentCastSession() {
            return currentCastSession;
        }

        public void setCurrentCastSession(CastSessionWrapper session) {
            this.currentCastSession = session;
        }
    }
}
