/*
 * Closed set of player-level actions that StateStore.dispatch turns into PlaybackState updates.
 * Each payload class carries one value for one field and defines value equality, matching hashing
 * and a readable toString, so two actions with the same payload compare equal. ResetAction carries
 * nothing and is one shared instance. Every subclass is built through the marker constructor with
 * null.
 */
package com.bitmovin.player.core.actions;

import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.core.playback2.PlayerState2;
import com.bitmovin.player.core.playback2.SeekCommand;
import format.StringBuilderHelper;
import text.StringBuilderFactory;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PlayerAction extends StoreAction {

    /**
     * The marker argument is never read. Subclasses pass null and land in the private constructor
     * below.
     */
    public PlayerAction(DefaultConstructorMarker marker) {
        this();
    }

    private PlayerAction() {
        // Every player action hands null to StoreAction.
        super(null);
    }

    public static final class ResetAction extends PlayerAction {

        /**
         * Single shared instance. The private constructor allows no others, and with no equals
         * override, comparisons fall back to identity.
         */
        public static final ResetAction INSTANCE = new ResetAction();

        private ResetAction() {
            super(null);
        }
    }

    public static final class AddSourceId extends PlayerAction {
        /**
         * Unlike the other actions, its fields are mutable and unset after construction, so
         * sourceId and index are assigned after creating it. A null index is handled by hashCode
         * and toString.
         */
        public String sourceId;
        public Integer index;

        protected AddSourceId() {
            super(null);
        }

        @Override
        public final String toString() {
            // Prints both fields, for example AddSourceId(sourceId=a, index=null) when no index
            // was set.
            return StringBuilderFactory.create("AddSourceId(sourceId=").append(sourceId).append(", index=").append(index).append(')').toString();
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AddSourceId)) {
                return false;
            }
            AddSourceId other = (AddSourceId) o;
            // Objects.equals treats two null ids, or two null indexes, as equal.
            if (!Objects.equals(sourceId, other.sourceId)) {
                return false;
            }
            if (!Objects.equals(index, other.index)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Example: sourceId "a" hashes to 97, times 31 gives 3007, and index 2 adds 2 for
            // 3009; a null index adds 0. sourceId must be set before hashing.
            int i = sourceId.hashCode() * 31;
            Integer idx = index;
            return i + (idx == null ? 0 : idx.hashCode());
        }
    }

    public static final class RemoveSourceId extends PlayerAction {
        public final String sourceId;

        public RemoveSourceId(String sourceId) {
            super(null);
            this.sourceId = sourceId;
        }

        @Override
        public final String toString() {
            return androidx.constraintlayout.core.motion.a_2.c(StringBuilderFactory.create("RemoveSourceId(sourceId="), sourceId, ')');
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RemoveSourceId)) {
                return false;
            }
            RemoveSourceId other = (RemoveSourceId) o;
            if (!Objects.equals(sourceId, other.sourceId)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Hashes the id alone, matching equals, which compares only sourceId; this requires a
            // non-null id.
            return sourceId.hashCode();
        }
    }

    public static final class SetActiveSourceId extends PlayerAction {
        public final String sourceId;

        public SetActiveSourceId(String sourceId) {
            super(null);
            this.sourceId = sourceId;
        }

        @Override
        public final String toString() {
            return androidx.constraintlayout.core.motion.a_2.c(StringBuilderFactory.create("SetActiveSourceId(sourceId="), sourceId, ')');
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The instanceof check keeps a SetActiveSourceId unequal to a RemoveSourceId with the
            // same id, even though both hash alike.
            if (!(o instanceof SetActiveSourceId)) {
                return false;
            }
            SetActiveSourceId other = (SetActiveSourceId) o;
            if (!Objects.equals(sourceId, other.sourceId)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return sourceId.hashCode();
        }
    }

    public static final class SetPlaybackTime extends PlayerAction {
        public final double playbackTime;

        public SetPlaybackTime(double playbackTime) {
            super(null);
            this.playbackTime = playbackTime;
        }

        @Override
        public final String toString() {
            return StringBuilderHelper.appendAndClose(StringBuilderFactory.create("SetPlaybackTime(playbackTime="), playbackTime, ')');
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SetPlaybackTime)) {
                return false;
            }
            SetPlaybackTime other = (SetPlaybackTime) o;
            // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==. This keeps
            // equals in step with the bit-based hashCode below.
            return Double.compare(playbackTime, other.playbackTime) == 0;
        }

        @Override
        public final int hashCode() {
            // Folds the 64 raw bits into an int by XOR of the high and low halves, as
            // Double.hashCode does. For 1.0 the bits 0x3FF0000000000000 give 0x3FF00000, which is
            // 1072693248.
            long doubleToLongBits = Double.doubleToLongBits(playbackTime);
            return (int) (doubleToLongBits ^ doubleToLongBits >>> 32);
        }
    }

    public static final class SetPlaybackVideoQuality extends PlayerAction {
        public final VideoQuality quality;

        public SetPlaybackVideoQuality(VideoQuality quality) {
            super(null);
            this.quality = quality;
        }

        @Override
        public final String toString() {
            return StringBuilderFactory.create("SetPlaybackVideoQuality(quality=").append(quality).append(')').toString();
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SetPlaybackVideoQuality)) {
                return false;
            }
            SetPlaybackVideoQuality other = (SetPlaybackVideoQuality) o;
            if (!Objects.equals(quality, other.quality)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return quality.hashCode();
        }
    }

    public static final class SetPlayheadMode extends PlayerAction {
        /**
         * Seek command for the playhead. PlaybackState starts this field at
         * SeekCommand.None.INSTANCE.
         */
        public final SeekCommand playheadMode;

        public SetPlayheadMode(SeekCommand playheadMode) {
            super(null);
            this.playheadMode = playheadMode;
        }

        @Override
        public final String toString() {
            return StringBuilderFactory.create("SetPlayheadMode(playheadMode=").append(playheadMode).append(')').toString();
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SetPlayheadMode)) {
                return false;
            }
            SetPlayheadMode other = (SetPlayheadMode) o;
            if (!Objects.equals(playheadMode, other.playheadMode)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return playheadMode.hashCode();
        }
    }

    public static final class UpdatePlayback extends PlayerAction {
        /**
         * Requested next playback state. StateStore applies it only when the move from the current
         * state is allowed; otherwise the action has no effect.
         */
        public final PlayerState2 playback;

        public UpdatePlayback(PlayerState2 playback) {
            super(null);
            this.playback = playback;
        }

        @Override
        public final String toString() {
            return StringBuilderFactory.create("UpdatePlayback(playback=").append(playback).append(')').toString();
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UpdatePlayback)) {
                return false;
            }
            UpdatePlayback other = (UpdatePlayback) o;
            // Compares states by identity, as with the PlayerState2 constants StateStore switches
            // over by ordinal.
            return playback == other.playback;
        }

        @Override
        public final int hashCode() {
            return playback.hashCode();
        }
    }
}
