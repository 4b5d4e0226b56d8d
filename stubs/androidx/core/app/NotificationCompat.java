package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;

/**
 * Stand-in: androidx.core's NotificationCompat (Builder and styles), handing on to the platform's
 * android.app.Notification.Builder (API 26+ here).
 */
public class NotificationCompat {
   /** Builds a platform Notification; each setter returns this. */
   public static class Builder {
      public final Context context;
      public final String channelId;
      private final Notification.Builder platform;
      public CharSequence contentTitle;
      public CharSequence contentText;
      public Bitmap largeIcon;
      public Style style;

      public Builder(Context context, String channelId) {
         this.context = context;
         this.channelId = channelId;
         this.platform = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
      }

      public Builder setSmallIcon(int icon) {
         platform.setSmallIcon(icon);
         return this;
      }

      /**
       * The title is passed on whole, unlike androidx's builder, which cuts it to 5120 characters.
       */
      public Builder setContentTitle(CharSequence title) {
         contentTitle = title;
         platform.setContentTitle(title);
         return this;
      }

      /**
       * The text is also not cut to 5120 characters, as androidx's builder would cut it.
       */
      public Builder setContentText(CharSequence text) {
         contentText = text;
         platform.setContentText(text);
         return this;
      }

      public Builder setLargeIcon(Bitmap icon) {
         largeIcon = icon;
         platform.setLargeIcon(icon == null ? null : Icon.createWithBitmap(icon));
         return this;
      }

      public Builder setStyle(Style style) {
         this.style = style;
         return this;
      }

      public Builder setContentIntent(PendingIntent intent) {
         platform.setContentIntent(intent);
         return this;
      }

      public Builder setOngoing(boolean ongoing) {
         platform.setOngoing(ongoing);
         return this;
      }

      public Builder setAutoCancel(boolean autoCancel) {
         platform.setAutoCancel(autoCancel);
         return this;
      }

      public Notification build() {
         if (style != null) {
            platform.setStyle(style.toPlatform());
         }
         return platform.build();
      }
   }

   /** A notification style. */
   public abstract static class Style {
      abstract Notification.Style toPlatform();
   }

   /** Large-format text. */
   public static class BigTextStyle extends Style {
      public CharSequence bigText;

      /**
       * The text is kept whole here; androidx's BigTextStyle cuts it to 5120 characters.
       */
      public BigTextStyle bigText(CharSequence text) {
         bigText = text;
         return this;
      }

      @Override
      Notification.Style toPlatform() {
         return new Notification.BigTextStyle().bigText(bigText);
      }
   }
}
