/*
 * Callback whose role depends on the interface used and, for method results, on its kind. Kind 0
 * stops the target foreground service and removes its notification, while any other kind resolves
 * a React promise through the Notifee module. The other two methods forward offline info text or
 * media metadata to listeners.
 */
package app.notification.callbacks;

import app.notifee.core.ForegroundService;
import app.notifee.core.interfaces.MethodCallResult;

import com.bitmovin.media3.common.MediaMetadata;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.util.ListenerSet;
import com.bitmovin.player.api.event.OfflineEvent;
import com.facebook.react.bridge.Promise;

import io.invertase.notifee.NotifeeApiModule;

public final class ForegroundServiceStopper implements MethodCallResult, ListenerSet.Event, com.bitmovin.player.core.o.l_2 {
   public final int kind;
   public final Object target;

   public ForegroundServiceStopper(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void c(String info) {
      com.bitmovin.player.core.m1.e_2 owner = (com.bitmovin.player.core.m1.e_2) this.target;
      owner.c.W(new OfflineEvent.Info(info));
   }

   @Override
   public final void invoke(Object listener) {
      MediaMetadata metadata = (MediaMetadata) this.target;
      Player.Listener playerListener = (Player.Listener) listener;
      int k0 = com.bitmovin.media3.exoplayer.a_2.k0;
      playerListener.v0(metadata);
   }

   @Override
   public final void onComplete(Exception error, Object result) {
      switch (this.kind) {
      case 0:
         ForegroundService service = (ForegroundService) this.target;
         String foregroundId = ForegroundService.J;
         // Passing true also removes the service's notification. The static field is cleared
         // afterwards, and the error and result are ignored in this branch.
         service.stopForeground(true);
         ForegroundService.J = null;
         break;
      default:
         NotifeeApiModule.A((Promise) this.target, error, (Void) result);
      }

   }
}
