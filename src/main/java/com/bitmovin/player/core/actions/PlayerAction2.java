/*
 * Defines the actions that PlaybackEngine.reduce consumes. Parameterless actions (Destroy and the
 * mute and unmute actions) are singletons with private constructors, reached through INSTANCE and
 * declaring no equals of their own. The other actions carry one value and define equals, hashCode
 * and toString on it. Every nested action reaches the base through super(null), which selects the
 * DefaultConstructorMarker constructor at the bottom. Values are stored raw; bounding and
 * filtering happen in the reducer.
 */
package com.bitmovin.player.core.actions;

import com.bitmovin.player.core.connection.ConnectionState;
import kotlin.jvm.internal.DefaultConstructorMarker;
import strings.StringBuilderFactory;

public abstract class PlayerAction2 extends StoreAction {
    /**
     * Private, so subclasses go through the marker constructor instead.
     */
    private PlayerAction2() {
        super(null);
    }

    /**
     * Single shared instance; reduce turns it into destroyed = true.
     */
    public static final class Destroy extends PlayerAction2 {
        public static final Destroy INSTANCE = new Destroy();

        private Destroy() {
            super(null);
        }
    }

    /**
     * In the reducer this sets only the muted flag and keeps the stored level.
     */
    public static final class MuteLocalVolume extends PlayerAction2 {
        public static final MuteLocalVolume INSTANCE = new MuteLocalVolume();

        private MuteLocalVolume() {
            super(null);
        }
    }

    public static final class MuteRemoteVolume extends PlayerAction2 {
        public static final MuteRemoteVolume INSTANCE = new MuteRemoteVolume();

        private MuteRemoteVolume() {
            super(null);
        }
    }

    /**
     * Two instances are equal exactly when their flags match.
     */
    public static final class SetAppInBackground extends PlayerAction2 {
        public final boolean appInBackground;

        public SetAppInBackground(boolean appInBackground) {
            super(null);
            this.appInBackground = appInBackground;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetAppInBackground)) {
                return false;
            }
            return this.appInBackground == ((SetAppInBackground) obj).appInBackground;
        }

        @Override
        public final int hashCode() {
            // Hash is 1 for true and 0 for false, in step with equals on the flag.
            boolean appInBackground = this.appInBackground;
            if (appInBackground) {
                return 1;
            }
            return appInBackground ? 1 : 0;
        }

        @Override
        public final String toString() {
            // The printed name is isAppInBackground, e.g.
            // SetAppInBackground(isAppInBackground=true).
            StringBuilder builder = StringBuilderFactory.create("SetAppInBackground(isAppInBackground=");
            builder.append(this.appInBackground);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Any double is stored here; reduce ignores negative values and NaN.
     */
    public static final class SetBackwardTargetBufferLevel extends PlayerAction2 {
        public final double level;

        public SetBackwardTargetBufferLevel(double level) {
            super(null);
            this.level = level;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // keeps equals consistent with the bit-based hashCode.
            return (obj instanceof SetBackwardTargetBufferLevel) && Double.compare(this.level, ((SetBackwardTargetBufferLevel) obj).level) == 0;
        }

        @Override
        public final int hashCode() {
            long doubleToLongBits = Double.doubleToLongBits(this.level);
            // Folds the 64 bits into 32 by XOR of the high and low halves, the same value
            // Double.hashCode gives.
            return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("SetBackwardTargetBufferLevel(level=");
            builder.append(this.level);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Requested forward target; reduce applies it only when positive and may then lower both
     * thresholds.
     */
    public static final class SetForwardTargetBufferLevel extends PlayerAction2 {
        public final double level;

        public SetForwardTargetBufferLevel(double level) {
            super(null);
            this.level = level;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Same comparison rules as SetBackwardTargetBufferLevel: NaN equals NaN, and 0.0
            // differs from -0.0.
            return (obj instanceof SetForwardTargetBufferLevel) && Double.compare(this.level, ((SetForwardTargetBufferLevel) obj).level) == 0;
        }

        @Override
        public final int hashCode() {
            long doubleToLongBits = Double.doubleToLongBits(this.level);
            return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("SetForwardTargetBufferLevel(level=");
            builder.append(this.level);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Raw requested level, possibly outside 0..100; the reducer bounds it and decides whether to
     * unmute.
     */
    public static final class SetLocalVolume extends PlayerAction2 {
        public final int volume;

        public SetLocalVolume(int volume) {
            super(null);
            this.volume = volume;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SetLocalVolume) && this.volume == ((SetLocalVolume) obj).volume;
        }

        @Override
        public final int hashCode() {
            // The int itself is the hash, so equal volumes hash alike.
            return this.volume;
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("SetLocalVolume(volume=");
            builder.append(this.volume);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class SetRemoteConnection extends PlayerAction2 {
        public final ConnectionState remoteConnection;

        public SetRemoteConnection(ConnectionState remoteConnection) {
            super(null);
            this.remoteConnection = remoteConnection;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetRemoteConnection)) {
                return false;
            }
            // Compares the two states by reference with ==.
            return this.remoteConnection == ((SetRemoteConnection) obj).remoteConnection;
        }

        @Override
        public final int hashCode() {
            // Dereferences remoteConnection, so hashing needs a non-null state.
            return this.remoteConnection.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("SetRemoteConnection(remoteConnection=");
            builder.append(this.remoteConnection);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Remote counterpart of SetLocalVolume, also unbounded here.
     */
    public static final class SetRemoteVolume extends PlayerAction2 {
        public final int volume;

        public SetRemoteVolume(int volume) {
            super(null);
            this.volume = volume;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SetRemoteVolume) && this.volume == ((SetRemoteVolume) obj).volume;
        }

        @Override
        public final int hashCode() {
            return this.volume;
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("SetRemoteVolume(volume=");
            builder.append(this.volume);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Requested restart threshold; the reducer caps it at the effective forward level.
     */
    public static final class SetRestartThreshold extends PlayerAction2 {
        public final double threshold;

        public SetRestartThreshold(double threshold) {
            super(null);
            this.threshold = threshold;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SetRestartThreshold) && Double.compare(this.threshold, ((SetRestartThreshold) obj).threshold) == 0;
        }

        @Override
        public final int hashCode() {
            long doubleToLongBits = Double.doubleToLongBits(this.threshold);
            return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("SetRestartThreshold(threshold=");
            builder.append(this.threshold);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Requested startup threshold, capped the same way as the restart threshold.
     */
    public static final class SetStartupThreshold extends PlayerAction2 {
        public final double threshold;

        public SetStartupThreshold(double threshold) {
            super(null);
            this.threshold = threshold;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SetStartupThreshold) && Double.compare(this.threshold, ((SetStartupThreshold) obj).threshold) == 0;
        }

        @Override
        public final int hashCode() {
            long doubleToLongBits = Double.doubleToLongBits(this.threshold);
            return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("SetStartupThreshold(threshold=");
            builder.append(this.threshold);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * In the reducer this clears the muted flag and keeps the level.
     */
    public static final class UnmuteLocalVolume extends PlayerAction2 {
        public static final UnmuteLocalVolume INSTANCE = new UnmuteLocalVolume();

        private UnmuteLocalVolume() {
            super(null);
        }
    }

    public static final class UnmuteRemoteVolume extends PlayerAction2 {
        public static final UnmuteRemoteVolume INSTANCE = new UnmuteRemoteVolume();

        private UnmuteRemoteVolume() {
            super(null);
        }
    }

    /**
     * Every nested action calls super(null), which lands here; the marker argument is not used.
     */
    public PlayerAction2(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
