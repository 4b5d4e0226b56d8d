package com.bitmovin.media3.database;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in: media engine interface com.bitmovin.media3.database.DatabaseProvider (hands out the SQLite database to use). */
public interface DatabaseProvider {
    String TABLE_PREFIX = "ExoPlayer";

    SQLiteDatabase getWritableDatabase();

    SQLiteDatabase getReadableDatabase();
}
