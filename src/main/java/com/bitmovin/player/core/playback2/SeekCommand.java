/*
 * Models a seek request as a closed set of three variants. Seek moves between two
 * PlayheadPositions, which may belong to different sources. TimeShift moves between two plain
 * doubles. None is a single shared instance meaning no seek. Seek and TimeShift also record a
 * SeekOrigin and compare field by field.
 */
package com.bitmovin.player.core.playback2;

import java.util.Objects;

public abstract sealed class SeekCommand {
  /**
   * The private constructor together with sealed keeps the three nested classes as the only
   * subclasses.
   */
  private SeekCommand() {
  }

  public static final class Seek extends SeekCommand {
    public final PlayheadPosition from;
    public final PlayheadPosition to;
    public final SeekOrigin origin;

    public Seek(PlayheadPosition from, PlayheadPosition to, SeekOrigin origin) {
      super();
      this.from = from;
      this.to = to;
      this.origin = origin;
    }

    public String toString() {
      return "Seek(from=" + this.from + ", to=" + this.to + ", origin=" + this.origin + ')';
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof SeekCommand.Seek)) {
        return false;
      } else {
        SeekCommand.Seek seek = (SeekCommand.Seek)other;
        if (!Objects.equals(this.from, seek.from)) {
          return false;
        } else if (!Objects.equals(this.to, seek.to)) {
          return false;
        } else {
          return this.origin == seek.origin;
        }
      }
    }

    public int hashCode() {
      // Calls hashCode on from, to and origin directly, so all three must be non-null. Each step
      // multiplies by 31 before adding the next field.
      int result = this.from.hashCode();
      result = (result * 31 + this.to.hashCode()) * 31 + this.origin.hashCode();
      return result;
    }
  }

  public static final class TimeShift extends SeekCommand {
    public final double from;
    public final double to;
    public final SeekOrigin origin;

    public TimeShift(double from, double to, SeekOrigin origin) {
      super();
      this.from = from;
      this.to = to;
      this.origin = origin;
    }

    public String toString() {
      return "TimeShift(from=" + this.from + ", to=" + this.to + ", origin=" + this.origin + ')';
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof SeekCommand.TimeShift)) {
        return false;
      } else {
        SeekCommand.TimeShift timeShift = (SeekCommand.TimeShift)other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
        // hash built from doubleToLongBits.
        if (Double.compare(this.from, timeShift.from) != 0) {
          return false;
        } else if (Double.compare(this.to, timeShift.to) != 0) {
          return false;
        } else {
          return this.origin == timeShift.origin;
        }
      }
    }

    public int hashCode() {
      long bits = Double.doubleToLongBits(this.from);
      int result = (int) (bits ^ bits >>> 32);
      bits = Double.doubleToLongBits(this.to);
      return (result * 31 + (int) (bits ^ bits >>> 32)) * 31 + this.origin.hashCode();
    }
  }

  /**
   * Has no fields and does not override equals; the private constructor leaves INSTANCE as the
   * only object.
   */
  public static final class None extends SeekCommand {
    public static final SeekCommand.None INSTANCE = new SeekCommand.None();

    private None() {
      super();
    }
  }
}
