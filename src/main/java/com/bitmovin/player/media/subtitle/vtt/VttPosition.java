/*
 * Models a cue's position setting as two cases: the shared Auto instance or a PositionValue
 * holding a float. The private constructor lets only the nested classes extend it, so callers can
 * tell the cases apart by type.
 */
package com.bitmovin.player.media.subtitle.vtt;

/**
 * The position setting of a WebVTT cue: "auto" or a number (VttPositionSerializer writes either).
 */
public abstract class VttPosition {
    public static final Companion Companion = new Companion();

    private VttPosition() {
    }

    /** The automatic position. */
    public static final class Auto extends VttPosition {
        public static final Auto INSTANCE = new Auto();

        private Auto() {
        }

        @Override
        public String toString() {
            return "Auto";
        }
    }

    /** A given position value. */
    public static final class PositionValue extends VttPosition {
        public final float value;

        public PositionValue(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }

        @Override
        public boolean equals(Object o) {
            // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, like
            // Float.hashCode below, so equal values hash alike.
            return o instanceof PositionValue && Float.compare(value, ((PositionValue) o).value) == 0;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(value);
        }

        @Override
        public String toString() {
            return "PositionValue(value=" + value + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
