package app.notifee.core.model;

import android.os.Bundle;

/** Stand-in: the android part of a notification model (channel, small/large icon, style). */
public class NotificationAndroidModel {
   private final Bundle bundle;

   public NotificationAndroidModel(Bundle bundle) {
      this.bundle = bundle;
   }

   public String getChannelId() {
      return bundle.getString("channelId");
   }

   public int getSmallIcon() {
      return bundle.getInt("smallIcon", android.R.drawable.ic_dialog_info);
   }

   public boolean hasLargeIcon() {
      return bundle.containsKey("largeIcon");
   }

   public String getLargeIcon() {
      return bundle.getString("largeIcon");
   }

   public boolean getCircularLargeIcon() {
      return bundle.getBoolean("circularLargeIcon", false);
   }

   /** The style, or null without one. */
   public NotificationAndroidStyleModel getStyle() {
      Bundle style = bundle.getBundle("style");
      return style == null ? null : new NotificationAndroidStyleModel(style);
   }
}
