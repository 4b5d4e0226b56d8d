package com.bitmovin.media3.common.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/** Stand-in: media engine class com.bitmovin.media3.common.util.NotificationUtil (posts or cancels a notification). */
public final class NotificationUtil {
    private NotificationUtil() {}

    public static void setNotification(Context context, int id, Notification notification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A missing notification service is skipped silently here, while the media engine's
        // checkNotNull throws.
        if (manager == null) return;
        if (notification != null) {
            manager.notify(id, notification);
        } else {
            manager.cancel(id);
        }
    }
}
