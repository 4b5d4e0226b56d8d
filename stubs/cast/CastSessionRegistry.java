package cast;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in: the cast library's registry of client sessions that a remote call must keep alive (tracker). */
public final class CastSessionRegistry {
    public static final Tracker tracker = new Tracker();

    private CastSessionRegistry() {
    }

    /** Keeps each tracked session once. */
    public static final class Tracker {
        private final Set<CastSession> sessions = Collections.synchronizedSet(new LinkedHashSet<>());

        public void track(CastSession session) {
            sessions.add(session);
        }
    }
}
