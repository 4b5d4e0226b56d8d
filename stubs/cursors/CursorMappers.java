package cursors;

import android.database.Cursor;

import eventstore.DatabaseHelper;

import java.io.ByteArrayOutputStream;

/** Stand-in: the data-transport library's shared cursor mappers (PAYLOAD_BYTES joins the chunks of column 0). */
public final class CursorMappers {
    public static final DatabaseHelper.CursorMapper PAYLOAD_BYTES = obj -> {
        Cursor cursor = (Cursor) obj;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        while (cursor.moveToNext()) {
            byte[] chunk = cursor.getBlob(0);
            bytes.write(chunk, 0, chunk.length);
        }
        return bytes.toByteArray();
    };

    private CursorMappers() {
    }
}
