package app.subscriptions;

import com.bitmovin.player.api.event.Event;

import java.util.Objects;

/**
 * Holds information about a subscription to an [Event] and its [action].
 *
 * @param <E> The type of the event
 */
public final class Subscription<E extends Event> {

    /** The action that should be invoked whenever an event of type [E] occurs. */
    public final il.l_2<? super E, ?> action;

    /** If true, this subscription is removed after its first execution. */
    public final boolean removeAfterExecution;

    /**
     * @param action The action that should be invoked whenever an event of type [E] occurs.
     */
    public Subscription(il.l_2<? super E, ?> action) {
        this(action, false);
    }

    /**
     * @param action The action that should be invoked whenever an event of type [E] occurs.
     * @param removeAfterExecution If true, this subscription is removed after its first execution.
     */
    public Subscription(il.l_2<? super E, ?> action, boolean removeAfterExecution) {
        this.action = action;
        this.removeAfterExecution = removeAfterExecution;
    }

    @Override
    public final String toString() {
        return "Subscription(action=" + this.action + ", removeAfterExecution=" + this.removeAfterExecution + ')';
    }

    /**
     * Two subscriptions wrapping the same action are equal, matching hashCode below.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Subscription)) return false;

        Subscription<?> that = (Subscription<?>) other;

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
