/*
 * Maps a subtitle Cue onto WebVTT layout properties by translating each positioning field on its
 * own and bundling the results into one VttProperties. Fractional cue values are multiplied by 100
 * to give percentages. Unset values become the VTT Auto form, or 100 in the case of size. The
 * method keeps no state and reads only the cue it is given.
 */
package com.bitmovin.player.core.serializers;

import android.text.Layout;

import com.bitmovin.player.api.media.subtitle.Cue;
import com.bitmovin.player.media.subtitle.vtt.VttAlign;
import com.bitmovin.player.media.subtitle.vtt.VttLine;
import com.bitmovin.player.media.subtitle.vtt.VttLineAlign;
import com.bitmovin.player.media.subtitle.vtt.VttPosition;
import com.bitmovin.player.media.subtitle.vtt.VttPositionAlign;
import com.bitmovin.player.media.subtitle.vtt.VttProperties;
import com.bitmovin.player.media.subtitle.vtt.VttVertical;

public final class CueConverter {
  // -3.4028235E38f (-Float.MAX_VALUE) marks an unset cue dimension
  public static final VttProperties toVttProperties(Cue cue) {
    float line = cue.line;
    // Example: a line of 0.9 with a type other than LineTypeNumber gives LineValue(90.0). With
    // LineTypeNumber the value is passed on unscaled, so -1 stays -1.
    VttLine vttLine = line == -3.4028235E38f ? VttLine.Auto.INSTANCE : cue.lineType == Cue.LineType.LineTypeNumber ? new VttLine.LineValue(cue.line) : new VttLine.LineValue(cue.line * ((float) 100));
    VttLineAlign vttLineAlign;
    // Line alignment comes from lineAlign only for fraction lines. Number lines and any other line
    // type always use Start.
    if (cue.lineType == Cue.LineType.LineTypeFraction) {
      Cue.AnchorType anchorType = cue.lineAlign;
      if (anchorType == Cue.AnchorType.AnchorTypeMiddle) {
        vttLineAlign = VttLineAlign.Center;
      } else if (anchorType == Cue.AnchorType.AnchorTypeEnd) {
        vttLineAlign = VttLineAlign.End;
      } else {
        vttLineAlign = VttLineAlign.Start;
      }
    } else {
      vttLineAlign = VttLineAlign.Start;
    }
    // Example: a position of 0.25 becomes PositionValue(25.0).
    VttPosition vttPosition = cue.position == -3.4028235E38f ? VttPosition.Auto.INSTANCE : new VttPosition.PositionValue(cue.position * ((float) 100));
    VttVertical vttVertical;
    if (cue.verticalType == Cue.VerticalType.VerticalTypeLeftToRight) {
      vttVertical = VttVertical.LeftToRight;
    } else if (cue.verticalType == Cue.VerticalType.VerticalTypeRightToLeft) {
      vttVertical = VttVertical.RightToLeft;
    } else {
      vttVertical = VttVertical.Unset;
    }
    float size = cue.size;
    // An unset size gives the full 100, and a size of 0.8 becomes 80.
    float vttSize = size == -3.4028235E38f ? 100.0f : size * ((float) 100);
    VttAlign vttAlign;
    // ALIGN_NORMAL maps to Start and ALIGN_OPPOSITE maps to End. Every other value, including
    // ALIGN_CENTER and null, maps to Center.
    if (cue.textAlign == Layout.Alignment.ALIGN_NORMAL) {
      vttAlign = VttAlign.Start;
    } else if (cue.textAlign == Layout.Alignment.ALIGN_OPPOSITE) {
      vttAlign = VttAlign.End;
    } else {
      vttAlign = VttAlign.Center;
    }
    VttPositionAlign vttPositionAlign;
    Cue.AnchorType positionAnchorType = cue.positionAlign;
    if (positionAnchorType == Cue.AnchorType.AnchorTypeMiddle) {
      vttPositionAlign = VttPositionAlign.Center;
    } else if (positionAnchorType == Cue.AnchorType.AnchorTypeEnd) {
      // The End and Start anchors become LineRight and LineLeft. Any anchor other than the three
      // known types gives Auto.
      vttPositionAlign = VttPositionAlign.LineRight;
    } else if (positionAnchorType == Cue.AnchorType.AnchorTypeStart) {
      vttPositionAlign = VttPositionAlign.LineLeft;
    } else {
      vttPositionAlign = VttPositionAlign.Auto;
    }
    // The fourth argument is true only for LineTypeNumber, which is the case where the line value
    // was passed on unscaled.
    return new VttProperties(vttVertical, vttLine, vttLineAlign, cue.lineType == Cue.LineType.LineTypeNumber, vttSize, vttAlign, vttPosition, vttPositionAlign);
  }
}
