/*
 * Fills a captured map from a database cursor by grouping rows into sets keyed by id. The same
 * class also acts as a player-listener event and as a completion callback that sends a Bundle
 * result with a promise to a static module method. Each use casts the captured object to the type
 * it needs.
 */
package app.bridge;

import android.database.Cursor;
import android.os.Bundle;

import app.notifee.core.interfaces.MethodCallResult;

import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.util.ListenerSet;
import com.facebook.react.bridge.Promise;

import persistence.DatabaseHelper;
import transport.PayloadEncoding;

import io.invertase.notifee.NotifeeApiModule;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ChapterSetCollector implements ListenerSet.Event, DatabaseHelper.CursorMapper, MethodCallResult {

    public final Object captured;

    public ChapterSetCollector(Object obj, int i) {
        this.captured = obj;
    }

    /**
     * Reads every remaining row and groups them by the long in column 0, adding a record of
     * columns 1 and 2 to that key's set. For example, rows (5,a,b), (5,c,d) and (7,a,b) give
     * {5:{(a,b),(c,d)}, 7:{(a,b)}}. It returns null, so the result exists only in the map.
     */
    @Override
    public final Object apply(Object obj) {
        Map map = (Map) this.captured;
        Cursor cursor = (Cursor) obj;
        PayloadEncoding encoding = DatabaseHelper.DEFAULT_ENCODING;
        while (cursor.moveToNext()) {
            long rowId = cursor.getLong(0);
            Set set = (Set) map.get(Long.valueOf(rowId));
            // The first row seen for a key creates its set, and a record equal to one already in
            // the set is not added again.
            if (set == null) {
                set = new HashSet();
                map.put(Long.valueOf(rowId), set);
            }
            set.add(new DatabaseHelper.CursorRecord(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).v0(((com.bitmovin.media3.exoplayer.a_2.b_2) this.captured).this$0.M);
    }

    @Override
    public final void onComplete(Exception exc, Object obj) {
        NotifeeApiModule.o((Promise) this.captured, exc, (Bundle) obj);
    }
}
