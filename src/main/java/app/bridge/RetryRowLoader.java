/*
 * Records cursor rows as events dropped after reaching the retry limit. The same class delivers a
 * captured cue list to a player listener and forwards a Void result with a promise to a static
 * module method.
 */
package app.bridge;

import android.database.Cursor;

import app.notifee.core.interfaces.MethodCallResult;

import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.util.ListenerSet;
import com.facebook.react.bridge.Promise;

import metrics.DroppedEvent;
import persistence.DatabaseHelper;
import transport.PayloadEncoding;

import io.invertase.notifee.NotifeeApiModule;

import java.util.List;
import java.util.Objects;

public final class RetryRowLoader implements ListenerSet.Event, DatabaseHelper.CursorMapper, MethodCallResult {

    public final Object captured;

    public RetryRowLoader(Object obj, int i) {
        this.captured = obj;
    }

    /**
     * Uses the same row layout as MessageExpiryHandler.apply but the MAX_RETRIES_REACHED reason.
     * For example, the row (3, x) calls recordEventDropped(3, MAX_RETRIES_REACHED, x). The method
     * returns null.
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
            databaseHelper.recordEventDropped(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, string);
        }
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        // The captured list is handed over as it is.
        List list = (List) this.captured;
        ((Player.Listener) obj).onCues(list);
    }

    @Override
    public final void onComplete(Exception exc, Object obj) {
        NotifeeApiModule.j((Promise) this.captured, exc, (Void) obj);
    }
}
