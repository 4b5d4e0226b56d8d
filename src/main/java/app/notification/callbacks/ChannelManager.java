/*
 * Holds a cached thread pool for channel work and converts platform channels and groups into
 * Bundles with fixed keys, so callers get plain key-value data; optional fields are left out, not
 * stored as null.
 */
package app.notification.callbacks;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The notification channel side: its executor and the conversion of channels and groups to bundles. */
public final class ChannelManager {
   /**
    * Threads are created on demand and reused while idle.
    */
   public static final ExecutorService executor = Executors.newCachedThreadPool();

   private ChannelManager() {
   }

   public static Bundle convertChannel(NotificationChannel channel) {
      Bundle bundle = new Bundle();
      bundle.putString("id", channel.getId());
      // String.valueOf turns a null name into the text "null" rather than a null entry.
      bundle.putString("name", String.valueOf(channel.getName()));
      bundle.putInt("importance", channel.getImportance());
      // Importance 0 is IMPORTANCE_NONE, the level of a channel the user turned off, so it counts
      // as blocked.
      bundle.putBoolean("blocked", channel.getImportance() == 0);
      if (channel.getGroup() != null) {
         bundle.putString("groupId", channel.getGroup());
      }
      if (channel.getDescription() != null) {
         bundle.putString("description", channel.getDescription());
      }
      return bundle;
   }

   public static Bundle convertChannelGroup(NotificationChannelGroup group) {
      Bundle bundle = new Bundle();
      bundle.putString("id", group.getId());
      bundle.putString("name", String.valueOf(group.getName()));
      return bundle;
   }
}
