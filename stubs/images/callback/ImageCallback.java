package images.callback;

import android.graphics.Bitmap;

/** Stand-in: the content SDK's image loader callback; called on the main thread. */
public interface ImageCallback {
    void onSuccess(Bitmap bitmap);

    void onFailure(String error);
}
