package seek;

import com.bitmovin.media3.common.util.LongArray;
import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.extractor.SeekMap;
import com.bitmovin.media3.extractor.SeekPoint;
import com.bitmovin.media3.extractor.mp3.Seeker;

/**
 * {@link Seeker} backed by an index of timestamps and their positions.
 */
public final class IndexSeeker implements Seeker {

  /** The duration of the stream, in microseconds. */
  public long durationUs;

  /** The end position of the input data. */
  public final long dataEndPosition;

  /** Timestamps in microseconds. */
  public final LongArray timesUs;
  /** Positions of the sample timestamps specified by {@link #timesUs}, in the same order. */
  public final LongArray positions;

  /**
   * Creates a new instance.
   */
  public IndexSeeker(long durationUs, long firstFramePosition, long dataEndPosition) {
    // The index always starts with time 0 at firstFramePosition, so it holds at least one entry
    // before anything else is added.
    this.durationUs = durationUs;
    this.dataEndPosition = dataEndPosition;
    timesUs = new LongArray();
    positions = new LongArray();
    timesUs.a(0L);
    positions.a(firstFramePosition);
  }

  /**
   * Returns whether {@code inputPositionUs} lies less than 100 ms after the last indexed
   * timestamp.
   */
  public boolean isNearLastIndex(long inputPositionUs) {
      // Example: with a last indexed time of 2,000,000 µs, 2,050,000 gives true and 2,100,000
      // gives false. A time before the last entry gives a negative difference and so true.
      return inputPositionUs - timesUs.b(timesUs.a - 1) < 100_000;
  }

  @Override
  public long getTimeUs(long position) {
    int index = Util.c(positions, position);
    return timesUs.b(index);
  }

  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    // The same index reads both arrays, so positions must stay in the same order as timesUs.
    int index = Util.c(this.timesUs, timeUs);
    long seekTimeUs = this.timesUs.b(index);
    SeekPoint seekPoint = new SeekPoint(seekTimeUs,
          positions.b(index));
    // One point is returned on an exact match or at the last entry, because there is no index + 1
    // to read there.
    if (seekTimeUs == timeUs || index == this.timesUs.a - 1) {
      return new SeekMap.SeekPoints(seekPoint, seekPoint);
    } else {
      SeekPoint nextSeekPoint = new SeekPoint(this.timesUs.b(index + 1),
              positions.b(index + 1));
      return new SeekMap.SeekPoints(seekPoint, nextSeekPoint);
    }
  }

  @Override
  public long getDataEndPosition() {
    return dataEndPosition;
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }
}
