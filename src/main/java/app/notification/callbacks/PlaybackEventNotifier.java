/*
 * Two-value callback whose fields mean different things per interface: a player module and a
 * string for view hierarchy work, a notification model and a bundle for the display step, and an
 * event time and a playback error for analytics listeners. Each method casts the fields to those
 * types, so construction must match the interface used.
 */
package app.notification.callbacks;

import android.os.Bundle;

import app.notifee.core.model.NotificationModel;

import com.bitmovin.media3.common.PlaybackException;
import com.bitmovin.media3.common.util.ListenerSet;
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;
import com.bitmovin.player.reactnative.PlayerModule;

import tasks.DispatchListener;
import tasks.Task;
import views.ViewHierarchyListener;
import views.ViewHierarchyManager;

public final class PlaybackEventNotifier implements DispatchListener, ListenerSet.Event, ViewHierarchyListener {
   public final Object data;
   public final Object source;

   public PlaybackEventNotifier(Object source, Object data) {
      this.source = source;
      this.data = data;
   }

   @Override
   public final void execute(ViewHierarchyManager manager) {
      PlayerModule.L((PlayerModule) this.source, (String) this.data, manager);
   }

   @Override
   public final Object dispatch(Task task) {
      NotificationHelper.display((NotificationModel) this.source, (Bundle) this.data, task);
      // Display is triggered with the prior task, and the chained result is always null.
      return null;
   }

   @Override
   public final void invoke(Object listener) {
      AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.source;
      PlaybackException error = (PlaybackException) this.data;
      ((AnalyticsListener) listener).X(eventTime, error);
   }
}
