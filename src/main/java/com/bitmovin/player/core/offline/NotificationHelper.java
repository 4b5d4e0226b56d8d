/*
 * Builds a notification builder for offline downloads on the "bitmovin_offline" channel with a
 * fixed small icon. It adds a title and expanded text only when they are supplied, and INSTANCE is
 * the single shared instance.
 */
package com.bitmovin.player.core.offline;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;

import com.cellit.cellitnews.wbma.R;

import app.bridge2.InteropUtils;

public final class NotificationHelper {
    public static final NotificationHelper INSTANCE = new NotificationHelper();

    private NotificationHelper() {
    }



    public final NotificationCompat.Builder createNotification(Context context, String contentText, @StringRes int contentTitleResId) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "bitmovin_offline")
                .setSmallIcon(R.drawable.bmp_legacy_controls_play);
        InteropUtils.requireNonNullNamed(builder, "Builder(context, channel\u2026).setSmallIcon(smallIcon)");
        
        // A title resource ID of 0 means no title. Android never assigns 0 to a real resource, so
        // 0 serves as the absent marker.
        if (contentTitleResId != 0) {
            String contentTitle = context.getResources().getString(contentTitleResId);
            builder.setContentTitle(contentTitle);
        }
        
        if (contentText != null) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(contentText));
        }
        
        return builder;
    }
}
