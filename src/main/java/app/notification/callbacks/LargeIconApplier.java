/*
 * Loads a notification's large icon and sets it on the builder, optionally cropped to a circle;
 * the same class also forwards loading state to player listeners and a bundle result to a React
 * promise. The payload's type must match the interface method being called. In the dispatch path,
 * a failed or slow image load is only logged and leaves the builder without a large icon, so the
 * notification is still built.
 */
package app.notification.callbacks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import app.notifee.core.Logger;
import app.notifee.core.interfaces.MethodCallResult;
import app.notifee.core.model.NotificationAndroidModel;

import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.util.ListenerSet;
import com.facebook.react.bridge.Promise;

import io.invertase.notifee.NotifeeApiModule;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import notifications.ImageLoader;
import playback.PlayerStateInfo;
import tasks.DispatchListener;
import tasks.Task;
import tasks.Tasks;

public final class LargeIconApplier implements DispatchListener, ListenerSet.Event, MethodCallResult {
   public final Object payload;

   public LargeIconApplier(Object payload) {
      this.payload = payload;
   }

   @Override
   public final Object dispatch(Task task) {
      NotificationAndroidModel model = (NotificationAndroidModel) this.payload;
      NotificationCompat.Builder builder = (NotificationCompat.Builder) task.getResult();
      if (model.hasLargeIcon()) {
         String largeIcon = model.getLargeIcon();
         Bitmap bitmap = null;
         try {
            // Blocks for at most ten seconds. A timeout and any other failure are logged with
            // different messages, and both leave bitmap null.
            bitmap = Tasks.awaitWithTimeout(ImageLoader.loadBitmap(largeIcon), 10L, TimeUnit.SECONDS);
         } catch (TimeoutException e) {
            Logger.e("NotificationManager", "Timeout occurred whilst trying to retrieve a largeIcon image: " + largeIcon, e);
         } catch (Exception e) {
            Logger.e("NotificationManager", "An error occurred whilst trying to retrieve a largeIcon image: " + largeIcon, e);
         }

         if (bitmap != null) {
            if (model.getCircularLargeIcon()) {
               // Crop to a centred square, then mask it with a circle.
               int width = bitmap.getWidth();
               int height = bitmap.getHeight();
               Bitmap circular;
               Rect source;
               Rect target;
               float radius;
               // The shorter side sets the square's size, and the longer side is trimmed equally
               // at both ends. For a 300x200 image, the offset is 50, the source is
               // (50,0)-(250,200), and the radius is 100.
               if (width > height) {
                  circular = Bitmap.createBitmap(height, height, Bitmap.Config.ARGB_8888);
                  int offset = (width - height) / 2;
                  source = new Rect(offset, 0, offset + height, height);
                  target = new Rect(0, 0, height, height);
                  radius = height / 2;
               } else {
                  circular = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
                  int offset = (height - width) / 2;
                  source = new Rect(0, offset, width, offset + width);
                  target = new Rect(0, 0, width, width);
                  radius = width / 2;
               }

               Canvas canvas = new Canvas(circular);
               Paint paint = new Paint();
               paint.setAntiAlias(true);
               // Clears to transparent, then draws a filled anti-aliased circle. SRC_IN then keeps
               // bitmap pixels only where the circle was drawn, leaving the corners transparent.
               canvas.drawARGB(0, 0, 0, 0);
               paint.setColor(-65536);
               canvas.drawCircle(radius, radius, radius, paint);
               paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
               canvas.drawBitmap(bitmap, source, target, paint);
               bitmap = circular;
            }

            builder.setLargeIcon(bitmap);
         }
      }

      return builder;
   }

   @Override
   public final void invoke(Object listener) {
      PlayerStateInfo state = (PlayerStateInfo) this.payload;
      Player.Listener playerListener = (Player.Listener) listener;
      int k0 = com.bitmovin.media3.exoplayer.a_2.k0;
      // Both listener methods receive the same loading flag, one after the other.
      playerListener.S(state.isLoading);
      playerListener.w0(state.isLoading);
   }

   @Override
   public final void onComplete(Exception error, Object result) {
      NotifeeApiModule.z((Promise) this.payload, error, (Bundle) result);
   }
}
