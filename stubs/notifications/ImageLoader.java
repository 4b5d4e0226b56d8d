package notifications;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.Task;
import tasks.Tasks;

/**
 * Stand-in: the notifications library's image loader: reads an http(s) or file URL on a
 * background thread; an image that can't be read fails the task.
 */
public final class ImageLoader {
   private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

   private ImageLoader() {
   }

   public static Task<Bitmap> loadBitmap(String url) {
      return Tasks.call(EXECUTOR, () -> {
         try (InputStream in = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
               throw new IllegalArgumentException("Not an image: " + url);
            }
            return bitmap;
         }
      });
   }
}
