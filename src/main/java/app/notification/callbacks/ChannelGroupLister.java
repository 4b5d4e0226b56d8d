/*
 * Reads the app's notification channel groups from the system and returns one entry per group,
 * each converted by the channel manager. The class holds no state, so the shared instance can
 * serve every call.
 */
package app.notification.callbacks;

import android.app.NotificationChannelGroup;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import ads.AppContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class ChannelGroupLister implements Callable {
   public static final ChannelGroupLister instance = new ChannelGroupLister();

   @Override
   public final Object call() {
      ExecutorService executor = ChannelManager.executor;
      List<NotificationChannelGroup> notificationChannelGroups = NotificationManagerCompat.from(AppContext.context).getNotificationChannelGroups();
      List list;
      // An empty system list or an API level below 26 yields the immutable empty list, so callers
      // must not add to the result.
      if (notificationChannelGroups.size() != 0 && Build.VERSION.SDK_INT >= 26) {
         ArrayList groups = new ArrayList<>(notificationChannelGroups.size());
         list = groups;
         for (NotificationChannelGroup group : notificationChannelGroups) {
            groups.add(ChannelManager.convertChannelGroup(group));
         }
      } else {
         list = Collections.emptyList();
      }

      return list;
   }
}
