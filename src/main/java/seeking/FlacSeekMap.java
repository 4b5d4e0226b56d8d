package seeking;

import com.bitmovin.media3.extractor.BinarySearchSeeker;
import com.bitmovin.media3.extractor.FlacStreamMetadata;

/**
 * Turns a seek time into the FLAC sample number the binary search looks for, clamped to the
 * stream's samples.
 */
public final class FlacSeekMap implements BinarySearchSeeker.SeekTimestampConverter {
    public final FlacStreamMetadata streamMetadata;

    public FlacSeekMap(FlacStreamMetadata streamMetadata) {
        this.streamMetadata = streamMetadata;
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        return streamMetadata.getSampleNumber(timeUs);
    }
}
