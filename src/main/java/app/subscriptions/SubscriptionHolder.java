package app.subscriptions;

import collections.EmptyCollections;

import com.bitmovin.player.api.event.Event;

import java.util.List;
import java.util.Objects;

/**
 * Holds the lists of internal and external subscriptions.
 *
 * @param <E> The type of the event for the subscriptions
 */
public final class SubscriptionHolder<E extends Event> {
    public final List<Subscription<E>> listeners;
    public final List<Subscription<E>> unfilteredListeners;

    public SubscriptionHolder(
            List<Subscription<E>> listeners, List<Subscription<E>> unfilteredListeners) {
        this.listeners = listeners;
        this.unfilteredListeners = unfilteredListeners;
    }

    @Override
    public final String toString() {
        return "SubscriptionHolder(listeners=" + this.listeners + ", unfilteredListeners=" + this.unfilteredListeners + ')';
    }

    /**
     * Both lists start as the shared EmptyCollections instance rather than new lists.
     */
    public SubscriptionHolder() {
        this(EmptyCollections.INSTANCE, EmptyCollections.INSTANCE);
    }

    /**
     * Equality is by list contents through the lists' own equals, with listeners compared before
     * unfilteredListeners.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SubscriptionHolder)) return false;

        SubscriptionHolder<?> that = (SubscriptionHolder<?>) other;

        if (!Objects.equals(this.listeners, that.listeners)) return false;
        if (!Objects.equals(unfilteredListeners, that.unfilteredListeners)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: an internal hash of 2 and an external hash of 5 give 2 * 31 + 5 = 67.
        int result = listeners.hashCode();
        result = result * 31 + unfilteredListeners.hashCode();
        return result;
    }
}
