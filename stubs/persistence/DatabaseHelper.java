package persistence;

import android.content.Context;

import javax.inject.Provider;

import transport.PayloadEncoding;

/**
 * Stand-in: the data-transport library's SQLite event store under a second invented name; a plain subclass
 * of eventstore.DatabaseHelper (CursorMapper and recordEventDropped come from there), plus the metadata
 * row record (key, value) its metadata loader builds.
 */
public class DatabaseHelper extends eventstore.DatabaseHelper {
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    /** One metadata row of an event: a key and its value. */
    public static final class CursorRecord {
        public final String key;
        public final String value;

        public CursorRecord(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CursorRecord && ((CursorRecord) o).key.equals(key) && ((CursorRecord) o).value.equals(value);
        }

        @Override
        public int hashCode() {
            return key.hashCode() * 31 + value.hashCode();
        }
    }

    public DatabaseHelper(Context context, String name, Clock clock, Provider<String> packageNameProvider) {
        super(context, name, clock, packageNameProvider);
    }
}
