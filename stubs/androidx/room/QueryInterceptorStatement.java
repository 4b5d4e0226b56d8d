package androidx.room;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: Room's QueryInterceptorStatement, reduced to its logging step: a hands the statement's SQL and
 * its bound arguments to the query callback (the Runnable androidx.room.q_2 kind 0 runs).
 */
public class QueryInterceptorStatement {
    public final String sqlStatement;
    public final List<Object> bindArgsCache = new ArrayList<>();
    private final QueryInterceptorDatabase.QueryCallback queryCallback;

    public QueryInterceptorStatement(String sqlStatement, QueryInterceptorDatabase.QueryCallback queryCallback) {
        this.sqlStatement = sqlStatement;
        this.queryCallback = queryCallback;
    }

    public void bind(int index, Object value) {
        int slot = index - 1;
        while (bindArgsCache.size() <= slot) {
            bindArgsCache.add(null);
        }
        bindArgsCache.set(slot, value);
    }

    public static void a(QueryInterceptorStatement statement) {
        statement.queryCallback.onQuery(statement.sqlStatement, new ArrayList<>(statement.bindArgsCache));
    }
}
