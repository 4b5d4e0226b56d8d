package images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import images.callback.ImageCallback;

/**
 * Stand-in: the content SDK's image loader (a singleton). load() fetches the image at a URL (any
 * scheme java.net.URL opens), decodes it, sets it on the view and reports to the callback on the
 * main thread. Fetching runs on the calling thread when that is not the main thread, else on a
 * background thread. Decoded bitmaps are kept in a small memory cache unless skipCache is set.
 */
public final class ImageLoader {
    private static volatile ImageLoader instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private final LruCache<String, Bitmap> cache = new LruCache<>(32);

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public void load(final String url, final ImageView view, final boolean skipCache, final ImageCallback callback) {
        Runnable fetch = new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = skipCache ? null : cache.get(url);
                String error = null;
                if (bitmap == null) {
                    try {
                        URLConnection connection = new URL(url).openConnection();
                        connection.setConnectTimeout(10000);
                        connection.setReadTimeout(10000);
                        try (InputStream in = connection.getInputStream()) {
                            bitmap = BitmapFactory.decodeStream(in);
                        }
                        if (bitmap == null) {
                            error = "Cannot decode image at " + url;
                        } else if (!skipCache) {
                            cache.put(url, bitmap);
                        }
                    } catch (Exception e) {
                        error = "Cannot load image at " + url + ": " + e.getMessage();
                    }
                }
                deliver(bitmap, error, view, callback);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            background.execute(fetch);
        } else {
            fetch.run();
        }
    }

    private void deliver(final Bitmap bitmap, final String error, final ImageView view, final ImageCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (bitmap != null) {
                    if (view != null) {
                        view.setImageBitmap(bitmap);
                    }
                    if (callback != null) {
                        callback.onSuccess(bitmap);
                    }
                } else if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }
}
