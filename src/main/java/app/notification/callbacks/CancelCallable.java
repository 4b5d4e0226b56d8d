/*
 * Clears notifications in the background, choosing what to clear by mode. Mode 1 cancels every
 * displayed notification, and mode 2 cancels all trigger work carrying the notification manager's
 * tag.
 */
package app.notification.callbacks;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkManager;

import ads.AppContext;

import java.util.concurrent.Callable;

public final class CancelCallable implements Callable {
  public final int mode;

  public CancelCallable(int mode) {
    this.mode = mode;
  }

@Override
  public final Object call() {
    int mode = this.mode;
    Context context = AppContext.context;
    NotificationManagerCompat manager = NotificationManagerCompat.from(context);

    // Mode 0 clears both displayed notifications and scheduled triggers.
    if (mode == 1 || mode == 0) {
      manager.cancelAll();
    }
    // Any mode other than 0, 1 or 2 clears nothing and still returns null.
    if (mode == 2 || mode == 0) {
      WorkManager instance = WorkManager.getInstance(AppContext.context);
      instance.cancelAllWorkByTag("app.notifee.core.NotificationManager.TRIGGER");
      // Pruning removes finished work records from WorkManager's store, so the triggers just
      // cancelled do not stay listed there.
      instance.pruneWork();
    }
    return null;
  }
}
