/*
 * Turns each PlayerAction2 into an update function and hands it to the matching state holder
 * through its PlayerStateKt.asMutable view. The states are volumes, buffer targets, buffering
 * thresholds, remote connection, background flag and destroyed flag. Most update classes ignore
 * the old value and return one taken from the action. The volume updates instead copy or rebuild a
 * Volume so that the level and the muted flag can change separately. The forward buffer level and
 * the two thresholds are linked: getEffectiveForwardBufferLevel caps both thresholds, whether they
 * are set directly or lowered after the forward level changes.
 */
package com.bitmovin.player.core.actions;

import ads.Dimens;
import com.bitmovin.player.core.connection.ConnectionState;
import com.bitmovin.player.core.connection.Volume;
import app.bridge2.InteropUtils;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;

/**
 * Reducer for PlayerAction2. It holds one readable state per player setting and applies each action
 * as an update function on that state.
 */
public final class PlaybackEngine extends CaptionLabelProvider<PlayerAction2> {
    public static final Companion companion = new Companion(null);
    public final ReadableState<Boolean> appInBackground;
    public final ReadableState<Double> backwardTargetBufferLevel;
    public final ReadableState<Boolean> destroyed;
    /**
     * Forward buffer target, 50.0 by default; getEffectiveForwardBufferLevel derives the threshold
     * cap from it.
     */
    public final ReadableState<Double> forwardTargetBufferLevel;
    public final ReadableState<Volume> localVolume;
    public final ReadableState<ConnectionState> remoteConnection;
    public final ReadableState<Volume> remoteVolume;
    /**
     * Restart threshold, 5.0 by default; reduce keeps it no higher than the effective forward
     * level.
     */
    public final ReadableState<Double> restartThreshold;
    /**
     * Startup threshold, 2.5 by default, capped the same way as the restart threshold.
     */
    public final ReadableState<Double> startupThreshold;

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public PlaybackEngine() {
        // 511 is 0x1FF, all nine mask bits, so every state gets its default and the null
        // localVolume is replaced.
        this(null, 511);
    }

    // Only the states whose bit is set in defaultsMask get a default holder; the others stay null.
    public PlaybackEngine(ReadableState<Volume> localVolume, int defaultsMask) {
        // Bit 1 replaces the supplied localVolume with Volume(100, false); without that bit the
        // caller's holder is kept.
        if ((defaultsMask & 1) != 0) {
            localVolume = new StateHolder<>(new Volume(100, false));
        }
        StateHolder<Boolean> destroyed = null;
        StateHolder<Volume> remoteVolume;
        // Remaining bits in order: 2 remote volume at 100 unmuted, 4 forward level 50.0, 8
        // backward level 0.0, 0x10 startup 2.5, 0x20 restart 5.0, 0x40 Disconnected, 0x80 not in
        // background, 0x100 not destroyed.
        if ((defaultsMask & 2) != 0) {
            remoteVolume = new StateHolder<>(new Volume(100, false));
        } else {
            remoteVolume = null;
        }
        StateHolder<Double> forwardTargetBufferLevel;
        if ((defaultsMask & 4) != 0) {
            forwardTargetBufferLevel = new StateHolder<>(50.0);
        } else {
            forwardTargetBufferLevel = null;
        }
        StateHolder<Double> backwardTargetBufferLevel;
        if ((defaultsMask & 8) != 0) {
            backwardTargetBufferLevel = new StateHolder<>(0.0);
        } else {
            backwardTargetBufferLevel = null;
        }
        StateHolder<Double> startupThreshold;
        if ((defaultsMask & 0x10) != 0) {
            // The default 2.5, like the restart default of 5.0, already lies below the default
            // effective level of 49.5, so a fresh engine satisfies the threshold cap.
            startupThreshold = new StateHolder<>(2.5);
        } else {
            startupThreshold = null;
        }
        StateHolder<Double> restartThreshold;
        if ((defaultsMask & 0x20) != 0) {
            restartThreshold = new StateHolder<>(5.0);
        } else {
            restartThreshold = null;
        }
        StateHolder<ConnectionState> remoteConnection;
        if ((defaultsMask & 0x40) != 0) {
            remoteConnection = new StateHolder<>(ConnectionState.Disconnected);
        } else {
            remoteConnection = null;
        }
        StateHolder<Boolean> appInBackground;
        if ((defaultsMask & 0x80) != 0) {
            appInBackground = new StateHolder<>(Boolean.FALSE);
        } else {
            appInBackground = null;
        }
        if ((defaultsMask & 0x100) != 0) {
            destroyed = new StateHolder<>(Boolean.FALSE);
        }
        InteropUtils.checkParameterNotNull(localVolume, "localVolume");
        InteropUtils.checkParameterNotNull(remoteVolume, "remoteVolume");
        InteropUtils.checkParameterNotNull(forwardTargetBufferLevel, "forwardTargetBufferLevel");
        InteropUtils.checkParameterNotNull(backwardTargetBufferLevel, "backwardTargetBufferLevel");
        InteropUtils.checkParameterNotNull(startupThreshold, "startupThreshold");
        InteropUtils.checkParameterNotNull(restartThreshold, "restartThreshold");
        InteropUtils.checkParameterNotNull(remoteConnection, "remoteConnection");
        InteropUtils.checkParameterNotNull(appInBackground, "isAppInBackground");
        InteropUtils.checkParameterNotNull(destroyed, "isDestroyed");
        this.localVolume = localVolume;
        this.remoteVolume = remoteVolume;
        this.forwardTargetBufferLevel = forwardTargetBufferLevel;
        this.backwardTargetBufferLevel = backwardTargetBufferLevel;
        this.startupThreshold = startupThreshold;
        this.restartThreshold = restartThreshold;
        this.remoteConnection = remoteConnection;
        this.appInBackground = appInBackground;
        this.destroyed = destroyed;
    }

