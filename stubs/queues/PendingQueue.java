package queues;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in: the name queues.PendingQueue for a lazily resolved set of values (guess: the component
 * library's LazySet). Before resolution the providers wait in pending; resolved is null until then
 * and afterwards holds the values.
 */
public class PendingQueue {
    public volatile Set<Object> resolved;
    public final Set<providers.Deferred> pending = ConcurrentHashMap.newKeySet();

    public PendingQueue(Collection<providers.Deferred> providers) {
        pending.addAll(providers);
    }

    /** Resolves the set: every pending provider is asked once, later ones are added at once. */
    public synchronized void resolve() {
        if (resolved != null) {
            return;
        }
        Set<Object> values = ConcurrentHashMap.newKeySet();
        for (providers.Deferred provider : pending) {
            values.add(provider.get());
        }
        pending.clear();
        resolved = values;
    }
}
