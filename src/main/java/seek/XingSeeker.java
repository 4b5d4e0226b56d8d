/*
 * Seeker for data that starts at dataStartPosition and spans dataSize bytes. It maps time to a
 * byte position through tableOfContents and back again, interpolating linearly between
 * neighbouring entries. Entry i stands for the time i percent into durationUs, and 256 is the
 * implied value after index 99. Without a table it is not seekable: getSeekPoints returns a single
 * point at time 0, averageFrameSize bytes past the start, and getTimeUs returns 0.
 */
package seek;

import androidx.annotation.Nullable;

import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.extractor.SeekMap;
import com.bitmovin.media3.extractor.SeekPoint;
import com.bitmovin.media3.extractor.mp3.Seeker;

/**
 * Seeks using a table of contents of 100 byte offsets, each scaled to the range 0 to 256.
 */
public final class XingSeeker implements Seeker {

  public final long dataStartPosition;
  public final int averageFrameSize;
  public final long durationUs;
  public final @Nullable long[] tableOfContents;
  public final long dataSize;
  public final long dataEndPosition;

  public XingSeeker(
          long dataStartPosition,
          int averageFrameSize,
          long durationUs,
          long dataSize,
          @Nullable long[] tableOfContents) {
    this.dataStartPosition = dataStartPosition;
    this.averageFrameSize = averageFrameSize;
    this.durationUs = durationUs;
    this.tableOfContents = tableOfContents;
    this.dataSize = dataSize;
    // A dataSize of -1 gives a dataEndPosition of -1 instead of a summed offset.
    this.dataEndPosition =
            dataSize != -1L ? dataStartPosition + dataSize : -1L;
  }

  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    if (!isSeekable()) {
      SeekPoint seekPoint = new SeekPoint(0, dataStartPosition + averageFrameSize);
      return new SeekMap.SeekPoints(seekPoint, seekPoint);
    }
    timeUs = Util.k(timeUs, 0, durationUs);
    // Example: a durationUs of 10,000,000 and a timeUs of 2,550,000 give percent 25.5, so
    // prevTableIndex is 25 and the weight is 0.5. With entries 60 and 64, the offset is 62.
    double percent = (timeUs * 100.0d) / durationUs;
    double offset;
    if (percent <= 0) {
      offset = 0;
    } else if (percent >= 100) {
      offset = 256;
    } else {
      int prevTableIndex = (int) percent;
      Assertions.g(tableOfContents);
      long prevScaledOffset = tableOfContents[prevTableIndex];
      // Index 99 has no following entry, so 256 is used in its place.
      long nextScaledOffset =
              prevTableIndex == 99 ? 256 : tableOfContents[prevTableIndex + 1];
      double scaledOffsetInterpolationWeight = percent - prevTableIndex;
      offset =
              prevScaledOffset
                      + scaledOffsetInterpolationWeight * (nextScaledOffset - prevScaledOffset);
    }
    // Continuing the example, a dataSize of 1,000,000 gives round(62 / 256 × 1,000,000) = 242,188,
    // which is then passed to Util.k with averageFrameSize and dataSize - 1.
    long position = Math.round((offset / 256d) * dataSize);
    position =
            Util.k(
                    position, averageFrameSize, dataSize - 1);
    SeekPoint seekPoint = new SeekPoint(timeUs,
            dataStartPosition + position);
    return new SeekMap.SeekPoints(seekPoint, seekPoint);
  }

  @Override
  public long getTimeUs(long position) {
    long positionOffset = position - dataStartPosition;
    // Offsets up to and including averageFrameSize bytes past the data start map to time 0.
    if (!isSeekable() || positionOffset <= averageFrameSize) {
      return 0L;
    }
    Assertions.g(tableOfContents);
    // Reverses getSeekPoints: the byte offset is scaled to the 0 to 256 range, and Util.f looks up
    // the table index for the truncated value.
    double scaledPosition = (positionOffset * 256.0d) / dataSize;
    int prevTableIndex =
            Util.f(
                    tableOfContents,
                    (long) scaledPosition,
                    true);
    // Multiplying before dividing by 100 keeps the integer result exact. Example: a durationUs of
    // 10,000,000 with index 25 gives 2,500,000 here and 2,600,000 for the next index.
    long prevTimeUs = durationUs * prevTableIndex / 100L;
    long prevScaledPosition = tableOfContents[prevTableIndex];
    long nextTableIndex = prevTableIndex + 1;
    long nextTimeUs = durationUs * nextTableIndex / 100L;
    long nextScaledPosition =
            prevTableIndex == 99 ? 256 : tableOfContents[(int) nextTableIndex];
    // Equal neighbouring entries give a ratio of 0, which avoids dividing by zero and returns
    // prevTimeUs.
    double interpolationRatio =
            prevScaledPosition == nextScaledPosition
                    ? 0
                    : ((scaledPosition - prevScaledPosition) / (nextScaledPosition - prevScaledPosition));
    return prevTimeUs + Math.round(interpolationRatio * (nextTimeUs - prevTimeUs));
  }

  @Override
  public long getDataEndPosition() {
    return dataEndPosition;
  }

  @Override
  public boolean isSeekable() {
    // Only the presence of the table decides whether seeking is possible.
    return tableOfContents != null;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }
}
