/*
 * Registers a notification channel group, built from a ChannelGroupDefinition's id and name, with
 * NotificationManagerCompat under the app-wide context; call returns null as the Callable has no
 * result.
 */
package app.notification.callbacks;

import android.app.NotificationChannelGroup;

import androidx.core.app.NotificationManagerCompat;

import ads.AppContext;

import java.util.concurrent.Callable;

import notifications.ChannelGroupDefinition;

/** Creates (or updates) one notification channel group; kind 0 is the only kind its callers use. */
public final class ChannelGroupCreator implements Callable<Void> {
   public final ChannelGroupDefinition group;
   public final int kind;

   public ChannelGroupCreator(ChannelGroupDefinition group, int kind) {
      this.group = group;
      this.kind = kind;
   }

   @Override
   public Void call() {
      // An id already registered gets its name updated rather than a duplicate group.
      NotificationManagerCompat.from(AppContext.context)
            .createNotificationChannelGroup(new NotificationChannelGroup(group.getId(), group.getName()));
      return null;
   }
}
