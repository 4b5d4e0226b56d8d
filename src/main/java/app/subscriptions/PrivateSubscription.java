package app.subscriptions;

import com.bitmovin.player.core.events.n_2;

import java.util.Objects;

/**
 * Holds information about a subscription to a {@link n_2} event and its {@link #action}.
 *
 * @param <E> The type of the event
 */
public final class PrivateSubscription<E extends n_2> {

    /** The action that should be invoked whenever an event of type [E] occurs. */
    public final il.l_2<? super E, ?> action;
    /** If true, this subscription is removed after its first execution. */
    public final boolean removeAfterExecution = false;

    /**
     * @param action The action that should be invoked whenever an event of type [E] occurs.
     */
    public PrivateSubscription(il.l_2<? super E, ?> action) {
        // Only the action is set here; removeAfterExecution is always false for every instance.
        this.action = action;
    }

    @Override
    public final String toString() {
        return "PrivateSubscription(action=" + this.action + ", removeAfterExecution=" + this.removeAfterExecution + ')';
    }

    /**
     * Equality uses only the action and the flag, so two subscriptions wrapping the same action
     * are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PrivateSubscription)) return false;

        PrivateSubscription<?> that = (PrivateSubscription<?>) other;

        if (!Objects.equals(this.action, that.action)) return false;
        return removeAfterExecution == that.removeAfterExecution;
    }

    @Override
    public final int hashCode() {
        // Example: an action hash of 7 with the flag false gives 7 * 31 + 0 = 217.
        int result = action.hashCode();
        result = result * 31 + (removeAfterExecution ? 1 : 0);
        return result;
    }
}
