package app.notification.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import app.notifee.core.model.NotificationAndroidModel;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import tasks.Tasks;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LargeIconTest {
   private static NotificationCompat.Builder apply(Bundle android) throws Exception {
      NotificationCompat.Builder builder = new NotificationCompat.Builder(RuntimeEnvironment.getApplication(), "news");
      Object out = new LargeIconApplier(new NotificationAndroidModel(android)).dispatch(Tasks.forResult(builder));
      assertSame(builder, out);
      return builder;
   }

   @Test
   public void largeIconIsCroppedToACentredCircle() throws Exception {
      Bitmap wide = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
      wide.eraseColor(Color.BLUE);
      File file = File.createTempFile("icon", ".png");
      try (FileOutputStream stream = new FileOutputStream(file)) {
         wide.compress(Bitmap.CompressFormat.PNG, 100, stream);
      }
      Bundle android = new Bundle();
      android.putString("largeIcon", file.toURI().toString());
      android.putBoolean("circularLargeIcon", true);

      Bitmap icon = apply(android).largeIcon;
      assertEquals(200, icon.getWidth());
      assertEquals(200, icon.getHeight());
      assertEquals(Color.BLUE, icon.getPixel(100, 100));
      assertEquals(Color.TRANSPARENT, icon.getPixel(0, 0));
   }

   @Test
   public void unreadableIconLeavesTheNotificationWithoutOne() throws Exception {
      Bundle android = new Bundle();
      android.putString("largeIcon", new File("/nonexistent/icon.png").toURI().toString());
      assertNull(apply(android).largeIcon);
   }
}
