package storage;

import android.content.Context;

import javax.inject.Provider;

import format.PayloadFormat;

/**
 * Stand-in: the data-transport library's SQLite event store under a third invented name; a plain subclass
 * of eventstore.DatabaseHelper (CursorMapper comes from there) with the default payload format.
 */
public class DatabaseHelper extends eventstore.DatabaseHelper {
    public static final PayloadFormat DEFAULT_FORMAT = new PayloadFormat("proto");

    public DatabaseHelper(Context context, String name, Clock clock, Provider<String> packageNameProvider) {
        super(context, name, clock, packageNameProvider);
    }
}
