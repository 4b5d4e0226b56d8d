/*
 * Creates a download index like its parent, then sets b_4 to the name quoted and escaped by
 * sqlEscapeString for SQL literals.
 */
package com.bitmovin.player.core.offline5;

import android.database.DatabaseUtils;

import com.bitmovin.media3.database.DatabaseProvider;
import com.bitmovin.media3.exoplayer.offline.DefaultDownloadIndex;

public final class EscapedDownloadIndex extends DefaultDownloadIndex {

   public EscapedDownloadIndex(DatabaseProvider databaseProvider, String name) {
      super(databaseProvider, name);
      b_4 = DatabaseUtils.sqlEscapeString(name);
   }

}
