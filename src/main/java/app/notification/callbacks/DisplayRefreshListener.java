/*
 * Holds one owner object and acts for several callback interfaces, each casting the owner to the
 * type it expects. The display listener stores vsync timings on a frame release helper, and the
 * iteration event forwards gathered flags to a player listener. The dispatch step adds a style to
 * a notification builder, invoke passes state to a player listener, and the method result forwards
 * a bundle to a React promise. Only the interface matching the owner's type may be used, or the
 * cast fails.
 */
package app.notification.callbacks;

import android.os.Bundle;
import android.view.Display;

import androidx.core.app.NotificationCompat;

import app.notifee.core.interfaces.MethodCallResult;
import app.notifee.core.model.NotificationAndroidModel;
import app.notifee.core.model.NotificationAndroidStyleModel;

import com.bitmovin.media3.common.FlagSet;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.SimpleBasePlayer;
import com.bitmovin.media3.common.util.ListenerSet;
import com.bitmovin.media3.common.util.Log;
import com.bitmovin.media3.exoplayer.video.VideoFrameReleaseHelper;
import com.facebook.react.bridge.Promise;

import io.invertase.notifee.NotifeeApiModule;

import tasks.DispatchListener;
import tasks.Task;
import tasks.Tasks;

public final class DisplayRefreshListener implements DispatchListener, ListenerSet.IterationFinishedEvent, MethodCallResult, ListenerSet.Event, VideoFrameReleaseHelper.DisplayHelper.Listener {
   public final Object owner;

   public DisplayRefreshListener(Object owner) {
      this.owner = owner;
   }

   @Override
   public void a(Display display) {
      VideoFrameReleaseHelper helper = (VideoFrameReleaseHelper) this.owner;
      if (display != null) {
         // Vsync duration in nanoseconds, with the offset at 80% of it.
         long vsyncDuration = (long) (1E09 / display.getRefreshRate());
         // For a 60 Hz display, 1e9 / 60 truncates to 16,666,666 ns, and the next field gets
         // 16,666,666 * 80 / 100 = 13,333,333 ns.
         helper.k = vsyncDuration;
         helper.l = vsyncDuration * 80L / 100L;
      } else {
         Log.h("VideoFrameReleaseHelper", "Unable to query display refresh rate");
         // Without a display, both fields get the same fixed value instead of timings derived from
         // a refresh rate.
         helper.k = -9223372036854775807L;
         helper.l = -9223372036854775807L;
      }

   }

   @Override
   public void c(Object listener, FlagSet flags) {
      com.bitmovin.media3.exoplayer.a_2 player = (com.bitmovin.media3.exoplayer.a_2) this.owner;
      Player.Listener playerListener = (Player.Listener) listener;
      Player wrappingPlayer = player.f;
      // Called when an iteration of the listener set ends, with the flags gathered during that
      // iteration.
      playerListener.E0(new Player.Events(flags));
   }

   @Override
   public Object dispatch(Task task) throws Exception {
      NotificationAndroidModel model = (NotificationAndroidModel) this.owner;
      // The previous task's result must be the builder; the same builder is returned to continue
      // the chain, whether styled or not.
      NotificationCompat.Builder builder = (NotificationCompat.Builder) task.getResult();
      NotificationAndroidStyleModel style = model.getStyle();
      if (style != null) {
         // A missing style task or a null style leaves the builder unchanged; otherwise the
         // dispatching thread blocks until the style is ready.
         Task<NotificationCompat.Style> styleTask = style.getStyleTask(NotificationHelper.executor);
         if (styleTask != null) {
            NotificationCompat.Style notificationStyle = Tasks.await(styleTask);
            if (notificationStyle != null) {
               builder.setStyle(notificationStyle);
            }
         }
      }

      return builder;
   }

   @Override
   public void invoke(Object listener) {
      SimpleBasePlayer.State state = (SimpleBasePlayer.State) this.owner;
      ((Player.Listener) listener).a0(state.a);
   }

   @Override
   public void onComplete(Exception error, Object result) {
      NotifeeApiModule.t((Promise) this.owner, error, (Bundle) result);
   }
}
