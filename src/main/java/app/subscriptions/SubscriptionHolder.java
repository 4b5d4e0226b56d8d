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
    public final List<Subscription<E>> internal;
    public final List<Subscription<E>> external;

    public SubscriptionHolder(
            List<Subscription<E>> internal, List<Subscription<E>> external) {
        this.internal = internal;
        this.external = external;
    }

    @Override
    public final String toString() {
        return "SubscriptionHolder(internal=" + this.internal + ", external=" + this.external + ')';
    }

    /**
     * Both lists start as the shared EmptyCollections instance rather than new lists.
     */
    public SubscriptionHolder() {
        this(EmptyCollections.INSTANCE, EmptyCollections.INSTANCE);
    }

    /**
     * Equality is by list contents through the lists' own equals, with internal compared before
     * external.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SubscriptionHolder)) return false;

        SubscriptionHolder<?> that = (SubscriptionHolder<?>) other;

        if (!Objects.equals(this.internal, that.internal)) return false;
        if (!Objects.equals(external, that.external)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: an internal hash of 2 and an external hash of 5 give 2 * 31 + 5 = 67.
        int result = internal.hashCode();
        result = result * 31 + external.hashCode();
        return result;
    }
}
