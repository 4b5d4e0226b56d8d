/*
 * Adds a StoryToolTip with a fixed prompt to the carousel's top end corner, over the scroller,
 * when the carousel has a context. CategoryJsonParser posts it only while the stored tooltip count
 * is below three.
 */
package stories;

import android.view.Gravity;
import android.widget.FrameLayout;

/**
* Helper class for creating and adding tooltip element into stories dialog
*/
public final class ToolTipAdder implements Runnable {
    public ToolTipAdder(StoriesCarouselView view) {
        carousel = view;
    }

    @Override
    public void run() {
        if (carousel.context != null) {
            StoryToolTip toolTip = new StoryToolTip(carousel.context);
            toolTip.setTitle("New! click to view visual stories");

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams
                    (FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END;
            carousel.addView(toolTip, layoutParams);
        }
    }

    public final StoriesCarouselView carousel;
}