    /**
     * Cap used for both thresholds: the forward target minus 0.5, never below zero. Example: 50.0
     * gives 49.5, while 0.3 gives -0.2, which is returned as 0.0.
     */
    public final double getEffectiveForwardBufferLevel() {
        double level = ((Number) this.forwardTargetBufferLevel.getValue()).doubleValue() - 0.5d;
        return level < 0.0d ? 0.0d : level;
    }

    /**
     * Each branch takes the mutable view of one state and passes an update function to subscribe.
     * Stateless updates use shared INSTANCE singletons; the others capture the action, and the
     * threshold updates also capture the engine for the cap.
     */
    public final void reduce(PlayerAction2 action) {
        InteropUtils.checkParameterNotNull(action, "action");
        if (action instanceof PlayerAction2.SetLocalVolume) {
            // A positive request on a muted state unmutes it: muted at 40 plus SetLocalVolume(70)
            // gives Volume(70, false). A zero or negative request, or an unmuted state, changes
            // only the level and keeps the flag, so SetLocalVolume(0) while muted stays muted.
            if (this.localVolume.getValue().isMuted && ((PlayerAction2.SetLocalVolume) action).volume > 0) {
                PlayerStateKt.asMutable(this.localVolume).subscribe(new LocalVolumeWithUnmuteUpdate(action));
            } else {
                PlayerStateKt.asMutable(this.localVolume).subscribe(new LocalVolumeUpdate(action));
            }
        } else if (action instanceof PlayerAction2.SetRemoteVolume) {
            // Same rule for the remote volume, decided on the remote state's own muted flag.
            if (this.remoteVolume.getValue().isMuted && ((PlayerAction2.SetRemoteVolume) action).volume > 0) {
                PlayerStateKt.asMutable(this.remoteVolume).subscribe(new RemoteVolumeWithUnmuteUpdate(action));
            } else {
                PlayerStateKt.asMutable(this.remoteVolume).subscribe(new RemoteVolumeUpdate(action));
            }
        } else if (action instanceof PlayerAction2.MuteLocalVolume) {
            // Muting keeps the stored level, so a later unmute brings it back.
            PlayerStateKt.asMutable(this.localVolume).subscribe(MuteLocalUpdate.INSTANCE);
        } else if (action instanceof PlayerAction2.MuteRemoteVolume) {
            PlayerStateKt.asMutable(this.remoteVolume).subscribe(MuteRemoteUpdate.INSTANCE);
        } else if (action instanceof PlayerAction2.UnmuteLocalVolume) {
            PlayerStateKt.asMutable(this.localVolume).subscribe(UnmuteLocalUpdate.INSTANCE);
        } else if (action instanceof PlayerAction2.UnmuteRemoteVolume) {
            PlayerStateKt.asMutable(this.remoteVolume).subscribe(UnmuteRemoteUpdate.INSTANCE);
        } else if (action instanceof PlayerAction2.SetForwardTargetBufferLevel) {
            // Only positive levels are taken; 0, negative values and NaN are ignored, and then
            // neither threshold is touched.
            if (((PlayerAction2.SetForwardTargetBufferLevel) action).level > 0.0d) {
                PlayerStateKt.asMutable(this.forwardTargetBufferLevel).subscribe(new ForwardBufferLevelUpdate(action));
                // The check reads the effective level from the forward state. When that state
                // holds 3.0, the effective level is 2.5: the default startup 2.5 is not above it
                // and stays, while restart 5.0 is lowered to 2.5.
                if (((Number) this.startupThreshold.getValue()).doubleValue() > getEffectiveForwardBufferLevel()) {
                    // Discards the old threshold and returns the effective level computed when
                    // invoked, not the one read by the check above.
                    final class StartupThresholdLimit extends Lambda implements Function1 {
                        @Override
                        public final Object invoke(Object o) {
                            ((Number) o).doubleValue();
                            return PlaybackEngine.this.getEffectiveForwardBufferLevel();
                        }

                        public StartupThresholdLimit() {
                            super(1);
                        }
                    }
                    StartupThresholdLimit startupThresholdLimit = new StartupThresholdLimit();
                    PlayerStateKt.asMutable(this.startupThreshold).subscribe(startupThresholdLimit);
                }
                // Same cap for the restart threshold, checked independently of the startup one.
                if (((Number) this.restartThreshold.getValue()).doubleValue() > getEffectiveForwardBufferLevel()) {
                    final class RestartThresholdLimit extends Lambda implements Function1 {
                        @Override
                        public final Object invoke(Object o) {
                            ((Number) o).doubleValue();
                            return PlaybackEngine.this.getEffectiveForwardBufferLevel();
                        }

                        public RestartThresholdLimit() {
                            super(1);
                        }
                    }
                    RestartThresholdLimit restartThresholdLimit = new RestartThresholdLimit();
                    PlayerStateKt.asMutable(this.restartThreshold).subscribe(restartThresholdLimit);
                }
            }
        } else if (action instanceof PlayerAction2.SetStartupThreshold) {
            // A threshold set directly is also capped at the effective forward level, by
            // StartupThresholdUpdate and RestartThresholdUpdate.
            PlayerStateKt.asMutable(this.startupThreshold).subscribe(new StartupThresholdUpdate(action, this));
        } else if (action instanceof PlayerAction2.SetRestartThreshold) {
            PlayerStateKt.asMutable(this.restartThreshold).subscribe(new RestartThresholdUpdate(action, this));
        } else if (action instanceof PlayerAction2.SetBackwardTargetBufferLevel) {
            // Unlike the forward level, 0 is accepted here; negative values and NaN are ignored.
            if (((PlayerAction2.SetBackwardTargetBufferLevel) action).level >= 0.0d) {
                PlayerStateKt.asMutable(this.backwardTargetBufferLevel).subscribe(new BackwardBufferLevelUpdate(action));
            }
        } else if (action instanceof PlayerAction2.SetAppInBackground) {
            PlayerStateKt.asMutable(this.appInBackground).subscribe(new AppInBackgroundUpdate(action));
        } else if (action instanceof PlayerAction2.SetRemoteConnection) {
            PlayerStateKt.asMutable(this.remoteConnection).subscribe(new RemoteConnectionUpdate(action));
        } else if (action instanceof PlayerAction2.Destroy) {
            // Destroy only ever sets the flag to true; repeating it keeps it true.
            PlayerStateKt.asMutable(this.destroyed).subscribe(DestroyedUpdate.INSTANCE);
        } else {
            // Reached only by a PlayerAction2 subclass without a branch above.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the requested startup threshold capped at the engine's effective forward level; the
     * old value is only cast. With forward 50.0, a request of 60.0 yields 49.5 and 2.0 yields 2.0;
     * no lower bound is applied.
     */
    public static final class StartupThresholdUpdate extends Lambda implements Function1 {
        public final PlayerAction2 action;
        public final PlaybackEngine engine;

        @Override
        public final Object invoke(Object o) {
            ((Number) o).doubleValue();
            double threshold = ((PlayerAction2.SetStartupThreshold) this.action).threshold;
            return Dimens.coerceAtMost(threshold, this.engine.getEffectiveForwardBufferLevel());
        }

        public StartupThresholdUpdate(PlayerAction2 action, PlaybackEngine engine) {
            super(1);
            this.action = action;
            this.engine = engine;
        }
    }

    /**
     * Same capping for the restart threshold: with forward 4.0 (effective 3.5),
     * SetRestartThreshold(5.0) stores 3.5.
     */
    public static final class RestartThresholdUpdate extends Lambda implements Function1 {
        public final PlayerAction2 action;
        public final PlaybackEngine engine;

        @Override
        public final Object invoke(Object o) {
            ((Number) o).doubleValue();
            double threshold = ((PlayerAction2.SetRestartThreshold) this.action).threshold;
            return Dimens.coerceAtMost(threshold, this.engine.getEffectiveForwardBufferLevel());
        }

        public RestartThresholdUpdate(PlayerAction2 action, PlaybackEngine engine) {
            super(1);
            this.action = action;
            this.engine = engine;
        }
    }

    /**
     * Returns the action's level whatever the old one was; reduce has already filtered out
     * negative levels.
     */
    public static final class BackwardBufferLevelUpdate extends Lambda implements Function1 {
        public final PlayerAction2 action;

        @Override
        public final Object invoke(Object o) {
            ((Number) o).doubleValue();
            return ((PlayerAction2.SetBackwardTargetBufferLevel) this.action).level;
        }

        public BackwardBufferLevelUpdate(PlayerAction2 action) {
            super(1);
            this.action = action;
        }
    }

    /**
     * Replaces the background flag with the action's value.
     */
    public static final class AppInBackgroundUpdate extends Lambda implements Function1 {
        public final PlayerAction2 action;

        @Override
        public final Object invoke(Object o) {
            ((Boolean) o).booleanValue();
            return ((PlayerAction2.SetAppInBackground) this.action).appInBackground;
        }

        public AppInBackgroundUpdate(PlayerAction2 action) {
            super(1);
            this.action = action;
        }
    }

    /**
     * Replaces the connection state with the action's value; the old state is only passed to the
     * null check.
     */
    public static final class RemoteConnectionUpdate extends Lambda implements Function1 {
        public final PlayerAction2 action;

        @Override
        public final Object invoke(Object o) {
            InteropUtils.checkParameterNotNull((ConnectionState) o, "it");
            return ((PlayerAction2.SetRemoteConnection) this.action).remoteConnection;
        }

        public RemoteConnectionUpdate(PlayerAction2 action) {
            super(1);
            this.action = action;
        }
    }

    /**
     * Holds no action data, so one shared instance serves every Destroy.
     */
    public static final class DestroyedUpdate extends Lambda implements Function1 {
        public static final DestroyedUpdate INSTANCE = new DestroyedUpdate();

        public DestroyedUpdate() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            ((Boolean) o).booleanValue();
            return Boolean.TRUE;
        }
    }

    /**
     * Builds a fresh unmuted Volume from the requested level bounded to 0..100, so 150 becomes 100
     * and -5 becomes 0. reduce uses it only when a muted state gets a positive request.
     */
    public static final class LocalVolumeWithUnmuteUpdate extends Lambda implements Function1 {
        public final PlayerAction2 action;

        @Override
        public final Object invoke(Object o) {
            InteropUtils.checkParameterNotNull((Volume) o, "it");
            return new Volume(Dimens.coerceIn(((PlayerAction2.SetLocalVolume) this.action).volume, new IntRange(0, 100)), false);
        }

        public LocalVolumeWithUnmuteUpdate(PlayerAction2 action) {
            super(1);
            this.action = action;
        }
    }

    /**
     * copy$default with mask 2 keeps the old muted flag and replaces only the level, bounded to
     * 0..100. For example, unmuted at 30 with a request of 120 gives level 100, still unmuted.
     */
    public static final class LocalVolumeUpdate extends Lambda implements Function1 {
        public final PlayerAction2 action;

        @Override
        public final Object invoke(Object o) {
            Volume volume = (Volume) o;
            InteropUtils.checkParameterNotNull(volume, "it");
            return Volume.copy$default(volume, Dimens.coerceIn(((PlayerAction2.SetLocalVolume) this.action).volume, new IntRange(0, 100)), false, 2);
        }

        public LocalVolumeUpdate(PlayerAction2 action) {
            super(1);
            this.action = action;
        }
    }

    /**
     * Remote counterpart of LocalVolumeWithUnmuteUpdate, reading SetRemoteVolume.
     */
    public static final class RemoteVolumeWithUnmuteUpdate extends Lambda implements Function1 {
        public final PlayerAction2 action;

        @Override
        public final Object invoke(Object o) {
            InteropUtils.checkParameterNotNull((Volume) o, "it");
            return new Volume(Dimens.coerceIn(((PlayerAction2.SetRemoteVolume) this.action).volume, new IntRange(0, 100)), false);
        }

        public RemoteVolumeWithUnmuteUpdate(PlayerAction2 action) {
            super(1);
            this.action = action;
        }
    }

    /**
     * Remote counterpart of LocalVolumeUpdate: only the level changes.
     */
    public static final class RemoteVolumeUpdate extends Lambda implements Function1 {
        public final PlayerAction2 action;

        @Override
        public final Object invoke(Object o) {
            Volume volume = (Volume) o;
            InteropUtils.checkParameterNotNull(volume, "it");
            return Volume.copy$default(volume, Dimens.coerceIn(((PlayerAction2.SetRemoteVolume) this.action).volume, new IntRange(0, 100)), false, 2);
        }

        public RemoteVolumeUpdate(PlayerAction2 action) {
            super(1);
            this.action = action;
        }
    }

    /**
     * Mask 1 keeps the current level and sets only the muted flag, so a state at 60 becomes muted
     * at 60.
     */
    public static final class MuteLocalUpdate extends Lambda implements Function1 {
        public static final MuteLocalUpdate INSTANCE = new MuteLocalUpdate();

        @Override
        public final Object invoke(Object o) {
            Volume volume = (Volume) o;
            InteropUtils.checkParameterNotNull(volume, "it");
            return Volume.copy$default(volume, 0, true, 1);
        }

        public MuteLocalUpdate() {
            super(1);
        }
    }

    /**
     * Remote counterpart of MuteLocalUpdate.
     */
    public static final class MuteRemoteUpdate extends Lambda implements Function1 {
        public static final MuteRemoteUpdate INSTANCE = new MuteRemoteUpdate();

        @Override
        public final Object invoke(Object o) {
            Volume volume = (Volume) o;
            InteropUtils.checkParameterNotNull(volume, "it");
            return Volume.copy$default(volume, 0, true, 1);
        }

        public MuteRemoteUpdate() {
            super(1);
        }
    }

    /**
     * Clears the muted flag and keeps the level, so the volume held before muting comes back.
     */
    public static final class UnmuteLocalUpdate extends Lambda implements Function1 {
        public static final UnmuteLocalUpdate INSTANCE = new UnmuteLocalUpdate();

        @Override
        public final Object invoke(Object o) {
            Volume volume = (Volume) o;
            InteropUtils.checkParameterNotNull(volume, "it");
            return Volume.copy$default(volume, 0, false, 1);
        }

        public UnmuteLocalUpdate() {
            super(1);
        }
    }

    /**
     * Remote counterpart of UnmuteLocalUpdate.
     */
    public static final class UnmuteRemoteUpdate extends Lambda implements Function1 {
        public static final UnmuteRemoteUpdate INSTANCE = new UnmuteRemoteUpdate();

        @Override
        public final Object invoke(Object o) {
            Volume volume = (Volume) o;
            InteropUtils.checkParameterNotNull(volume, "it");
            return Volume.copy$default(volume, 0, false, 1);
        }

        public UnmuteRemoteUpdate() {
            super(1);
        }
    }

    /**
     * Replaces the forward level with the action's value. reduce passes only positive levels here
     * and applies the threshold caps itself.
     */
    public static final class ForwardBufferLevelUpdate extends Lambda implements Function1 {
        public final PlayerAction2 action;

        @Override
        public final Object invoke(Object o) {
            ((Number) o).doubleValue();
            return ((PlayerAction2.SetForwardTargetBufferLevel) this.action).level;
        }

        public ForwardBufferLevelUpdate(PlayerAction2 action) {
            super(1);
            this.action = action;
        }
    }
}
