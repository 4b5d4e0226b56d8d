package androidx.room;

import android.content.Context;

/** Stand-in: Room's entry point; databaseBuilder gives a builder of a plain-SQLite RoomDatabase. */
public final class Room {
   private Room() {
   }

   public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
      return new RoomDatabase.Builder<>(context, klass, name);
   }
}
