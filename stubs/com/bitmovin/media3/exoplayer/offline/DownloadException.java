/** Stand-in: the media engine's DownloadException. */
package com.bitmovin.media3.exoplayer.offline;

import java.io.IOException;

public final class DownloadException extends IOException {
    public DownloadException(String message) {
        super(message);
    }

    public DownloadException(Throwable cause) {
        super(cause);
    }
}
