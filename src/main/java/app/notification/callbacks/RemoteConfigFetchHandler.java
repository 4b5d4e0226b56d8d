/*
 * Two-field callback used in several roles, chosen by the interface called. As a dispatch step, it
 * records a remote config fetch outcome in the shared metadata preferences. As a method result, it
 * ends block-state background work, passing a bundle on to the block-state dispatcher or finishing
 * the work when the lookup failed. The other methods forward a string to the player module or
 * combined flags to an analytics listener.
 */
package app.notification.callbacks;

import android.os.Bundle;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import app.notifee.core.BlockStateBroadcastReceiver;
import app.notifee.core.Logger;
import app.notifee.core.interfaces.MethodCallResult;

import com.bitmovin.media3.common.FlagSet;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.util.ListenerSet;
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;
import com.bitmovin.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import com.bitmovin.player.reactnative.PlayerModule;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import java.util.Date;

import notifications.Callbacks;
import tasks.DispatchListener;
import tasks.Task;
import views.ViewHierarchyListener;
import views.ViewHierarchyManager;

public final class RemoteConfigFetchHandler implements MethodCallResult, ListenerSet.IterationFinishedEvent, ViewHierarchyListener, DispatchListener {
   public final Object owner;
   public final Object value;

   public RemoteConfigFetchHandler(Object owner, Object value) {
      this.owner = owner;
      this.value = value;
   }

   @Override
   public final void execute(ViewHierarchyManager manager) {
      PlayerModule.d((PlayerModule) this.owner, (String) this.value, manager);
   }

   @Override
   public final void c(Object listener, FlagSet flags) {
      DefaultAnalyticsCollector collector = (DefaultAnalyticsCollector) this.owner;
      Player player = (Player) this.value;
      ((AnalyticsListener) listener).O(player, new AnalyticsListener.Events(flags, collector.N));
   }

   @Override
   public final Object dispatch(Task task) {
      com.google.firebase.remoteconfig.internal.c_2 handler = (com.google.firebase.remoteconfig.internal.c_2) this.owner;
      Date fetchTime = (Date) this.value;
      int[] j = com.google.firebase.remoteconfig.internal.c_2.j;
      // Record the outcome of the fetch: -1 success, 2 throttled, 1 failed.
      if (task.isSuccessful()) {
         com.google.firebase.remoteconfig.internal.d_2 metadata = handler.g;
         // Each write takes the metadata's lock object first; apply then commits the edit to
         // preferences asynchronously.
         synchronized (metadata.b) {
            // Only success also stores the fetch time, taken from the date this handler was built
            // with; failures keep the previously stored time.
            metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
         }
      } else {
         Exception error = task.getException();
         // A failed task with no exception changes nothing, so the previous status stays.
         if (error != null) {
            if (error instanceof FirebaseRemoteConfigFetchThrottledException) {
               com.google.firebase.remoteconfig.internal.d_2 metadata = handler.g;
               synchronized (metadata.b) {
                  metadata.a.edit().putInt("last_fetch_status", 2).apply();
               }
            } else {
               com.google.firebase.remoteconfig.internal.d_2 metadata = handler.g;
               synchronized (metadata.b) {
                  metadata.a.edit().putInt("last_fetch_status", 1).apply();
               }
            }
         }
      }

      // The same task is returned, so steps chained after this one see the fetch outcome
      // unchanged.
      return task;
   }

   @Override
   public final void onComplete(Exception error, Object result) {
      CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.owner;
      // The success path casts this to BlockStateEventDispatcher, so no other callback type may be
      // passed here.
      Callbacks.Callback callback = (Callbacks.Callback) this.value;
      Bundle bundle = (Bundle) result;
      int receiverState = BlockStateBroadcastReceiver.a;
      if (error != null) {
         Logger.e("BlockState", "Failed getting channel or channel group bundle, received error: ", error);
         // A failed bundle lookup is logged but still reported as success, unlike the failure
         // result the kind 0 handler sets when the event's work fails.
         completer.set(ListenableWorker.Result.success());
      } else {
         ((BlockStateEventDispatcher) callback).onResult(bundle);
      }

   }
}
