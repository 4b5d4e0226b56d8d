/*
 * Two unrelated callbacks live in one class. run() forwards to a player or source module according
 * to kind. apply() reads stored event rows from a cursor, builds a logged event for each row, and
 * appends it, with its row id and the given destination, to the supplied list.
 */
package reactnative.bridge;

import android.database.Cursor;

import com.bitmovin.player.reactnative.PlayerModule;
import com.bitmovin.player.reactnative.SourceModule;
import com.facebook.react.bridge.ReadableMap;

import cursors.CursorMappers;

import encoding.PayloadEncoding;

import eventstore.DatabaseHelper;
import eventstore.StoredEvent;

import events.AutoLoggedEvent;
import events.EventDestination;
import events.LoggedEvent;
import events.PayloadData;

import viewhierarchy.ViewHierarchyListener;
import viewhierarchy.ViewHierarchyManager;

import java.util.List;

public final class EventCursorReader implements ViewHierarchyListener, DatabaseHelper.CursorMapper {
    // Selects which module call run() makes.
    public final int kind;
    public final Object module;
    public final Object argument;
    public final Object options;

    public EventCursorReader(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.module = obj;
        this.argument = obj2;
        this.options = obj3;
    }

    @Override
    public final void run(ViewHierarchyManager viewHierarchyManager) {
        // Kind 0 goes to PlayerModule.z; every other value falls through to SourceModule.c.
        switch (this.kind) {
            case 0:
                PlayerModule.z((PlayerModule) this.module, (String) this.argument, (String) this.options, viewHierarchyManager);
                return;
            default:
                SourceModule.c((SourceModule) this.module, (String) this.argument, (ReadableMap) this.options, viewHierarchyManager);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        DatabaseHelper helper = (DatabaseHelper) this.module;
        List events = (List) this.argument;
        EventDestination destination = (EventDestination) this.options;
        Cursor cursor = (Cursor) obj;
        // Column layout: 0 id, 1 name, 2 event time, 3 uptime, 4 encoding name, 5 inline payload,
        // 6 optional code, 7 inline flag.
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            // Any nonzero value in column 7 means the payload bytes sit in column 5 of this row.
            boolean payloadInline = cursor.getInt(7) != 0;
            LoggedEvent.Builder builder = LoggedEvent.builder();
            builder.setName(cursor.getString(1));
            builder.setEventTime(cursor.getLong(2));
            builder.setUptime(cursor.getLong(3));
            if (payloadInline) {
                String encodingName = cursor.getString(4);
                // A null encoding name falls back to the helper's default encoding.
                PayloadData payload = new PayloadData(encodingName == null ? DatabaseHelper.DEFAULT_ENCODING : new PayloadEncoding(encodingName), cursor.getBlob(5));
                ((AutoLoggedEvent.Builder) builder).payload = payload;
            } else {
                // The payload is stored in chunks in a separate table.
                String encodingName = cursor.getString(4);
                // Chunks for this event id are read ordered by sequence_num and handed to
                // PAYLOAD_BYTES, which yields the byte array. This extra query runs once for each
                // row that is not inline.
                PayloadData payload = new PayloadData(encodingName == null ? DatabaseHelper.DEFAULT_ENCODING : new PayloadEncoding(encodingName),
                        (byte[]) DatabaseHelper.withCursor(helper.getDatabase()
                        .query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)},
                        null, null, "sequence_num"), CursorMappers.PAYLOAD_BYTES));
                ((AutoLoggedEvent.Builder) builder).payload = payload;
            }
            // The code is set only when column 6 is not NULL, so a missing code leaves the
            // builder's default in place.
            if (!cursor.isNull(6)) {
                Integer code = cursor.getInt(6);
                ((AutoLoggedEvent.Builder) builder).code = code;
            }
            LoggedEvent event = builder.build();
            events.add(new StoredEvent(eventId, destination, event));
        }
        // Results go into the passed list; the return value is always null.
        return null;
    }
}
