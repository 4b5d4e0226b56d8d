package eventstore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import encoding.PayloadEncoding;

import events.EventDestination;
import events.LoggedEvent;

import metrics.DroppedEvent;

import javax.inject.Provider;

/**
 * Stand-in: the data-transport library's SQLite event store (events, payload chunks, dropped-event
 * counts, last metrics upload time), reduced to what its callers use.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    /** A mapper of an open cursor (or database) to a value. */
    public interface CursorMapper {
        Object apply(Object obj);
    }

    /** The store's wall clock. */
    public interface Clock {
        long getTime();
    }

    public final Clock clock;
    public final Provider<String> packageNameProvider;

    public DatabaseHelper(Context context, String name, Clock clock, Provider<String> packageNameProvider) {
        // The schema version here is fixed at 1 and onUpgrade does nothing, whereas the library's
        // store migrates its tables through a series of schema versions.
        super(context, name, null, 1);
        this.clock = clock;
        this.packageNameProvider = packageNameProvider;
    }

    /** Maps the cursor and closes it. */
    public static Object withCursor(Cursor cursor, CursorMapper mapper) {
        try {
            return mapper.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, UNIQUE(backend_name, priority))");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                + " transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL,"
                + " payload_encoding TEXT, payload BLOB NOT NULL, code INTEGER, inline BOOLEAN NOT NULL DEFAULT 1,"
                + " num_attempts INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL,"
                + " bytes BLOB NOT NULL, PRIMARY KEY (sequence_num, event_id))");
        db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
        ContentValues state = new ContentValues();
        state.put("last_metrics_upload_ms", clock.getTime());
        db.insert("global_log_event_state", null, state);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    public long getPageCount() {
        try (SQLiteStatement statement = getDatabase().compileStatement("PRAGMA page_count")) {
            return statement.simpleQueryForLong();
        }
    }

    /** Stores the event (payload inline) for the destination; returns its row id. */
    public long persist(EventDestination destination, LoggedEvent event) {
        // Unlike the library's store, this one never checks the database size against a limit,
        // never drops the event or counts it as dropped when the store is full, and never splits a
        // large payload into event_payloads chunks. The whole payload always goes inline, no event
        // metadata is written, and a row id is returned every time.
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            long contextId;
            try (Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? and priority = ?",
                    new String[]{destination.backendName, String.valueOf(destination.priority)}, null, null, null)) {
                if (cursor.moveToNext()) {
                    contextId = cursor.getLong(0);
                } else {
                    ContentValues context = new ContentValues();
                    context.put("backend_name", destination.backendName);
                    context.put("priority", destination.priority);
                    contextId = db.insert("transport_contexts", null, context);
                }
            }
            ContentValues values = new ContentValues();
            values.put("context_id", contextId);
            values.put("transport_name", event.getName());
            values.put("timestamp_ms", event.getEventTime());
            values.put("uptime_ms", event.getUptime());
            values.put("payload_encoding", event.getPayload().encoding.name);
            values.put("payload", event.getPayload().bytes);
            values.put("code", event.getCode());
            values.put("inline", true);
            long id = db.insert("events", null, values);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    /** Adds count to the dropped-event count of source and reason. */
    public void recordEventDropped(long count, DroppedEvent.Reason reason, String source) {
        SQLiteDatabase db = getDatabase();
        String[] key = {source, String.valueOf(reason.ordinal())};
        db.beginTransaction();
        try {
            db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                    + " WHERE log_source = ? AND reason = ?", new Object[]{count, source, reason.ordinal()});
            try (Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key)) {
                if (!cursor.moveToNext()) {
                    ContentValues values = new ContentValues();
                    values.put("log_source", source);
                    values.put("reason", reason.ordinal());
                    values.put("events_dropped_count", count);
                    db.insert("log_event_dropped", null, values);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
