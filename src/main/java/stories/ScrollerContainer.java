package stories;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;

import app.util.Logger2;
import stories.data.StoriesDataHandler;

/**
 * Extended implementation of a conventional Android {@link HorizontalScrollView}:
 * its single child is {@link StoriesCarouselView#container}, which holds the category items.
 * {@link #onScrollChanged(int, int, int, int)} reports the first swipe and the moment
 * the last item becomes visible through {@link #listener}.
 * touch scrolling is allowed only once {@link #touchEnabled} is set.
 */

public final class ScrollerContainer extends HorizontalScrollView {

    public static final String TAG = ScrollerContainer.class.getSimpleName();

    /**
     * Scrolling event helper listener
     */
    public interface ScrollVisibilityListener {

    }

    @Nullable public ScrollVisibilityListener listener;

    /**
     * This stays false until CategoryJsonParser receives at least one category.
     */
    public boolean touchEnabled = false;



    public ScrollerContainer(Context context) {
        super(context);
    }


    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The single child is expected to be a ViewGroup, the carousel's container.
        final ViewGroup child = (ViewGroup) getChildAt(0);
        if (child != null) {
            final int childCount = child.getChildCount();
            int visibleX = 0;
            if (listener != null) {
                final StoriesDataHandler dataHandler = ((ScrollVisibilityAdapter) listener).carousel.dataHandler;
                // The swipe event is sent once, on the first scroll change of any kind, while
                // swipeSent is false.
                if (!dataHandler.swipeSent) {
                    dataHandler.swipeSent = true;
                    dataHandler.eventSender.sendStoryEvent("carouselSwipe");
                }
            }
            // visibleX adds up the widths of the children before i. At i == childCount - 2 it
            // equals the right edge of the last item. For example, with 64 dp items and 16 dp
            // spacers, two items end at 160 dp. In a 150 dp view this counts as visible once
            // scrollX is above 10 dp. With fewer than two children, no check runs.
            for (int i = 0; i < childCount - 1; i++) {
                if (i == childCount - 2) {
                    final int containerX = getScrollX();
                    if (visibleX < (containerX + getWidth())) {
                        Logger2.debug(TAG, "last item visible");

                        if (listener != null) {
                            final StoriesCarouselView carouselView = ((ScrollVisibilityAdapter) listener).carousel;
                            final StoriesDataHandler dataHandler = carouselView.dataHandler;
                            // This is the index of the last category, for example 4 for five
                            // categories. It is sent once while endReachedSent is false.
                            final int pos = carouselView.categories.size() - 1;
                            if (!dataHandler.endReachedSent) {
                                dataHandler.endReachedSent = true;
                                dataHandler.eventSender.sendStoriesVisibleEvent(pos);
                            }
                        }
                        break;
                    }
                }
                final View view = child.getChildAt(i);
                visibleX += view.getWidth();
            }

        } else {
            Logger2.error(ScrollerContainer.TAG, "ChildScrollerContainer is null");
        }

    }

    /**
     * consumes touch events without scrolling until {@link #touchEnabled} is set
     *
     * @param event motion event happened on this view
     * @return true if the event was consumed
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // While touch is disabled, returning true consumes the event without passing it to the
        // scroll view, so the carousel cannot be dragged.
        return touchEnabled ? super.onTouchEvent(event) : true;
    }


    public void setOnScrollVisibilityListener(ScrollVisibilityListener listener) {
        this.listener = listener;
    }


}
