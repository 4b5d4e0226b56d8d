package app.notifee.core.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import store.TriggerDao;
import store.TriggerEntry;

/**
 * Stand-in: the notifications library's Room database of trigger rows (table work_data, schema
 * version 2), written as plain SQLite. a = the shared instance, b = its executor, c = the
 * migration 1 to 2 (adds with_alarm_manager), a() = the DAO.
 */
public class NotifeeCoreDatabase extends RoomDatabase {
   public static volatile NotifeeCoreDatabase a;
   public static final ExecutorService b = Executors.newCachedThreadPool();
   public static final Migration c = new Migration(1, 2) {
      @Override
      public void migrate(SQLiteDatabase db) {
         db.execSQL("ALTER TABLE work_data ADD COLUMN with_alarm_manager INTEGER NOT NULL DEFAULT 0");
      }
   };

   private final TriggerDao dao = new SqlTriggerDao();

   @Override
   protected int getVersion() {
      return 2;
   }

   @Override
   protected void createAllTables(SQLiteDatabase db) {
      db.execSQL("CREATE TABLE IF NOT EXISTS work_data (id TEXT NOT NULL PRIMARY KEY, notification BLOB, trigger BLOB, "
            + "with_alarm_manager INTEGER NOT NULL DEFAULT 0)");
   }

   public TriggerDao a() {
      return dao;
   }

   private final class SqlTriggerDao implements TriggerDao {
      private List<TriggerEntry> query(String where, String[] args) {
         List<TriggerEntry> rows = new ArrayList<>();
         try (Cursor cursor = getDatabase().query("work_data", new String[] {"id", "notification", "trigger", "with_alarm_manager"},
               where, args, null, null, null)) {
            while (cursor.moveToNext()) {
               rows.add(new TriggerEntry(cursor.getString(0), cursor.getBlob(1), cursor.getBlob(2), cursor.getInt(3) != 0));
            }
         }
         return rows;
      }

      private ContentValues values(TriggerEntry entry) {
         ContentValues values = new ContentValues();
         values.put("id", entry.id);
         values.put("notification", entry.notification);
         values.put("trigger", entry.trigger);
         values.put("with_alarm_manager", Boolean.TRUE.equals(entry.withAlarmManager) ? 1 : 0);
         return values;
      }

      @Override
      public List<TriggerEntry> getAll() {
         return query(null, null);
      }

      @Override
      public TriggerEntry getById(String id) {
         List<TriggerEntry> rows = query("id = ?", new String[] {id});
         return rows.isEmpty() ? null : rows.get(0);
      }

      @Override
      public List<TriggerEntry> getByFlag(Boolean withAlarmManager) {
         // A null flag reads as false here, so it finds the rows stored as 0; a Room query binding
         // this Boolean would bind NULL, and "= NULL" matches no row.
         return query("with_alarm_manager = ?", new String[] {Boolean.TRUE.equals(withAlarmManager) ? "1" : "0"});
      }

      @Override
      public void insert(TriggerEntry entry) {
         getDatabase().insertWithOnConflict("work_data", null, values(entry), SQLiteDatabase.CONFLICT_REPLACE);
      }

      @Override
      public void update(TriggerEntry entry) {
         getDatabase().update("work_data", values(entry), "id = ?", new String[] {entry.id});
      }

      @Override
      public void deleteById(String id) {
         getDatabase().delete("work_data", "id = ?", new String[] {id});
      }

      @Override
      public void deleteByIds(List<String> ids) {
         SQLiteDatabase db = getDatabase();
         db.beginTransaction();
         try {
            for (String id : ids) {
               db.delete("work_data", "id = ?", new String[] {id});
            }
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
         }
      }

      @Override
      public void deleteAll() {
         getDatabase().delete("work_data", null, null);
      }
   }
}
