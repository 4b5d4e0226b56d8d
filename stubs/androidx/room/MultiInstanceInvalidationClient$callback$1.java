package androidx.room;

/**
 * Stand-in: the client's IMultiInstanceInvalidationCallback; c0 runs onInvalidation's body on the query
 * executor: the tables invalidated in another process are passed to this process's tracker.
 */
public final class MultiInstanceInvalidationClient$callback$1 {
    private MultiInstanceInvalidationClient$callback$1() {
    }

    public static void c0(MultiInstanceInvalidationClient client, String[] tables) {
        client.invalidationTracker.notifyObserversByTableNames(tables);
    }
}
