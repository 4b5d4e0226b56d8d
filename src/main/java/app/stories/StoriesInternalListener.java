package app.stories;

import stories.CategoryJsonParser;
import stories.FullScreenToggler;
import stories.StoriesCarouselView;
import stories.StoriesDismisser;

/**
 * The calls the unit's web view manager makes into the stories carousel: the categories JSON has
 * arrived, the full-screen story is ready (or is to close), the stories are dismissed. Each call
 * posts the matching worker to the carousel's main-thread handler, as the workers touch views.
 */
public class StoriesInternalListener {
    public final StoriesCarouselView carousel;

    public StoriesInternalListener(StoriesCarouselView carousel) {
        this.carousel = carousel;
    }

    /** The categories JSON, {"topics":[{"id","title","imageUrl"}, ...]}, as the web view hands it. */
    public void onStoriesCategoriesReceived(String json) {
        carousel.handler.post(new CategoryJsonParser(carousel, json));
    }

    /** show: put the unit into the open dialog; otherwise close the dialog. */
    public void onFullScreenToggled(boolean show) {
        carousel.handler.post(new FullScreenToggler(carousel, show));
    }

    public void onStoriesDismissed() {
        carousel.handler.post(new StoriesDismisser(carousel));
    }
}
