package com.bitmovin.player.core.offline4;

/**
 * OfflineContentManagerImpl holds one instance to pause, resume and release downloads.
 */
public interface DownloadController {
   void setPaused(boolean paused);

   void resumeDownloads();

   void release();
}
