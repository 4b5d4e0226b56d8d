/*
 * Contract for one offline content session: starting a download, which can fail with
 * NoConnectionException, controlling and clearing it, and reporting its source config and
 * downloaded bytes.
 */
package com.bitmovin.player.core.offline4;

import com.bitmovin.player.api.deficiency.exception.NoConnectionException;
import com.bitmovin.player.api.offline.OfflineSourceConfig;
import com.bitmovin.player.api.offline.options.OfflineContentOptions;

public interface OfflineSession {
   void download(OfflineContentOptions options) throws NoConnectionException;

   OfflineSourceConfig getSourceConfig();

   void pause();

   void resume();

   void stop();

   void deleteAll();

   void release();

   long getDownloadedBytes();
}
