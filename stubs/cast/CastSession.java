package cast;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Stand-in: a cast library client session as its remote calls and listener events see it: idGroups are the
 * session ids grouped by their owner's id (shared by all sessions), Result a call's outcome, Event one event.
 */
public class CastSession {
    public static final HashMap<Integer, HashSet<Integer>> idGroups = new HashMap<>();

    /** The outcome of one call on the session (status code 0 = success). */
    public static class Result implements castapi.CastResult {
        public final int statusCode;

        public Result(int statusCode) {
            this.statusCode = statusCode;
        }

        @Override
        public com.google.android.gms.common.api.Status getStatus() {
            return new com.google.android.gms.common.api.Status(statusCode);
        }
    }

    /** One event the session reports to its listeners (a type and its data). */
    public static class Event {
        public final int type;
        public final Object data;

        public Event(int type, Object data) {
            this.type = type;
            this.data = data;
        }
    }

    public final int id;

    public CastSession(int id) {
        this.id = id;
    }
}
