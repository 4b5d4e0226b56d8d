package eventstore;

import android.database.Cursor;

import metrics.TimeSpan;

/** Stand-in: the data-transport library's mapper of the last metrics upload time to a window ending now. */
public final class TimeWindowMapper implements DatabaseHelper.CursorMapper {
    private final long now;

    public TimeWindowMapper(long now) {
        this.now = now;
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        cursor.moveToNext();
        return new TimeSpan(cursor.getLong(0), now);
    }
}
