package app.notifee.core.model;

import android.os.Bundle;

/** Stand-in: the notifications library's notification model over its bundle (id, title, body, android). */
public class NotificationModel {
   private final Bundle bundle;

   public NotificationModel(Bundle bundle) {
      this.bundle = bundle;
   }

   public String getId() {
      return bundle.getString("id");
   }

   /** The integer key of the displayed notification: the id's hash code. */
   public Integer getHashCode() {
      return getId().hashCode();
   }

   public String getTitle() {
      return bundle.getString("title");
   }

   public String getBody() {
      return bundle.getString("body");
   }

   public NotificationAndroidModel getAndroid() {
      Bundle android = bundle.getBundle("android");
      return new NotificationAndroidModel(android == null ? new Bundle() : android);
   }

   public Bundle toBundle() {
      return (Bundle) bundle.clone();
   }
}
