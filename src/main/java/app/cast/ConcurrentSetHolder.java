/*
 * Wraps a HashSet so that single set operations are synchronized and the set can be shared across
 * threads.
 */
package app.cast;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import mileria.ListenerBase;

/**
 * Holds a synchronized set.
 */
public final class ConcurrentSetHolder extends ListenerBase {
    public final Set listeners;

    public ConcurrentSetHolder() {
        // Iterating this wrapper still needs a manual lock on the set itself.
        listeners = Collections.synchronizedSet(new HashSet());
    }
}
