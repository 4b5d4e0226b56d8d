package stories;

/**
* helper class for sending appropriate story events based on scroll
*/
public final class ScrollVisibilityAdapter implements ScrollerContainer.ScrollVisibilityListener {

    /**
     * This only holds the carousel. ScrollerContainer casts its listener to this type to reach the
     * carousel's data handler.
     */
    public ScrollVisibilityAdapter(StoriesCarouselView view) {
        carousel = view;
    }

    public final StoriesCarouselView carousel;
}
