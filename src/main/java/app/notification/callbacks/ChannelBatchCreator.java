/*
 * Creates each listed notification channel in list order, waiting for one creation task on the
 * channel executor to finish before submitting the next.
 */
package app.notification.callbacks;

import android.os.Build;

import java.util.List;
import java.util.concurrent.Callable;

import notifications.ChannelDefinition;
import tasks.Tasks;

public final class ChannelBatchCreator implements Callable {
   public final List channels;

   public ChannelBatchCreator(List channels) {
      this.channels = channels;
   }

   @Override
   public final Object call() throws Exception {
      List channels = this.channels;
      // Below API 26 nothing is created, and the call still returns null.
      if (Build.VERSION.SDK_INT >= 26) {
         for (ChannelDefinition channel : (List<ChannelDefinition>) channels) {
            Tasks.await(Tasks.call(ChannelManager.executor, new ChannelCreator(channel, 0)));
         }
      }

      return null;
   }
}
