/*
 * Opens a Room database once per process and exposes its TriggerDao. The database is stored in
 * NotifeeCoreDatabase.a and built with double-checked locking on that class. getInstance wraps the
 * holder in its own synchronized singleton, so the context from the first call is the only one
 * used.
 */
package app.tasks;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.notifee.core.database.NotifeeCoreDatabase;

import store.TriggerDao;

public final class DatabaseHolder {
    public static DatabaseHolder instance;
    public TriggerDao dao;

    public DatabaseHolder(Context context) {
        Class<NotifeeCoreDatabase> databaseClass = NotifeeCoreDatabase.class;
        // The second null check inside the lock makes two threads racing here build only one
        // database.
        if (NotifeeCoreDatabase.a == null) {
            synchronized (databaseClass) {
                if (NotifeeCoreDatabase.a == null) {
                    NotifeeCoreDatabase notifeeCoreDatabase;
                    // The database is built on the application context rather than the context
                    // passed in.
                    Context applicationContext = context.getApplicationContext();

                    RoomDatabase.Builder builder =
                        Room.databaseBuilder(applicationContext, databaseClass, "notifee_core_database").addMigrations(NotifeeCoreDatabase.c);

                    notifeeCoreDatabase = (NotifeeCoreDatabase) builder.build();
                    NotifeeCoreDatabase.a = notifeeCoreDatabase;
                }
            }
        }

        NotifeeCoreDatabase instance = NotifeeCoreDatabase.a;
        TriggerDao dao = instance.a();
        this.dao = dao;
    }

    @NonNull
    public static DatabaseHolder getInstance(@NonNull Context context) {
        // Later calls return the existing holder and ignore their context argument.
        synchronized (DatabaseHolder.class) {

            if (instance == null) {
                instance = new DatabaseHolder(context);
            }
            return instance;
        }
    }
}
