/*
 * Adapts one captured object to four callbacks. It records cursor rows as events dropped because
 * the message is too old, and it releases a latch when a task finishes. It also hands a field of a
 * player state to a player listener and forwards a Void result with a promise to a static module
 * method. Each callback casts the captured object to its own type.
 */
package app.bridge;

import android.database.Cursor;

import app.notifee.core.interfaces.MethodCallResult;

import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.SimpleBasePlayer;
import com.bitmovin.media3.common.util.ListenerSet;
import com.facebook.react.bridge.Promise;

import async.DispatchListener;
import async.Task;
import metrics.DroppedEvent;
import persistence.DatabaseHelper;
import transport.PayloadEncoding;

import concurrency.BackgroundExecutors;

import io.invertase.notifee.NotifeeApiModule;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

public final class MessageExpiryHandler implements ListenerSet.Event, DatabaseHelper.CursorMapper, DispatchListener, MethodCallResult {

    public final Object captured;

    public MessageExpiryHandler(Object obj) {
        this.captured = obj;
    }

    /**
     * For each row, the int in column 0 and the string in column 1 are passed to
     * recordEventDropped with the MESSAGE_TOO_OLD reason. An empty cursor records nothing, and the
     * method returns null.
     */
    @Override
    public final Object apply(Object obj) {
        DatabaseHelper databaseHelper = (DatabaseHelper) this.captured;
        Cursor cursor = (Cursor) obj;
        PayloadEncoding encoding = DatabaseHelper.DEFAULT_ENCODING;
        Objects.requireNonNull(databaseHelper);
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String string = cursor.getString(1);
            databaseHelper.recordEventDropped(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, string);
        }
        return null;
    }

    /**
     * The latch counts down whatever the task's outcome, so a thread waiting on it resumes after
     * success and failure alike.
     */
    @Override
    public final Object then(Task task) {
        CountDownLatch countDownLatch = (CountDownLatch) this.captured;
        ExecutorService executorService = BackgroundExecutors.defaultExecutor;
        countDownLatch.countDown();
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).X(((SimpleBasePlayer.State) this.captured).d);
    }

    @Override
    public final void onComplete(Exception exc, Object obj) {
        NotifeeApiModule.i((Promise) this.captured, exc, (Void) obj);
    }
}
