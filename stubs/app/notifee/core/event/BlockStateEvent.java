package app.notifee.core.event;

import android.os.Bundle;

import app.notifee.core.interfaces.MethodCallResult;

/**
 * Stand-in: the notifications library's block-state event: the event type, the channel or group
 * bundle (null for the app), whether it is blocked, and the handler to complete once handled.
 */
public class BlockStateEvent {
   public static final int TYPE_APP_BLOCKED = 4;
   public static final int TYPE_CHANNEL_BLOCKED = 5;
   public static final int TYPE_CHANNEL_GROUP_BLOCKED = 6;

   public final int type;
   public final Bundle channelOrGroupBundle;
   public final boolean blocked;
   public final MethodCallResult<Void> result;
   private boolean completed;

   public BlockStateEvent(int type, Bundle channelOrGroupBundle, boolean blocked, MethodCallResult<Void> result) {
      this.type = type;
      this.channelOrGroupBundle = channelOrGroupBundle;
      this.blocked = blocked;
      this.result = result;
   }

   /** Completes the event once; later calls do nothing. */
   public void setCompletionResult() {
      if (!completed) {
         completed = true;
         result.onComplete(null, null);
      }
   }

   public void setCompletionError(Exception error) {
      if (!completed) {
         completed = true;
         result.onComplete(error, null);
      }
   }
}
