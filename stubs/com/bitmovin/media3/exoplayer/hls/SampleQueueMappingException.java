/** Stand-in: the media engine's SampleQueueMappingException: no sample queue for a track of this MIME type. */
package com.bitmovin.media3.exoplayer.hls;

import java.io.IOException;

public final class SampleQueueMappingException extends IOException {
    public SampleQueueMappingException(String mimeType) {
        super("Unable to bind a sample queue to TrackGroup with MIME type " + mimeType + ".");
    }
}
