package cast;

/**
 * Stand-in: the cast library's listener holder: listener gets the session's events; CastListener is its
 * two-argument call step (a remote call's accept(client, completion) or a result's delivery to a listener).
 */
public class EventSource {
    public interface CastListener {
        void accept(Object first, Object second);
    }

    /** Told each event with its source object. */
    public interface Listener {
        void onEvent(Object source, CastSession.Event event);
    }

    public final Listener listener;

    public EventSource(Listener listener) {
        this.listener = listener;
    }
}
