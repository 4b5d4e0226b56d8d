package subtitle;

import com.bitmovin.media3.extractor.text.webvtt.WebvttCueParser;

import java.util.Comparator;

/**
 * Orders {@link WebvttCueParser.a_2} entries ascending by the {@code b} value of their {@code a} field.
 */
public final class CueStartComparator implements Comparator<WebvttCueParser.a_2> {
  public static final CueStartComparator INSTANCE = new CueStartComparator();

  @Override
  public int compare(WebvttCueParser.a_2 a, WebvttCueParser.a_2 b) {
    // Integer.compare instead of subtracting the two values, which could overflow and flip the
    // order.
    return Integer.compare(a.a.b, b.a.b);
  }
}
