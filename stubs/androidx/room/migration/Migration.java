package androidx.room.migration;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in: Room's Migration from startVersion to endVersion; migrate gets the platform
 * SQLiteDatabase here (the real one gets its SupportSQLiteDatabase wrapper).
 */
public abstract class Migration {
   public final int startVersion;
   public final int endVersion;

   public Migration(int startVersion, int endVersion) {
      this.startVersion = startVersion;
      this.endVersion = endVersion;
   }

   public abstract void migrate(SQLiteDatabase database);
}
