/*
 * Launches offline DRM licence updates on an I/O handler and maps their failures to player error
 * codes. userAgent, ioHandler and errorCallback must be set first: updateDrm throws if userAgent
 * or ioHandler is unset, and an error report throws if errorCallback is unset. updateDrm builds a
 * DrmLicenseUpdateTask, attaches the shared drmCallback listener and posts the task. The listener
 * logs success, and on failure passes the content id, ErrorCode and detail strings to
 * errorCallback.
 */
package com.bitmovin.player.core.offline4;

import android.os.Handler;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.media3.common.util.Log;
import com.bitmovin.media3.exoplayer.drm.DrmSession;
import com.bitmovin.player.api.deficiency.ErrorCode;
import com.bitmovin.player.api.deficiency.OfflineErrorCode;
import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.api.deficiency.exception.UnsupportedDrmException;
import com.bitmovin.player.offline.OfflineContent;

import java.io.IOException;
import java.util.List;

import app.bridge2.InteropUtils;
import callbacks.TaskFailure;
import functions.Function3;
import handlers.DrmTaskCallback;
import handlers.DrmTaskProvider;
import types.Pair2;
import types.Unit;

public final class DrmUpdater {
   public String userAgent;
   public Handler ioHandler;
   public boolean forceUpdate;
   /**
    * Receives the content id, the mapped ErrorCode and its detail strings.
    */
   public Function3<? super String, ? super ErrorCode, ? super String[], Unit> errorCallback;
   public final DrmLicenseUpdateTask.TaskListener drmCallback;

   public DrmUpdater() {
      this.drmCallback = new DrmLicenseUpdateTask.TaskListener() {
         @Override
         public final void onSuccess(String contentId) {
            InteropUtils.checkParameterNotNull(contentId, "contentId");
            Log.b("Bitmovin", "Finished DRM update for " + contentId);
         }

         @Override
         public final void onError(String contentId, Exception exception) {
            InteropUtils.checkParameterNotNull(contentId, "contentId");
            String value;
            Pair2 result;
            // The first matching type wins. For example, a DrmSessionException with message "key
            // expired" gives DrmGeneral with details ["key expired"]; a null message becomes an
            // empty detail, so the array never holds null.
            if (exception instanceof DrmSession.DrmSessionException) {
               SourceErrorCode sourceCode = SourceErrorCode.DrmGeneral;
               String[] details = new String[1];
               String message = exception.getMessage();
               value = message;
               if (message == null) {
                  value = "";
               }

               details[0] = value;
               result = new Pair2(sourceCode, details);
            } else if (exception instanceof IOException) {
               // Any IOException is reported as FileAccessDenied with its message as the one
               // detail.
               OfflineErrorCode offlineCode = OfflineErrorCode.FileAccessDenied;
               String[] details = new String[1];
               String message = exception.getMessage();
               value = message;
               if (message == null) {
                  value = "";
               }

               details[0] = value;
               result = new Pair2(offlineCode, details);
            } else if (exception instanceof UnsupportedDrmException) {
               // Unsupported DRM and any other exception carry no detail strings.
               result = new Pair2(SourceErrorCode.DrmUnsupported, new String[0]);
            } else {
               result = new Pair2(PlayerErrorCode.General, new String[0]);
            }

            ErrorCode errorCode = (ErrorCode)result.first;
            String[] errorDetails = (String[])result.second;
            Function3<? super String, ? super ErrorCode, ? super String[], Unit> callback = DrmUpdater.this.errorCallback;
            if (callback == null) {
               // Throws because errorCallback was never assigned; the throw below is not reached.
               InteropUtils.throwUninitialized("errorCallback");
               throw null;
            }

            callback.invoke(contentId, errorCode, errorDetails);
         }
      };
   }

   public final void updateDrm(OfflineContent content, List<? extends StreamKey> trackKeys) {
      String agent = this.userAgent;
      if (agent == null) {
         InteropUtils.throwUninitialized("userAgent");
         throw null;
      }

      ln.b_2 logger = OfflineLogging.logger;
      DrmLicenseUpdateTask task = new DrmLicenseUpdateTask(content, agent, true, trackKeys, DrmTaskProvider.INSTANCE, TaskFailure.DEFAULT, DrmTaskCallback.INSTANCE);
      // The listener is set before posting, so the task reports to drmCallback when it runs on the
      // handler.
      task.listener = this.drmCallback;
      Handler handler = this.ioHandler;
      if (handler == null) {
         InteropUtils.throwUninitialized("ioHandler");
         throw null;
      }

      // The task runs later on the handler's thread, so updateDrm returns before the update
      // finishes.
      handler.post(task);
   }
}
