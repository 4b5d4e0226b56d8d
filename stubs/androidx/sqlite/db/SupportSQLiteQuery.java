package androidx.sqlite.db;

/** Stand-in: androidx.sqlite's SupportSQLiteQuery, as far as read (the SQL text and its argument count). */
public interface SupportSQLiteQuery {
    String getSql();

    int getArgCount();
}
