package seek;

import android.util.Pair;

import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.extractor.SeekMap;
import com.bitmovin.media3.extractor.SeekPoint;
import com.bitmovin.media3.extractor.mp3.Seeker;

/**
 * {@link Seeker} that uses linear interpolation within timeline-position pairs to estimate seek
 * positions.
 */
public final class InterpolatingSeeker implements Seeker {
  /**
   * Parallel arrays: the same index pairs a value in timesUs with one in positions.
   */
  public final long[] timesUs;
  public final long[] positions;
  public final long durationUs;

  /**
   * Creates a new instance.
   *
   * @param durationUs The duration, or -9223372036854775807 if it is to be taken from the last
   *     entry of {@code positions}.
   */
  public InterpolatingSeeker(long[] timesUs, long[] positions, long durationUs) {
    this.timesUs = timesUs;
    this.positions = positions;
    // Per the doc, the sentinel takes the duration from the last entry of positions. An empty
    // positions array throws ArrayIndexOutOfBoundsException here.
    this.durationUs =
            durationUs == -9223372036854775807L ? Util.X(positions[positions.length - 1])
                : durationUs;
  }

  @Override
  public long getDataEndPosition() {
    return -1L;
  }

  @Override
  public long getTimeUs(long position) {
    Pair<Long, Long> interpolateResult = interpolate(position, timesUs, positions);
    return Util.X(interpolateResult.second);
  }

  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    // The array roles are the reverse of getTimeUs. Here a time searches positions, and the
    // matching timesUs value becomes the byte position of the seek point.
    Pair<Long, Long> interpolateResult =
            interpolate(Util.o0(Util.k(timeUs, 0, durationUs)), positions, timesUs);
    SeekPoint seekPoint =
            new SeekPoint(Util.X(interpolateResult.first), interpolateResult.second);
    return new SeekMap.SeekPoints(seekPoint, seekPoint);
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  /**
   * Linearly interpolates the {@code yReference} value for {@code xValue} within
   * {@code xReference}. Returns the last reference pair when {@code xValue} falls on or past the
   * last entry, otherwise {@code xValue} with the interpolated value.
   */
  public static Pair<Long, Long> interpolate(
          long xValue, long[] xReference, long[] yReference) {
    int currentIndex = Util.f(xReference, xValue, true);
    long xLeft = xReference[currentIndex];
    long yLeft = yReference[currentIndex];
    int nextIndex = currentIndex + 1;
    // Past the last reference there is no right neighbour, so the last pair is returned and xValue
    // is replaced by xLeft.
    if (nextIndex == xReference.length) {
      return Pair.create(xLeft, yLeft);
    }
    long xRight = xReference[nextIndex];
    long yRight = yReference[nextIndex];
    // A zero-width segment gives weight 0, which avoids a division by zero and yields yLeft.
    // Example: xLeft 1000, xRight 2000, xValue 1500 give weight 0.5. With yLeft 0 and yRight 500,
    // the result is (1500, 250).
    double xRange = xRight == xLeft ? 0 : ((double) xValue - xLeft) / (xRight - xLeft);
    // The cast truncates toward zero.
    long yOffset = (long) (xRange * (yRight - yLeft));
    return Pair.create(xValue, yLeft + yOffset);
  }
}
