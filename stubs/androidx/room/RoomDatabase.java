package androidx.room;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in: Room's RoomDatabase as plain SQLite through the Android API. A subclass gives its
 * schema version and creates its tables; older files are brought up through the added
 * migrations, and a missing step fails with IllegalStateException.
 */
public abstract class RoomDatabase {
   private SQLiteOpenHelper helper;

   protected abstract int getVersion();

   protected abstract void createAllTables(SQLiteDatabase db);

   final void open(Context context, String name, List<Migration> migrations) {
      // No onDowngrade here, so a file newer than getVersion fails with SQLiteOpenHelper's
      // exception, while Room looks for downgrade migrations.
      helper = new SQLiteOpenHelper(context, name, null, getVersion()) {
         @Override
         public void onCreate(SQLiteDatabase db) {
            createAllTables(db);
         }

         @Override
         public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            int version = oldVersion;
            while (version < newVersion) {
               Migration step = null;
               // Among migrations starting at this version, the last one added wins here, while
               // Room takes the one reaching furthest toward newVersion.
               for (Migration m : migrations) {
                  if (m.startVersion == version && m.endVersion > version && m.endVersion <= newVersion) {
                     step = m;
                  }
               }
               if (step == null) {
                  throw new IllegalStateException("A migration from " + version + " to " + newVersion + " was required but not found.");
               }
               step.migrate(db);
               version = step.endVersion;
            }
         }
      };
   }

   public SQLiteDatabase getDatabase() {
      return helper.getWritableDatabase();
   }

   public void close() {
      helper.close();
   }

   /** Builds a database of class klass stored in the file name. */
   public static class Builder<T extends RoomDatabase> {
      private final Context context;
      private final Class<T> klass;
      private final String name;
      private final List<Migration> migrations = new ArrayList<>();

      Builder(Context context, Class<T> klass, String name) {
         this.context = context;
         this.klass = klass;
         this.name = name;
      }

      public Builder<T> addMigrations(Migration... added) {
         migrations.addAll(Arrays.asList(added));
         return this;
      }

      public T build() {
         T database;
         try {
            java.lang.reflect.Constructor<T> constructor = klass.getDeclaredConstructor();
            constructor.setAccessible(true);
            database = constructor.newInstance();
         } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + klass, e);
         }
         database.open(context, name, migrations);
         return database;
      }
   }
}
