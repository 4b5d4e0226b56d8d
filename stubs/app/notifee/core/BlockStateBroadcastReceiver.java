package app.notifee.core;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.notifee.core.event.BlockStateEvent;
import app.notification.callbacks.BlockStateEventDispatcher;
import app.notification.callbacks.RemoteConfigFetchHandler;

/**
 * Stand-in: the notifications library's receiver of the system's block-state broadcasts (app,
 * channel or channel group blocked or unblocked). It looks up the channel or group (none for the
 * app) and hands it to the first commit's dispatcher, which posts the BlockStateEvent. a is the
 * static field the callers read on entry (class initialisation only).
 */
public class BlockStateBroadcastReceiver extends BroadcastReceiver {
   public static int a;

   @Override
   public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      boolean blocked = intent.getBooleanExtra(NotificationManager.EXTRA_BLOCKED_STATE, false);
      CallbackToFutureAdapter.getFuture(completer -> {
         if (NotificationManager.ACTION_APP_BLOCK_STATE_CHANGED.equals(action)) {
            new BlockStateEventDispatcher(completer, BlockStateEvent.TYPE_APP_BLOCKED, blocked).onResult(null);
         } else if (NotificationManager.ACTION_NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED.equals(action)) {
            Notifee.getChannel(intent.getStringExtra(NotificationManager.EXTRA_NOTIFICATION_CHANNEL_ID), new RemoteConfigFetchHandler(completer,
                  new BlockStateEventDispatcher(completer, BlockStateEvent.TYPE_CHANNEL_BLOCKED, blocked)));
         } else {
            Notifee.getChannelGroup(intent.getStringExtra(NotificationManager.EXTRA_NOTIFICATION_CHANNEL_GROUP_ID), new RemoteConfigFetchHandler(completer,
                  new BlockStateEventDispatcher(completer, BlockStateEvent.TYPE_CHANNEL_GROUP_BLOCKED, blocked)));
         }
         return action;
      });
   }
}
