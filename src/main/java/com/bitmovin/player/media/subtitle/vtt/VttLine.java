/*
 * Models a cue's line setting as two cases: the shared Auto instance or a LineValue holding a
 * float. The private constructor lets only the nested classes extend it, so callers can tell the
 * cases apart by type.
 */
package com.bitmovin.player.media.subtitle.vtt;

/**
 * The line setting of a WebVTT cue: "auto" or a number (VttLineSerializer writes either).
 */
public abstract class VttLine {
    public static final Companion Companion = new Companion();

    private VttLine() {
    }

    /** The automatic line. */
    public static final class Auto extends VttLine {
        public static final Auto INSTANCE = new Auto();

        private Auto() {
        }

        @Override
        public String toString() {
            return "Auto";
        }
    }

    /** A given line value. */
    public static final class LineValue extends VttLine {
        public final float value;

        public LineValue(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }

        @Override
        public boolean equals(Object o) {
            // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, like
            // Float.hashCode below, so equal values hash alike.
            return o instanceof LineValue && Float.compare(value, ((LineValue) o).value) == 0;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(value);
        }

        @Override
        public String toString() {
            return "LineValue(value=" + value + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
