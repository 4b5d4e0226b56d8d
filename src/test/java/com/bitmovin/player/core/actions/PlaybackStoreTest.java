/*
 * Builds the store chain StateStore, PlayerStore, PlaybackStore and SourceStore by hand and checks
 * how dispatched actions change the held states. Events go through a DefaultEventEmitter on the
 * main looper, so recorded event names are checked only after idling that looper. The tests cover
 * play and pause events, allowed playback transitions, what a reset keeps, which source can become
 * active, per-source routing, one state per class and id, volume clamping and buffer threshold
 * limits.
 */
package com.bitmovin.player.core.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.LoadingState;
import com.bitmovin.player.core.connection.Volume;
import com.bitmovin.player.core.errors.StateAlreadyExistsException;
import com.bitmovin.player.core.errors.StateNotFoundException;
import com.bitmovin.player.core.events.DefaultEventEmitter;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback2.PlayerState2;
import com.bitmovin.player.core.playback2.SeekCommand;
import com.bitmovin.player.core.playback2.SeekOrigin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The player's store as its graph joins it: StateStore, PlayerStore, PlaybackStore, SourceStore. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackStoreTest {

    private final StateStore stateStore = new StateStore();
    /**
     * The PlaybackEngine given here is what getActionStore returns in the volume and buffer tests.
     */
    private final PlayerStore playerStore = new PlayerStore(stateStore, new PlaybackEngine());
    /**
     * The first holder lists ids a and b, the ids SetActiveSourceId accepts below.
     */
    private final PlaybackStore playbackStore = new PlaybackStore(playerStore, new PlaybackState(
            new StateHolder<>(Arrays.asList("a", "b")), new StateHolder<>("a"), new StateHolder<>(Boolean.TRUE)));
    /**
     * Creating it with SourceState a registers that state, so a later setState for id a collides.
     */
    private final SourceStore sourceStore = new SourceStore(playbackStore, new SourceState("a"));
    private final EventEmitter2 emitter = new DefaultEventEmitter(new Handler(Looper.getMainLooper()));
    private final List<String> events = new ArrayList<>();

    /**
     * Converts a Java class to the KClass that emitter.on takes.
     */
    private static <E extends Event> KClass<E> k(Class<E> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }

    private <E extends Event> void record(Class<E> type) {
        // Only the event's simple class name is recorded, so the list reads Play, Paused.
        emitter.on(k(type), event -> {
            events.add(event.getClass().getSimpleName());
            return Unit.INSTANCE;
        });
    }

    private PlayerState2 playback() {
        return playbackStore.getPlaybackState().playback.getValue();
    }

    @Test
    public void playAndPauseMoveThePlaybackStateAndTellTheSubscribers() {
        record(PlayerEvent.Play.class);
        record(PlayerEvent.Paused.class);

        // The state is Play right after the call; the matching event is checked only after the
        // looper runs.
        PlaybackStateKt.play(playbackStore, emitter);
        assertEquals(PlayerState2.Play, playback());
        // The engine reports that playback started, as ExoPlayerStateSynchronizer does.
        sourceStore.dispatch(new PlayerAction.UpdatePlayback(PlayerState2.Playing));
        // A second play while playing sends no second Play event.
        PlaybackStateKt.play(playbackStore, emitter);
        PlaybackStateKt.pause(playbackStore, emitter, false);
        assertEquals(PlayerState2.Paused, playback());
        // Pausing while paused stays quiet too.
        PlaybackStateKt.pause(playbackStore, emitter, false);
        // The emitter posts through a main-looper handler, so idling the looper delivers the
        // events before the list is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The repeated play and pause add nothing: one Play and one Paused in total.
        assertEquals(Arrays.asList("Play", "Paused"), events);
    }

    @Test
    public void playbackFollowsOnlyTheAllowedTransitions() {
        // Nothing plays before play was asked for.
        playbackStore.dispatch(new PlayerAction.UpdatePlayback(PlayerState2.Playing));
        playbackStore.dispatch(new PlayerAction.UpdatePlayback(PlayerState2.Stalled));
        playbackStore.dispatch(new PlayerAction.UpdatePlayback(PlayerState2.Finished));
        // Playing, Stalled and Finished are all refused from Initial, which stays.
        assertEquals(PlayerState2.Initial, playback());

        playbackStore.dispatch(new PlayerAction.UpdatePlayback(PlayerState2.Play));
        // From Play, Stalled is accepted.
        playbackStore.dispatch(new PlayerAction.UpdatePlayback(PlayerState2.Stalled));
        // A stall ends in playing, not in finished.
        playbackStore.dispatch(new PlayerAction.UpdatePlayback(PlayerState2.Finished));
        assertEquals(PlayerState2.Stalled, playback());
        // Stalled to Playing, then Playing to Finished, are both accepted.
        playbackStore.dispatch(new PlayerAction.UpdatePlayback(PlayerState2.Playing));
        playbackStore.dispatch(new PlayerAction.UpdatePlayback(PlayerState2.Finished));
        assertEquals(PlayerState2.Finished, playback());
        // Initial is taken from any state (unload).
        playbackStore.dispatch(new PlayerAction.UpdatePlayback(PlayerState2.Initial));
        assertEquals(PlayerState2.Initial, playback());
    }

    @Test
    public void seekAndTimeAreKeptWhileResetClearsOnlyLive() {
        SeekCommand seek = new SeekCommand.TimeShift(10.0, -5.0, SeekOrigin.Public);
        // A public time-shift seek with 10.0 and -5.0 becomes the playhead mode, then the playback
        // time is set to 12.5.
        playbackStore.dispatch(new PlayerAction.SetPlayheadMode(seek));
        playbackStore.dispatch(new PlayerAction.SetPlaybackTime(12.5));
        // After the reset, the seek and 12.5 are still held and isLive is false.
        playbackStore.dispatch(PlayerAction.ResetAction.INSTANCE);

        PlaybackState state = playbackStore.getPlaybackState();
        assertEquals(seek, state.playheadMode.getValue());
        assertEquals(12.5, state.playbackTime.getValue(), 0.0);
        assertFalse(state.isLive.getValue());
    }

    @Test
    public void onlyARegisteredSourceCanBecomeActive() {
        playbackStore.dispatch(new PlayerAction.SetActiveSourceId("b"));
        assertEquals("b", playbackStore.getPlaybackState().activeSourceId.getValue());

        // zzz is neither a nor b, so it throws IllegalArgumentException and b stays active.
        assertThrows(IllegalArgumentException.class, () -> playbackStore.dispatch(new PlayerAction.SetActiveSourceId("zzz")));
        assertEquals("b", playbackStore.getPlaybackState().activeSourceId.getValue());
    }

    @Test
    public void sourceActionsReachOnlyTheirSourcesState() {
        sourceStore.dispatch(new SourceAction.SetLoadingState("a", LoadingState.Loading));
        // No state for source b: the action is dropped.
        sourceStore.dispatch(new SourceAction.SetLoadingState("b", LoadingState.Loaded));

        // Only the a state changed, and the dropped action created no b state.
        assertEquals(LoadingState.Loading, sourceStore.getSourceState().loadingState.getValue());
        assertNull(stateStore.getStateOrNull(k2(SourceState.class), "b"));
    }

    @Test
    public void statesAreKeptOncePerClassAndId() {
        // A second SourceState for id a throws StateAlreadyExistsException; getState for id b
        // throws StateNotFoundException, where getStateOrNull gives null.
        assertThrows(StateAlreadyExistsException.class, () -> stateStore.setState(new SourceState("a")));
        assertThrows(StateNotFoundException.class, () -> stateStore.getState(k2(SourceState.class), "b"));

        // After removal, the same class and id can be registered again without an exception.
        stateStore.removeState(k2(SourceState.class), "a");
        assertNull(stateStore.getStateOrNull(k2(SourceState.class), "a"));
        stateStore.setState(new SourceState("a"));
    }

    @Test
    public void volumeIsClampedAndAPositiveVolumeUnmutes() {
        // MuteLocalVolume sets isMuted on the local volume.
        playerStore.dispatch(PlayerAction2.MuteLocalVolume.INSTANCE);
        assertTrue(playerStore.getActionStore().localVolume.getValue().isMuted);

        // 150 is clamped to 100 and -3 to 0, and each of these sets also clears the mute.
        playerStore.dispatch(new PlayerAction2.SetLocalVolume(150));
        assertEquals(new Volume(100, false), playerStore.getActionStore().localVolume.getValue());
        playerStore.dispatch(new PlayerAction2.SetLocalVolume(-3));
        assertEquals(new Volume(0, false), playerStore.getActionStore().localVolume.getValue());
    }

    @Test
    public void aLowerForwardBufferLowersTheThresholdsAboveIt() {
        // A forward level of 4.0 leaves startup at 2.5 and restart at 3.5, both below 4.0.
        playerStore.dispatch(new PlayerAction2.SetForwardTargetBufferLevel(4.0));
        PlaybackEngine engine = playerStore.getActionStore();
        assertEquals(2.5, engine.startupThreshold.getValue(), 0.0);
        assertEquals(3.5, engine.restartThreshold.getValue(), 0.0);

        // A non-positive level changes nothing.
        playerStore.dispatch(new PlayerAction2.SetForwardTargetBufferLevel(0.0));
        // The 0.0 dispatch is ignored, so the level stays 4.0.
        assertEquals(4.0, engine.forwardTargetBufferLevel.getValue(), 0.0);
        // Thresholds never exceed the effective forward level.
        playerStore.dispatch(new PlayerAction2.SetStartupThreshold(60.0));
        // Asking for 60.0 leaves startup at 3.5, under the 4.0 level.
        assertEquals(3.5, engine.startupThreshold.getValue(), 0.0);
    }

    /**
     * A raw variant of k for state classes, which are not Event types, as the state store lookups
     * need.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static KClass k2(Class type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}
