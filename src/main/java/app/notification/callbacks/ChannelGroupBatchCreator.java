/*
 * Creates each listed channel group in turn on the channel executor, blocking on each task so
 * groups are made one by one in list order; unlike the channel batch, it has no API level check.
 */
package app.notification.callbacks;

import java.util.List;
import java.util.concurrent.Callable;

import notifications.ChannelGroupDefinition;
import tasks.Tasks;

public final class ChannelGroupBatchCreator implements Callable {
   public final List groups;

   public ChannelGroupBatchCreator(List groups) {
      this.groups = groups;
   }

   @Override
   public final Object call() throws Exception {
      for (ChannelGroupDefinition group : (List<ChannelGroupDefinition>) this.groups) {
         Tasks.await(Tasks.call(ChannelManager.executor, new ChannelGroupCreator(group, 0)));
      }

      return null;
   }
}
