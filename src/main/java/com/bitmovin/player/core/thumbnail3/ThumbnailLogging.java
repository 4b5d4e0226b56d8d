/*
 * Holds one static logger, created at class initialization and keyed to ThumbnailService.
 */
package com.bitmovin.player.core.thumbnail3;

import ln.Logger;
import ln.LoggerFactory;

public final class ThumbnailLogging {
    public static final Logger logger;

    static {
        logger = LoggerFactory.getLogger(ThumbnailService.class);
    }
}
