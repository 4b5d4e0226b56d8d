package androidx.room;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Stand-in: Room's QueryInterceptorDatabase, reduced to the logging steps that the merged
 * Runnables in this package run on the query-callback executor: each hands one statement and its
 * bind arguments to the QueryCallback. The letters are the names those Runnables call; which
 * transaction statement each of g/E/e/u stands for is a guess.
 */
public class QueryInterceptorDatabase {
   /** Room's RoomDatabase.QueryCallback. */
   public interface QueryCallback {
      void onQuery(String sqlQuery, List<Object> bindArgs);
   }

   private final QueryCallback queryCallback;

   public QueryInterceptorDatabase(QueryCallback queryCallback) {
      this.queryCallback = queryCallback;
   }

   private void log(String sql, List<Object> args) {
      queryCallback.onQuery(sql, args);
   }

   /** beginTransaction. */
   public static void g(QueryInterceptorDatabase db) {
      db.log("BEGIN EXCLUSIVE TRANSACTION", Collections.emptyList());
   }

   /** beginTransactionNonExclusive. */
   public static void E(QueryInterceptorDatabase db) {
      db.log("BEGIN DEFERRED TRANSACTION", Collections.emptyList());
   }

   /** endTransaction. */
   public static void e(QueryInterceptorDatabase db) {
      db.log("END TRANSACTION", Collections.emptyList());
   }

   /** setTransactionSuccessful. */
   public static void u(QueryInterceptorDatabase db) {
      db.log("TRANSACTION SUCCESSFUL", Collections.emptyList());
   }

   /** execSQL(sql). */
   public static void x(QueryInterceptorDatabase db, String sql) {
      db.log(sql, Collections.emptyList());
   }

   /** query(sql). */
   public static void D(QueryInterceptorDatabase db, String sql) {
      db.log(sql, Collections.emptyList());
   }

   /** execSQL(sql, bindArgs). */
   public static void h(QueryInterceptorDatabase db, String sql, Object[] bindArgs) {
      db.log(sql, new ArrayList<>(Arrays.asList(bindArgs)));
   }

   /** query(SupportSQLiteQuery) with the arguments the query bound to program. */
   public static void C(QueryInterceptorDatabase db, SupportSQLiteQuery query, QueryInterceptorProgram program) {
      db.log(query.getSql(), new ArrayList<>(program.bindArgsCache));
   }
}
