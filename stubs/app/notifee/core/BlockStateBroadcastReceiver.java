package app.notifee.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in: the notifications library's receiver of the system's block-state broadcasts. a is the
 * static field the callers read on entry (class initialisation only).
 */
public class BlockStateBroadcastReceiver extends BroadcastReceiver {
   public static int a;

   @Override
   public void onReceive(Context context, Intent intent) {
   }
}
