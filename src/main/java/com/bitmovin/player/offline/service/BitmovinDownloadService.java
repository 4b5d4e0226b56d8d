package com.bitmovin.player.offline.service;

import com.bitmovin.media3.exoplayer.offline.DownloadService;
import com.bitmovin.media3.exoplayer.scheduler.Requirements;

/**
 * The app's offline download service: a media engine DownloadService that runs the offline
 * download managers. defaultRequirements = what downloads need while no requirements watcher has
 * other ones (a network connection).
 */
public abstract class BitmovinDownloadService extends DownloadService {
    public static final Requirements defaultRequirements = new Requirements(Requirements.NETWORK);
}
