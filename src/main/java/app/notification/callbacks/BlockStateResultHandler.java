/*
 * Callback whose behaviour depends on the kind given at construction and on which interface method
 * is called. As a method-call result, kind 0 ends background work through a completer, and any
 * other kind hands the outcome to a React promise via the Notifee module. As a listener-set event,
 * kind 1 passes track information to a player listener, and other kinds pass an event time to an
 * analytics listener. As a task source, it wraps the target in a completed task.
 */
package app.notification.callbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import app.notifee.core.BlockStateBroadcastReceiver;
import app.notifee.core.Logger;
import app.notifee.core.interfaces.MethodCallResult;

import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.util.ListenerSet;
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;
import com.facebook.react.bridge.Promise;

import io.invertase.notifee.NotifeeApiModule;

import playback.PlayerStateInfo;
import tasks.Task;
import tasks.TaskSource;
import tasks.Tasks;

public final class BlockStateResultHandler implements MethodCallResult, ListenerSet.Event, TaskSource {
   /**
    * Selects the branch in invoke and onComplete but is not read by then; target must have the
    * type that branch casts to.
    */
   public final int kind;
   public final Object target;

   public BlockStateResultHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Task then(Object result) {
      com.google.firebase.remoteconfig.internal.c_2.a_2 response = (com.google.firebase.remoteconfig.internal.c_2.a_2) this.target;
      int[] j = com.google.firebase.remoteconfig.internal.c_2.j;
      // The target itself becomes the result of an already-completed task, so chained work
      // continues at once.
      return Tasks.forResult(response);
   }

   @Override
   public final void invoke(Object listener) {
      switch (this.kind) {
      case 1:
         PlayerStateInfo state = (PlayerStateInfo) this.target;
         Player.Listener playerListener = (Player.Listener) listener;
         int k0 = com.bitmovin.media3.exoplayer.a_2.k0;
         playerListener.s0(state.trackSelection.tracks);
         break;
      default:
         AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
         ((AnalyticsListener) listener).W(eventTime);
      }

   }

   @Override
   public final void onComplete(Exception error, Object result) {
      switch (this.kind) {
      case 0:
         CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.target;
         int receiverState = BlockStateBroadcastReceiver.a;
         // The result value is ignored here; only whether an error is present decides between
         // failure and success.
         if (error != null) {
            Logger.e("BlockState", "background work failed with error: ", error);
            completer.set(ListenableWorker.Result.failure());
         } else {
            Logger.v("BlockState", "background work completed successfully");
            completer.set(ListenableWorker.Result.success());
         }
         break;
      default:
         NotifeeApiModule.v((Promise) this.target, error, (Void) result);
      }

   }
}
