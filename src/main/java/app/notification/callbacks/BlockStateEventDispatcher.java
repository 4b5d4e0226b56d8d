/*
 * Turns a bundle result into a block-state event on the notification event bus, carrying the event
 * id and flag it was built with. The event also gets a kind 0 handler wrapping the same completer,
 * so whoever handles the event finishes the background work through that completer.
 */
package app.notification.callbacks;

import android.os.Bundle;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.notifee.core.BlockStateBroadcastReceiver;
import app.notifee.core.event.BlockStateEvent;

import notifications.Callbacks;
import notifications.NotificationEvents;

public final class BlockStateEventDispatcher implements Callbacks.Callback {
   public final CallbackToFutureAdapter.Completer completer;
   public final int eventId;
   public final boolean flag;

   public BlockStateEventDispatcher(CallbackToFutureAdapter.Completer completer, int eventId, boolean flag) {
      this.completer = completer;
      this.eventId = eventId;
      this.flag = flag;
   }

   public final void onResult(Object result) {
      CallbackToFutureAdapter.Completer completer = this.completer;
      int eventId = this.eventId;
      boolean flag = this.flag;
      Bundle bundle = (Bundle) result;
      int receiverState = BlockStateBroadcastReceiver.a;
      // Kind 0 selects the completer branch of BlockStateResultHandler.onComplete, which sets a
      // success or failure work result.
      BlockStateResultHandler handler = new BlockStateResultHandler(completer, 0);
      NotificationEvents.post(new BlockStateEvent(eventId, bundle, flag, handler));
   }
}
