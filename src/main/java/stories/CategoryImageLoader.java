/*
 * Loads one category's image on the owning cell's fetch thread and shows it as a circle. run
 * checks the category's image URL and the cell's image loader, logs and stops if either is
 * missing, and otherwise asks the loader to fill the cell's ImageView. On success the bitmap is
 * wrapped in a circular drawable and center-cropped. The owning cell is reached through the
 * fetcher, so the cell's loader must be set before this runs.
 */
package stories;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import app.util.Logger2;
import images.callback.ImageCallback;
import stories.data.StoryCategory;

/**
 * Used as worker, executed on {@link stories.StoryCategoryItem.ImageFetcher} thread.
 * downloads specific category image using Blicasso, and sets this image to the
 * category item owning {@link #fetcher}
 */
public final class CategoryImageLoader implements Runnable {

    /**
     * Gives access to the owning StoryCategoryItem through its item field; the image view,
     * resources and loader all come from there.
     */
    public final StoryCategoryItem.ImageFetcher fetcher;
    public final StoryCategory category;

    public CategoryImageLoader(StoryCategoryItem.ImageFetcher fetcher, StoryCategory category) {
        this.fetcher = fetcher;
        this.category = category;
    }

    @Override
    public void run() {
        final String imgUrl = category.imageUrl;
        if (TextUtils.isEmpty(imgUrl)) {
            Logger2.error(StoryCategoryItem.TAG, "something's wrong, image url is empty or null!");
        } else if (fetcher.item.imageLoader == null) {
            Logger2.error(StoryCategoryItem.TAG, "Can't download image for StoriesCategoryItem, Blicasso instance is null.");
        } else {
            fetcher.item.imageLoader.load(imgUrl, fetcher.item.image, false, new ImageCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // setCircular(true) clips the bitmap to a circle whose radius is half its
                    // shorter side.
                    final RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(fetcher.item.getResources(), bitmap);
                    roundedDrawable.setCircular(true);

                    fetcher.item.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    fetcher.item.image.setImageDrawable(roundedDrawable);
                }

                @Override
                public void onFailure(String error) {

                }
            });
        }
    }
}
