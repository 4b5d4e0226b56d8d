package stories.data;

import app.stories.StoriesEventSender;

/**
 * Per-carousel event state: the sender for story events and the flags that keep the swipe, end
 * reached and first-visible events to one send each until reset.
 */
public class StoriesDataHandler {
    public final StoriesEventSender eventSender = new StoriesEventSender();
    public boolean swipeSent;
    public boolean endReachedSent;
    public boolean visibleSent;

    /** Clears the once-only flags, so a carousel shown again after a story sends its events again. */
    public void reset() {
        swipeSent = false;
        endReachedSent = false;
        visibleSent = false;
    }
}
