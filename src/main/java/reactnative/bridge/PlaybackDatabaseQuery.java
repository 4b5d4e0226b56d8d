/*
 * As a database callback it runs its SQL with no arguments and maps the resulting cursor with a
 * DroppedEventsReader built from its helper, map and report builder. It returns the ClientReport
 * that reader produces. As a view-hierarchy listener it instead passes a source module, the SQL
 * string, a string and a readable map to SourceModule.f.
 */
package reactnative.bridge;

import android.database.sqlite.SQLiteDatabase;

import com.bitmovin.player.reactnative.SourceModule;
import com.facebook.react.bridge.ReadableMap;

import eventstore.DatabaseHelper;

import metrics.ClientReport;

import viewhierarchy.ViewHierarchyListener;
import viewhierarchy.ViewHierarchyManager;

import java.util.Map;

public final class PlaybackDatabaseQuery implements ViewHierarchyListener, DatabaseHelper.CursorMapper {
    public final Object owner;
    public final String sql;
    public final Object resultMap;
    public final Object reportBuilder;

    @Override
    public final void run(final ViewHierarchyManager viewHierarchyManager) {
        SourceModule.f((SourceModule) this.owner, this.sql, (String) this.resultMap, (ReadableMap) this.reportBuilder, viewHierarchyManager);
    }

    @Override
    public final Object apply(Object obj) {
        DatabaseHelper helper = (DatabaseHelper) this.owner;
        Map map = (Map) this.resultMap;
        ClientReport.Builder builder = (ClientReport.Builder) this.reportBuilder;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // The reader fills the map and builder in place, so after this call they hold the grouped
        // events and source reports.
        return (ClientReport) DatabaseHelper.withCursor(database.rawQuery(this.sql, new String[0]), new DroppedEventsReader(helper, map, builder));
    }

    public PlaybackDatabaseQuery(Object obj, String str, Object obj2, Object obj3) {
        this.owner = obj;
        this.sql = str;
        this.resultMap = obj2;
        this.reportBuilder = obj3;
    }
}
