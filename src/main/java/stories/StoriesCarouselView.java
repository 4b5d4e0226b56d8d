/*
 * Hosts the stories carousel and the state its helper runnables share. The constructor builds a
 * ScrollerContainer 120 dp high holding a horizontal LinearLayout container, where cells and
 * spacers go, and takes the data handler and image loader the other classes use. The parser,
 * renderer, dismisser and tooltip runnables read and write its public fields instead of keeping
 * their own state.
 */
package stories;

import ads.Dimens;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.stories.ClassicUnitView;
import images.ImageLoader;
import stories.data.StoriesDataHandler;
import stories.data.StoryCategory;
import taboola.stories.StoriesDialog;

/**
 * View displaying the horizontal stories carousel
 */

public final class StoriesCarouselView extends FrameLayout {

    public static final String TAG = StoriesCarouselView.class.getSimpleName();


    public ImageLoader imageLoader;
    public ClassicUnitView classicUnitManager;
    public  ScrollerContainer scroller;
    public LinearLayout container;
    public StoriesDataHandler dataHandler;

    public ArrayList<StoryCategory> categories;
    public        Context            context;
    /**
     * Bound to the main looper; the parser posts the renderer and tooltip adder through it.
     */
    public        Handler            handler;
    /**
     * Starts true; the parser sets it false when new categories arrive.
     */
    public        AtomicBoolean      rendered        = new AtomicBoolean(true);
    /**
     * Null while no stories dialog is open; the renderer's click handler tests it before opening
     * one.
     */
    public        StoriesDialog  dialog          = null;
    /**
     * When true, an open dialog forces portrait and dismissal restores sensor orientation.
     */
    public        boolean            orientationLock = true;
    /**
     * Time in milliseconds of the last allowed dialog open, used for the one-second click limit.
     */
    public        long               lastOpenTime    = 0L;


    public StoriesCarouselView(Context context, ClassicUnitView classicUnitManager) {
        super(context);
        this.context = context;

        handler = new Handler(Looper.getMainLooper());
        imageLoader = ImageLoader.getInstance();
        this.classicUnitManager = classicUnitManager;
        classicUnitManager.getTBLStoriesListener();
        dataHandler = classicUnitManager.getStoriesDataHandler();

        scroller = new ScrollerContainer(context);
        ScrollVisibilityAdapter viewPager = new ScrollVisibilityAdapter(this);
        // The scroller casts this listener back to the adapter to reach this carousel's data
        // handler and categories for its swipe and end-reached events.
        scroller.setOnScrollVisibilityListener(viewPager);
        scroller.setHorizontalScrollBarEnabled(false);

        // Fill viewport stretches the container to the scroller's width when the cells are
        // narrower than it.
        scroller.setFillViewport(true);

        final FrameLayout.LayoutParams parentLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, Dimens.dpToPx(context, 120));

        scroller.setLayoutParams(parentLayoutParams);
        addView(scroller);

        container = new LinearLayout(context);
        final LinearLayout.LayoutParams childLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        childLayoutParams.setMargins(0, Dimens.dpToPx(context, 6), 0, 0);
        container.setLayoutParams(childLayoutParams);
        container.setOrientation(LinearLayout.HORIZONTAL);
        scroller.addView(container);
    }


    /**
     * Returns a 16 dp wide, full-height gap placed between cells.
     */
    public static View createSpacer(StoriesCarouselView carousel) {
        final View space = new Space(carousel.context);
        final FrameLayout.LayoutParams spaceLayoutParams = new FrameLayout.LayoutParams(Dimens.dpToPx(carousel.context, 16), FrameLayout.LayoutParams.MATCH_PARENT);
        space.setLayoutParams(spaceLayoutParams);
        return space;
    }

    public void setOrientationLock(boolean orientationLock) {
        this.orientationLock = orientationLock;
    }
}
