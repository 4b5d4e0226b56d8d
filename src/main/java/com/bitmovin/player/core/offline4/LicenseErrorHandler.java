/*
 * Handles player error events for an OfflineLicenseManager. For the two licence-failure codes it
 * clears DownloadManagerRegistry.offlineLicenseValidated and posts a "License Error" notification
 * when the manager has a channel id. It then calls the p method of the manager's download service.
 * Every other code is ignored, and the result is always Unit.
 */
package com.bitmovin.player.core.offline4;

import androidx.core.app.NotificationCompat;

import com.bitmovin.media3.common.util.NotificationUtil;
import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.downloads.DownloadManagerRegistry;

import app.bridge2.InteropUtils;
import functions.Function1;
import runtime.Lambda;
import types.Unit;

public final class LicenseErrorHandler extends Lambda implements Function1, il.l_2 {
   public final OfflineLicenseManager licenseManager;

   public LicenseErrorHandler(OfflineLicenseManager licenseManager) {
      super(1);
      this.licenseManager = licenseManager;
   }

   @Override
   public final Object invoke(Object event) {
      PlayerEvent.Error error = (PlayerEvent.Error)event;
      InteropUtils.checkParameterNotNull(error, "event");
      PlayerErrorCode code = error.code;
      switch(code) {
      case LicenseKeyNotFound:
      case LicenseAuthenticationFailed:
         // Cleared first, so the registry reports an unvalidated licence even if the notification
         // or service call fails.
         DownloadManagerRegistry.offlineLicenseValidated = false;
         String channelId = this.licenseManager.channelId;
         // With no channel id the notification is skipped, but the service call still runs.
         if (channelId != null) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this.licenseManager.context, channelId);
            builder.setSmallIcon(com.cellit.cellitnews.wbma.R.drawable.bmp_legacy_controls_play);
            builder.setContentTitle("License Error");
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText("Player license was denied"));
            // Uses the manager's fixed notificationId, so a repeated error replaces the earlier
            // notification.
            NotificationUtil.setNotification(this.licenseManager.context, this.licenseManager.notificationId, builder.build());
         }

         this.licenseManager.downloadService.p();
      // Both licence cases fall through to here and also return Unit.
      default:
         return Unit.INSTANCE;
      }
   }
}
