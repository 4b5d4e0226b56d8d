package androidx.room;

import java.util.Set;

/**
 * Stand-in: Room's MultiInstanceInvalidationClient, which keeps the invalidation trackers of one database
 * opened by several processes in step. Reduced to the steps its Runnables run: a = set up (register with the
 * service and start observing), b = remove the observer; the callback (MultiInstanceInvalidationClient$callback$1)
 * passes tables invalidated elsewhere on to the tracker. The service is the Service interface below.
 */
public class MultiInstanceInvalidationClient {
    /** Room's InvalidationTracker as far as the client uses it. */
    public interface Tracker {
        void addObserver(Observer observer);

        void removeObserver(Observer observer);

        void notifyObserversByTableNames(String... tables);
    }

    /** The tracker's observer of the tables this client reports on. */
    public interface Observer {
        void onInvalidated(Set<String> tables);
    }

    /** IMultiInstanceInvalidationService: hands out client ids and relays invalidations. */
    public interface Service {
        int registerCallback(MultiInstanceInvalidationClient client, String name);
    }

    public final String name;
    public final Tracker invalidationTracker;
    public final Service service;
    public final Observer observer;
    public int clientId;

    public MultiInstanceInvalidationClient(String name, Tracker invalidationTracker, Service service, Observer observer) {
        this.name = name;
        this.invalidationTracker = invalidationTracker;
        this.service = service;
        this.observer = observer;
    }

    /** setUpRunnable: registers with the service; a client id of 0 means the service refused. */
    public static void a(MultiInstanceInvalidationClient client) {
        client.clientId = client.service.registerCallback(client, client.name);
        if (client.clientId != 0) {
            client.invalidationTracker.addObserver(client.observer);
        }
    }

    /** removeObserverRunnable. */
    public static void b(MultiInstanceInvalidationClient client) {
        client.invalidationTracker.removeObserver(client.observer);
    }

}
