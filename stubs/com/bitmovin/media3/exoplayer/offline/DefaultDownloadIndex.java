/** Stand-in: the media engine's DefaultDownloadIndex: downloads kept by id (in memory; the database is not read). */
package com.bitmovin.media3.exoplayer.offline;

import com.bitmovin.media3.database.DatabaseProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DefaultDownloadIndex implements WritableDownloadIndex {
    public final DatabaseProvider databaseProvider;
    public final String name;
    /** tableName. */
    public String b_4;
    public final Map<String, Download> downloads = new LinkedHashMap<>();

    public DefaultDownloadIndex(DatabaseProvider databaseProvider) {
        this(databaseProvider, "");
    }

    public DefaultDownloadIndex(DatabaseProvider databaseProvider, String name) {
        this.databaseProvider = databaseProvider;
        this.name = name;
        this.b_4 = "ExoPlayerDownloads" + name;
    }

    @Override
    public synchronized Download getDownload(String id) {
        return downloads.get(id);
    }

    @Override
    public synchronized DownloadCursor e(int... states) {
        List<Download> list = new ArrayList<>();
        for (Download d : downloads.values()) {
            if (states.length == 0) {
                list.add(d);
            } else {
                for (int s : states) {
                    if (d.state == s) {
                        list.add(d);
                        break;
                    }
                }
            }
        }
        // Results follow insertion order here, while Media3 orders them by start time, oldest
        // first.
        return new ListCursor(list);
    }

    @Override
    public synchronized void b(Download download) {
        // Media3 writes this row to its database table; here only the map entry is replaced, so
        // nothing outlives the instance.
        downloads.put(download.request.id, download);
    }

    @Override
    public synchronized void removeDownload(String id) {
        downloads.remove(id);
    }

    @Override
    public synchronized void setDownloadingStatesToQueued() {
        replaceStates(Download.STATE_DOWNLOADING, Download.STATE_QUEUED);
    }

    @Override
    public synchronized void setStatesToRemoving() {
        for (Map.Entry<String, Download> e : downloads.entrySet()) {
            Download d = e.getValue();
            e.setValue(new Download(d.request, Download.STATE_REMOVING, d.c, System.currentTimeMillis(), d.e, d.f, 0, d.h));
        }
    }

    @Override
    public synchronized void setStopReason(int stopReason) {
        for (Map.Entry<String, Download> e : downloads.entrySet()) {
            Download d = e.getValue();
            if (!d.isTerminalState()) {
                e.setValue(new Download(d.request, d.state, d.c, System.currentTimeMillis(), d.e, stopReason, d.g, d.h));
            }
        }
    }

    @Override
    public synchronized void setStopReason(String id, int stopReason) {
        Download d = downloads.get(id);
        if (d != null && !d.isTerminalState()) {
            downloads.put(id, new Download(d.request, d.state, d.c, System.currentTimeMillis(), d.e, stopReason, d.g, d.h));
        }
    }

    private void replaceStates(int from, int to) {
        for (Map.Entry<String, Download> e : downloads.entrySet()) {
            Download d = e.getValue();
            if (d.state == from) {
                e.setValue(new Download(d.request, to, d.c, System.currentTimeMillis(), d.e, d.f, 0, d.h));
            }
        }
    }

    /** A cursor over a list. */
    public static final class ListCursor implements DownloadCursor {
        public final List<Download> list;
        public int position = -1;

        public ListCursor(List<Download> list) {
            this.list = list;
        }

        @Override
        public Download N() {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public int getPosition() {
            return position;
        }

        @Override
        public boolean moveToPosition(int position) {
            if (position < 0 || position >= list.size()) {
                this.position = Math.max(-1, Math.min(position, list.size()));
                return false;
            }
            this.position = position;
            return true;
        }
    }
}
