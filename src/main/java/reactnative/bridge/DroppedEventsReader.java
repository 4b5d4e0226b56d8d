/*
 * Two unrelated callbacks share three untyped fields. As a view-hierarchy listener it forwards a
 * promise, a player module and a string to PlayerModule.g. As a cursor mapper it groups rows of
 * source name, reason code and count into dropped-event lists per source in the supplied map. It
 * then adds one source report per map entry to the client report builder. Finally it fills in the
 * upload window, storage usage and app namespace from the database helper and returns the built
 * ClientReport.
 */
package reactnative.bridge;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bitmovin.player.reactnative.PlayerModule;
import com.facebook.react.bridge.Promise;

import eventstore.DatabaseHelper;
import eventstore.StoreSettings;
import eventstore.TimeWindowMapper;

import logging.Logger2;

import metrics.ClientReport;
import metrics.DroppedEvent;
import metrics.GlobalReport;
import metrics.SourceReport;
import metrics.StorageReport;
import metrics.TimeSpan;

import viewhierarchy.ViewHierarchyListener;
import viewhierarchy.ViewHierarchyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DroppedEventsReader implements ViewHierarchyListener, DatabaseHelper.CursorMapper {
    /**
     * Holds the Promise for run() or the DatabaseHelper for apply(); the other two fields likewise
     * change type with the callback in use.
     */
    public final Object owner;
    public final Object resultMap;
    public final Object reportBuilder;

    public DroppedEventsReader(Object obj, Object obj2, Object obj3) {
        this.owner = obj;
        this.resultMap = obj2;
        this.reportBuilder = obj3;
    }

    @Override
    public final void run(ViewHierarchyManager viewHierarchyManager) {
        PlayerModule.g((Promise) this.owner, (PlayerModule) this.resultMap, (String) this.reportBuilder, viewHierarchyManager);
    }

    @Override
    public final Object apply(Object obj) {
        DatabaseHelper helper = (DatabaseHelper) this.owner;
        Map map = (Map) this.resultMap;
        ClientReport.Builder builder = (ClientReport.Builder) this.reportBuilder;
        Cursor cursor = (Cursor) obj;
        // Expects columns 0, 1 and 2 to hold source name, reason code and count. An empty cursor
        // leaves the map as it was.
        while (cursor.moveToNext()) {
            String sourceName = cursor.getString(0);
            int reasonCode = cursor.getInt(1);
            DroppedEvent.Reason reason = DroppedEvent.Reason.REASON_UNKNOWN;
            // Codes 1 to 6 map to named reasons. Code 0 stays REASON_UNKNOWN silently, while any
            // other value, such as 9, is logged and also treated as unknown.
            if (reasonCode == 1) {
                reason = DroppedEvent.Reason.MESSAGE_TOO_OLD;
            } else if (reasonCode == 2) {
                reason = DroppedEvent.Reason.CACHE_FULL;
            } else if (reasonCode == 3) {
                reason = DroppedEvent.Reason.PAYLOAD_TOO_BIG;
            } else if (reasonCode == 4) {
                reason = DroppedEvent.Reason.MAX_RETRIES_REACHED;
            } else if (reasonCode == 5) {
                reason = DroppedEvent.Reason.INVALID_PAYLOD;
            } else if (reasonCode == 6) {
                reason = DroppedEvent.Reason.SERVER_ERROR;
            } else if (reasonCode != 0) {
                Logger2.log("SQLiteEventStore",
                        "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                        reasonCode);
            }
            long count = cursor.getLong(2);
            // A source seen for the first time gets a new list, and later rows with the same name
            // append to it, so two rows for one source give one report with two entries.
            if (!map.containsKey(sourceName)) {
                map.put(sourceName, new ArrayList<>());
            }
            List droppedEvents = (List) map.get(sourceName);
            DroppedEvent.Builder eventBuilder = new DroppedEvent.Builder();
            eventBuilder.reason = reason;
            eventBuilder.count = count;
            droppedEvents.add(new DroppedEvent(count, reason));
        }
        // Iterates every map entry, including any that were already in the map before this call.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            SourceReport.Builder sourceBuilder = new SourceReport.Builder();
            sourceBuilder.sourceName = (String) entry.getKey();
            sourceBuilder.droppedEvents = (List) entry.getValue();
            SourceReport sourceReport = new SourceReport(sourceBuilder.sourceName, Collections.unmodifiableList(sourceBuilder.droppedEvents));
            builder.sourceMetrics.add(sourceReport);
        }
        long now = helper.clock.getTime();
        SQLiteDatabase database = helper.getDatabase();
        // The window lookup runs in a transaction that finally always ends. It is marked
        // successful only if the query and its mapping do not throw.
        database.beginTransaction();
        TimeSpan window;
        try {
            window = (TimeSpan) DatabaseHelper.withCursor(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                    new String[0]), new TimeWindowMapper(now));
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        builder.window = window;
        GlobalReport.Builder globalBuilder = new GlobalReport.Builder();
        StorageReport.Builder storageBuilder = new StorageReport.Builder();
        long pageCount = helper.getPageCount();
        long currentBytes;
        // Storage size is page size times page count; for example, 4096-byte pages times 10 pages
        // give 40960 bytes. Try-with-resources closes the statement.
        try (SQLiteStatement pageSizeStatement = helper.getDatabase().compileStatement("PRAGMA page_size")) {
            currentBytes = storageBuilder.currentBytes = pageSizeStatement.simpleQueryForLong() * pageCount;
        }
        // The limit comes from the default store settings, not from anything held by the helper.
        long maxBytes = storageBuilder.maxBytes = StoreSettings.DEFAULT.maxStorageBytes;
        StorageReport storage = globalBuilder.storage = new StorageReport(currentBytes, maxBytes);
        builder.globalMetrics = new GlobalReport(storage);
        builder.appNamespace = helper.packageNameProvider.get();
        // The source reports are exposed through an unmodifiable view of the builder's list.
        return new ClientReport(builder.window, Collections.unmodifiableList(builder.sourceMetrics), builder.globalMetrics, builder.appNamespace);
    }
}
