/*
 * Reads the app's notification channels from the system and returns a list with one entry per
 * channel, each converted by the channel manager; the stateless shared instance serves every call.
 */
package app.notification.callbacks;

import android.app.NotificationChannel;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import ads.AppContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class ChannelLister implements Callable {
   public static final ChannelLister instance = new ChannelLister();

   @Override
   public final Object call() {
      ExecutorService executor = ChannelManager.executor;
      List<NotificationChannel> notificationChannels = NotificationManagerCompat.from(AppContext.context).getNotificationChannels();
      List list;
      // When there are no channels, or the API level is below 26, the result is the immutable
      // empty list rather than a fresh list.
      if (notificationChannels.size() != 0 && Build.VERSION.SDK_INT >= 26) {
         ArrayList channels = new ArrayList<>(notificationChannels.size());
         list = channels;
         for (NotificationChannel channel : notificationChannels) {
            channels.add(ChannelManager.convertChannel(channel));
         }
      } else {
         list = Collections.emptyList();
      }

      return list;
   }
}
