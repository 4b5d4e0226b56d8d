/*
 * Turns the carousel's topics JSON into StoryCategory objects and, if any are found, starts
 * rendering. It expects an object with a topics array whose entries carry id, title and imageUrl
 * strings; a bad entry is logged and skipped, and a bad document leaves the list empty. On a
 * non-empty result it marks the carousel not yet rendered, reports the render, enables touch
 * scrolling, clears the container and posts a CategoryItemsRenderer. A ToolTipAdder is posted as
 * well while fewer than three tooltip showings are stored.
 */
package stories;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.Logger2;
import app.util.PrefsStore;
import stories.data.StoryCategory;
import util.StringBuilderFactory;

/**
* Helper class for creating category entries required for displaying
* single category story ("cell")
*/
public final class CategoryJsonParser implements Runnable {

    public final StoriesCarouselView carousel;
    public final String json;

    public CategoryJsonParser(StoriesCarouselView carousel, String json) {
        this.carousel = carousel;
        this.json = json;
    }

    @Override
    public void run() {
        final ArrayList<StoryCategory> categories = new ArrayList<>();
        try {
            final JSONArray topics = new JSONObject(json).getJSONArray("topics");
            for (int index = 0; index < topics.length(); index++) {
                // The inner try keeps one malformed topic, such as one missing imageUrl, from
                // dropping the others.
                try {
                    final JSONObject topic = topics.getJSONObject(index);
                    categories.add(new StoryCategory(topic.getString("id"), topic.getString("title"),
                            topic.getString("imageUrl")));
                } catch (Throwable t) {
                    Logger2.error("b", "Failed to get category | " + t.getMessage());
                }
            }
        } catch (Throwable t) {
            Logger2.error("b", StringBuilderFactory.create("getDataFromJson | ").append(t.getMessage()).toString());
        }
        // Assigned even when empty, so an empty or broken document replaces earlier categories
        // with an empty list while the old cells stay in the container.
        carousel.categories = categories;
        
        if (carousel.categories != null && carousel.categories.size() > 0) {
            carousel.rendered.set(false);

            carousel.dataHandler.eventSender.sendStoryEvent("carouselRendered");

            carousel.scroller.touchEnabled = true;

            for (int i = 0; i < carousel.container.getChildCount(); i++) {
                if (carousel.container.getChildAt(i) instanceof StoryCategoryItem) {
                    final StoryCategoryItem categoryItem = (StoryCategoryItem) carousel.container.getChildAt(i);
                }
            }
            // Clearing first keeps a second parse from appending new cells next to the old ones.
            carousel.container.removeAllViews();
            carousel.handler.post(new CategoryItemsRenderer(carousel, carousel.categories));

            // StoryToolTip raises this count each time it is attached, so the tooltip is offered
            // only while the count is 0, 1 or 2.
            int numOfviews = PrefsStore.getIntPref(carousel.getContext(), "com.taboola.android.STORIES_TOOL_TIP_NUMBER_OF_APPEARANCE");
            if (numOfviews < 3) {
                carousel.handler.post(new ToolTipAdder(carousel));
            }
            else
            {
                Logger2.debug(StoriesCarouselView.TAG, "Tooltip shown enough times.");
            }
        }
    }
}
