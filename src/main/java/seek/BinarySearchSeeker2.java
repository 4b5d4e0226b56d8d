/*
 * Maps times to byte positions and back using timesUs and positions, which are read at the same
 * index and so must be aligned and of equal length. durationUs and dataEndPosition are returned as
 * given, and the seeker always reports itself seekable.
 */
package seek;

import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.extractor.SeekMap;
import com.bitmovin.media3.extractor.SeekPoint;
import com.bitmovin.media3.extractor.mp3.Seeker;

/** {@link Seeker} that looks up seek points in parallel arrays of times and positions. */
public final class BinarySearchSeeker2 implements Seeker {
  public final long[] timesUs;
  public final long[] positions;
  public final long durationUs;
  public final long dataEndPosition;

  public BinarySearchSeeker2(long[] timesUs, long[] positions, long durationUs, long dataEndPosition) {
    this.timesUs = timesUs;
    this.positions = positions;
    this.durationUs = durationUs;
    this.dataEndPosition = dataEndPosition;
  }

  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    // The index from Util.f is used on both arrays. If that time already reaches timeUs or is the
    // last entry, one point serves both sides; otherwise the next entry is the right point.
    // Example: timesUs [0, 1000, 2000] with index 1 for timeUs 1500 gives points at 1000 and 2000.
    int leftFrameIndex = Util.f(timesUs, timeUs, true);
    long leftTimeUs = timesUs[leftFrameIndex];
    SeekPoint leftSeekPoint = new SeekPoint(leftTimeUs, positions[leftFrameIndex]);
    if (leftTimeUs >= timeUs || leftFrameIndex == timesUs.length - 1) {
      return new SeekMap.SeekPoints(leftSeekPoint, leftSeekPoint);
    } else {
      SeekPoint rightSeekPoint =
          new SeekPoint(timesUs[leftFrameIndex + 1], positions[leftFrameIndex + 1]);
      return new SeekMap.SeekPoints(leftSeekPoint, rightSeekPoint);
    }
  }

  @Override
  public long getTimeUs(long position) {
    // Looks up an index in positions and returns the time stored at that same index in timesUs.
    return timesUs[Util.f(positions, position, true)];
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
