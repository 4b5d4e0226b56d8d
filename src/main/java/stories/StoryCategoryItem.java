/*
 * A single carousel cell: a 64 by 120 dp vertical layout with a square image area on top and a
 * one-line title below. Each cell owns a background thread through ImageFetcher. setData sets the
 * title, lays a StoryCircleOverlay over the image and posts a CategoryImageLoader to that thread,
 * which downloads the image with the loader given to setBlicasso. The thread is stopped when the
 * cell leaves the window, and setData starts a fresh one if posting fails.
 */
package stories;

import ads.Dimens;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cellit.cellitnews.wbma.R;

import images.ImageLoader;
import stories.data.StoryCategory;

/**
 * Custom view item which represents a single story category
 * each category item contains a "cell" - which is a square that packs the category
 * image, along with a circular gradient border, and category title
 */
public final class StoryCategoryItem extends LinearLayout {

    public static final String TAG = StoryCategoryItem.class.getSimpleName();

    /**
     * Inner helper class responsible for downloading the image and
     * set it to the designated {@link StoryCategoryItem#image} instance
     */
    public final class ImageFetcher {

        // owning category item
        final StoryCategoryItem item = StoryCategoryItem.this;
        /**
         * Posts to fetchThread; restart replaces both together.
         */
        public Handler fetchHandler;
        public HandlerThread fetchThread;


        /**
         * Runs from the imageFetcher field initializer, so each cell's thread is running from
         * construction, before setData is called.
         */
        public ImageFetcher() {
            final Handler mainThread = new Handler(Looper.getMainLooper());
            fetchThread = new HandlerThread("imageFetchThread");
            fetchThread.start();
            fetchHandler = new Handler(fetchThread.getLooper());
        }

        /**
         * Handler.post returns false once the looper has quit, so setData calls this to get a live
         * thread and post again.
         */
        private void restart() {
            fetchThread = new HandlerThread("imageFetchThread");
            fetchThread.start();
            fetchHandler = new Handler(fetchThread.getLooper());
        }
    }

    public FrameLayout imageContainer;
    public ImageView image;
    public TextView title;
    public ImageFetcher imageFetcher = new ImageFetcher();
    public ImageLoader imageLoader;


    public StoryCategoryItem(Context context) {
        super(context);

        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                Dimens.dpToPx(context, 64), Dimens.dpToPx(context, 120));

        setLayoutParams(layoutParams);

        setOrientation(VERTICAL);


        imageContainer = new FrameLayout(context);
        final LinearLayout.LayoutParams imgLayoutParams = new LayoutParams(
                Dimens.dpToPx(context, 64), Dimens.dpToPx(context, 64));
        // The 10 dp top margin and 64 dp square keep the image area above the title within the 120
        // dp height.
        imgLayoutParams.setMargins(0, Dimens.dpToPx(context, 10), 0, 0);

        image = new ImageView(context);

        // add place holder image
        image.setImageDrawable(context.getResources().getDrawable(R.drawable.story_place_holder));

        ViewGroup.MarginLayoutParams container_image_layout_params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        int imgStrokeWidth = Dimens.dpToPx(context, 4);
        // A 4 dp inset on every side leaves a 56 dp image inside the 64 dp box, so the overlay's
        // ring, drawn in the outer 2 dp, does not cover it.
        container_image_layout_params.setMargins(imgStrokeWidth, imgStrokeWidth, imgStrokeWidth, imgStrokeWidth);
        imageContainer.addView(image, container_image_layout_params);
        addView(imageContainer, imgLayoutParams);

        title = new TextView(context);
        final LayoutParams titleParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        titleParams.setMargins(0, Dimens.dpToPx(context, 8), 0, Dimens.dpToPx(context, 4));

        title.setMaxLines(1);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setGravity(Gravity.CENTER_HORIZONTAL);


        addView(title, titleParams);
    }

    public void setData(StoryCategory category) {
        // Example: "WORLD news" becomes "World news"; an empty or null title shows as empty text.
        final String categoryTitle = category.title;
        // capitalized title: first letter upper case, the rest lower case
        imageFetcher.item.title.setText(TextUtils.isEmpty(categoryTitle) ? ""
                : categoryTitle.substring(0, 1).toUpperCase() + categoryTitle.substring(1).toLowerCase());
        final StoryCircleOverlay circleOverlay = new StoryCircleOverlay(title.getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        circleOverlay.setLayoutParams(layoutParams);
        // Added after the image, so the overlay draws on top of it; each call adds another
        // overlay.
        imageFetcher.item.imageContainer.addView(circleOverlay);

        final CategoryImageLoader loader = new CategoryImageLoader(imageFetcher, category);
        // If an earlier detach quit the thread, this post fails and the loader is posted again on
        // a new thread.
        if (!imageFetcher.fetchHandler.post(loader)) {
            imageFetcher.restart();
            imageFetcher.fetchHandler.post(loader);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // quitSafely lets messages already due, such as a pending loader, run before the thread
        // ends.
        imageFetcher.fetchThread.quitSafely();
        super.onDetachedFromWindow();
    }

    /**
     * Must be called before the posted loader runs, since CategoryImageLoader reads this field on
     * the fetch thread and logs an error if it is null.
     */
    public void setBlicasso(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

}
