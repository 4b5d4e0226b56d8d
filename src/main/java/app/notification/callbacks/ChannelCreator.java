/*
 * Builds a platform NotificationChannel from a ChannelDefinition's id, name and importance and
 * registers it with NotificationManagerCompat under the app-wide context; call returns null
 * because the Callable has no result.
 */
package app.notification.callbacks;

import android.app.NotificationChannel;

import androidx.core.app.NotificationManagerCompat;

import ads.AppContext;

import java.util.concurrent.Callable;

import notifications.ChannelDefinition;

/** Creates (or updates) one notification channel; kind 0 is the only kind its callers use. */
public final class ChannelCreator implements Callable<Void> {
   public final ChannelDefinition channel;
   public final int kind;

   public ChannelCreator(ChannelDefinition channel, int kind) {
      this.channel = channel;
      this.kind = kind;
   }

   @Override
   public Void call() {
      NotificationChannel created = new NotificationChannel(channel.getId(), channel.getName(), channel.getImportance());
      // Group and description are set only when present, so a definition lacking either leaves the
      // channel's defaults.
      if (channel.getGroupId() != null) {
         created.setGroup(channel.getGroupId());
      }
      if (channel.getDescription() != null) {
         created.setDescription(channel.getDescription());
      }
      // Registering an id that already exists updates that channel instead of adding a second one.
      NotificationManagerCompat.from(AppContext.context).createNotificationChannel(created);
      return null;
   }
}
