/*
 * Holds an immutable pair of a source id and a playhead position and compares by value. The
 * equality check uses Objects.equals for the id and Double.compare for the position.
 */
package com.bitmovin.player.core.playback2;

import java.util.Objects;

public final class PlayheadPosition {
  public final String sourceId;
  public final double position;

  public PlayheadPosition(String sourceId, double position) {
    super();
    this.sourceId = sourceId;
    this.position = position;
  }

  public String toString() {
    return "PlayheadPosition(sourceId=" + this.sourceId + ", position=" + this.position + ')';
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof PlayheadPosition)) {
      return false;
    } else {
      PlayheadPosition that = (PlayheadPosition)other;
      if (!Objects.equals(this.sourceId, that.sourceId)) {
        return false;
      } else {
        // Double.compare makes NaN equal to NaN and keeps 0.0 apart from -0.0.
        return Double.compare(this.position, that.position) == 0;
      }
    }
  }

  public int hashCode() {
    // Calls hashCode on sourceId directly, so the id must be non-null here. The position's 64 bits
    // are folded into 32 by XOR of both halves.
    int result = this.sourceId.hashCode();
    long bits = Double.doubleToLongBits(this.position);
    return result * 31 + (int) (bits ^ bits >>> 32);
  }
}
