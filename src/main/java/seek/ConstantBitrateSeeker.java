package seek;

import com.bitmovin.media3.extractor.ConstantBitrateSeekMap;
import com.bitmovin.media3.extractor.MpegAudioUtil;
import com.bitmovin.media3.extractor.mp3.Seeker;

/**
 * {@link Seeker} that uses constant bitrate seeking to seek within an input stream that is of
 * constant bitrate.
 */
public final class ConstantBitrateSeeker extends ConstantBitrateSeekMap implements Seeker {

  /**
   * Creates a new instance.
   *
   * @param inputLength The length of the stream in bytes.
   * @param firstFramePosition The position of the first frame in the stream.
   * @param mpegFrameHeader The MPEG frame header.
   */
  public ConstantBitrateSeeker(
      long inputLength, long firstFramePosition, MpegAudioUtil.Header mpegFrameHeader, boolean isCbr) {
    // Passes the stream length, first frame position, two values read from the frame header and
    // the isCbr flag unchanged to the constant bitrate seek map.
    super(inputLength, firstFramePosition, mpegFrameHeader.f, mpegFrameHeader.c, isCbr);
  }

  @Override
  public long getTimeUs(long position) {
    return a(position);
  }

  @Override
  public long getDataEndPosition() {
    // Returns -1 for every stream; this seeker never reports a data end position of its own.
    return -1L;
  }
}
