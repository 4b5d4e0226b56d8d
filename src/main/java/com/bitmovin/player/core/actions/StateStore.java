/*
 * Registry of state objects keyed by runtime class plus an optional id, and the dispatcher that
 * turns store actions into updates of those states. One fair read-write lock guards the map;
 * setState and removeState first drop the calling thread's read holds so they can take the write
 * lock. dispatch picks its target by action family: the PlaybackEngine for PlayerAction2, the
 * PlaybackState for PlayerAction, or the action's own SourceState for SourceAction. It then hands
 * one field's mutable view an updater built from the action. States must be registered before
 * their actions arrive, or those actions change nothing.
 */
package com.bitmovin.player.core.actions;

import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.core.errors.StateAlreadyExistsException;
import com.bitmovin.player.core.errors.StateNotFoundException;
import com.bitmovin.player.core.playback2.PlayerState2;
import com.bitmovin.player.core.playback2.SeekCommand;
import store.Key;
import store.ResetValue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.NoWhenBranchMatchedException;

public final class StateStore implements StoreDispatcher {

    /**
     * In fair mode, waiting threads get the lock roughly in arrival order, so a steady stream of
     * readers cannot keep a writer waiting forever.
     */
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock(true);
    /**
     * Maps Key(KClass, id) to the registered state and keeps insertion order. Only setState and
     * removeState change it, and only under the write lock.
     */
    public final LinkedHashMap states = new LinkedHashMap<>();

    /**
     * dispatch takes no lock of its own. Only the state lookups run under the read lock, and the
     * update happens after that lock is released.
     */
    @Override
    public final void dispatch(StoreAction storeAction) {
        // Action families are checked in turn. An action of none of them updates nothing and only
        // reaches the reducer check at the end.
        if (storeAction instanceof PlayerAction2) {
            PlayerAction2 playerAction2 = (PlayerAction2) storeAction;
            // Only an engine registered with a null id is used. If there is none, the action is
            // dropped.
            PlaybackEngine engine = (PlaybackEngine) getStateOrNull(jl.c0_2.a(PlaybackEngine.class), null);
            if (engine != null) {
                engine.reduce(playerAction2);
            }
        } else if (storeAction instanceof PlayerAction) {
            PlayerAction playerAction = (PlayerAction) storeAction;
            // Likewise, player actions reach only the PlaybackState registered with a null id; if
            // it is absent, nothing changes.
            PlaybackState playbackState = (PlaybackState) getStateOrNull(jl.c0_2.a(PlaybackState.class), null);
            if (playbackState != null) {
                if (playerAction instanceof PlayerAction.AddSourceId) {
                    // Every branch follows one pattern: take the mutable view of one field and
                    // pass it an updater built from the action. Which field changes depends only
                    // on the action's class.
                    Subscribable<List<String>> ls = PlayerStateKt.asMutable(playbackState.sourceIds);
                    SourceIdsInserter selector = new SourceIdsInserter(playerAction);
                    ls.subscribe(selector);
                } else if (playerAction instanceof PlayerAction.RemoveSourceId) {
                    Subscribable<List<String>> ls2 = PlayerStateKt.asMutable(playbackState.sourceIds);
                    SourceIdsAppender selector2 = new SourceIdsAppender(playerAction);
                    ls2.subscribe(selector2);
                } else if (playerAction instanceof PlayerAction.SetActiveSourceId) {
                    // SetActiveSourceId must name an id already in sourceIds. Otherwise it throws
                    // IllegalArgumentException before activeSourceId changes.
                    if (!playbackState.sourceIds.getValue().contains(((PlayerAction.SetActiveSourceId) playerAction).sourceId)) {
                        String message = "Active source ID is not part of registered sources";
                        throw new IllegalArgumentException(message);
                    }
                    Subscribable<String> ls3 = PlayerStateKt.asMutable(playbackState.activeSourceId);
                    SourceIdSelector selector3 = new SourceIdSelector(playerAction);
                    ls3.subscribe(selector3);
                } else if (playerAction instanceof PlayerAction.UpdatePlayback) {
                    PlayerState2 playbackRes = playbackState.playback.getValue();
                    PlayerState2 target = ((PlayerAction.UpdatePlayback) playerAction).playback;
                    // Transition guard: a target of Initial is always accepted, and every other
                    // target only from the current states listed in its case. A rejected update is
                    // dropped without error. Example: with current state Paused and target
                    // Finished (case 6), accepting needs Play or Playing, so accept is false and
                    // playback stays Paused.
                    boolean accept;

                    // the target's position in PlayerState2 (Initial = 1 ... Finished = 6) decides which states it may follow
                    switch (target.ordinal() + 1) {
                        case 1:
                            accept = true;
                            break;
                        case 2:
                            accept = playbackRes == PlayerState2.Play || playbackRes == PlayerState2.Stalled || playbackRes == PlayerState2.Playing;
                            break;
                        case 3:
                            accept = playbackRes == PlayerState2.Initial || playbackRes == PlayerState2.Paused || playbackRes == PlayerState2.Finished;
                            break;
                        case 4:
                            accept = playbackRes == PlayerState2.Play || playbackRes == PlayerState2.Playing;
                            break;
                        case 5:
                            accept = playbackRes == PlayerState2.Play || playbackRes == PlayerState2.Stalled;
                            break;
                        case 6:
                            accept = playbackRes == PlayerState2.Play || playbackRes == PlayerState2.Playing;
                            break;
                        default:
                            // An ordinal outside 1 to 6 throws NoWhenBranchMatchedException rather
                            // than leaving accept unset.
                            throw new NoWhenBranchMatchedException();
                    }

                    if (accept) {
                        Subscribable<PlayerState2> ls4 = PlayerStateKt.asMutable(playbackState.playback);
                        SourceSelectorById selector4 = new SourceSelectorById(playerAction);
                        ls4.subscribe(selector4);
                    }
                } else if (playerAction instanceof PlayerAction.SetPlayheadMode) {
                    Subscribable<SeekCommand> ls5 = PlayerStateKt.asMutable(playbackState.playheadMode);
                    SourceStateSelector selector5 = new SourceStateSelector(playerAction);
                    ls5.subscribe(selector5);
                } else if (playerAction instanceof PlayerAction.ResetAction) {
                    // ResetAction applies ResetValue only to the isLive view; the other
                    // PlaybackState fields keep their values.
                    Subscribable<Boolean> ls6 = PlayerStateKt.asMutable(playbackState.isLive);
                    ResetValue selector6 = ResetValue.INSTANCE;
                    ls6.subscribe(selector6);
                } else if (playerAction instanceof PlayerAction.SetPlaybackVideoQuality) {
                    Subscribable<VideoQuality> ls7 = PlayerStateKt.asMutable(playbackState.playbackVideoQuality);
                    QualitySelector selector7 = new QualitySelector(playerAction);
                    ls7.subscribe(selector7);
                } else if (playerAction instanceof PlayerAction.SetPlaybackTime) {
                    Subscribable<Double> ls8 = PlayerStateKt.asMutable(playbackState.playbackTime);
                    TimeSelector selector8 = new TimeSelector(playerAction);
                    ls8.subscribe(selector8);
                } else {
                    // Any PlayerAction subclass not matched above throws
                    // NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
            }
        } else if (storeAction instanceof SourceAction) {
            SourceAction sourceAction = (SourceAction) storeAction;
            String sourceId = sourceAction.getSourceId();
            // Source states are keyed by the action's source id, so each source has its own
            // SourceState. An action for an unregistered id is ignored.
            SourceState sourceState = (SourceState) getStateOrNull(jl.c0_2.a(SourceState.class), sourceId);

            if (sourceState != null) {
                SourceState state = sourceState;
                // Each SourceAction class maps to exactly one SourceState field, and an unmatched
                // subclass throws at the end of this chain. The raw Subscribable type means the
                // compiler does not check an updater's result, so each updater must return the
                // type its field holds.
                if (sourceAction instanceof SourceAction.SetLoadingState) {
                    Subscribable subscribable = PlayerStateKt.asMutable(state.loadingState);
                    LoadingStateMapper mapper = new LoadingStateMapper(sourceAction);
                    subscribable.subscribe(mapper);
                } else if (sourceAction instanceof SourceAction.SetWindowInformation) {
                    Subscribable subscribable2 = PlayerStateKt.asMutable(state.windowInformation);
                    WindowInformationMapper inf = new WindowInformationMapper(sourceAction);
                    subscribable2.subscribe(inf);
                } else if (sourceAction instanceof SourceAction.SetRemoteDuration) {
                    Subscribable subscribable3 = PlayerStateKt.asMutable(state.remoteDuration);
                    RemoteDurationSelector duration = new RemoteDurationSelector(sourceAction);
                    subscribable3.subscribe(duration);
                } else if (sourceAction instanceof SourceAction.UpdateAvailableVideoQualities) {
                    Subscribable exsp = PlayerStateKt.asMutable(state.availableVideoQualities);
                    VideoQualitiesSelector selector = new VideoQualitiesSelector(sourceAction);
                    exsp.subscribe(selector);
                } else if (sourceAction instanceof SourceAction.SetSideLoadedSubtitleTracks) {
                    Subscribable exsp = PlayerStateKt.asMutable(state.sideLoadedSubtitleTracks);
                    SourceIdsSelector selector = new SourceIdsSelector(sourceAction);
                    exsp.subscribe(selector);
                } else if (sourceAction instanceof SourceAction.UpdateManifestSubtitleTracks) {
                    Subscribable exsp = PlayerStateKt.asMutable(state.manifestSubtitleTracks);
                    SourceMapSelector selector = new SourceMapSelector(sourceAction);
                    exsp.subscribe(selector);
                } else if (sourceAction instanceof SourceAction.DenylistSubtitleTrack) {
                    Subscribable exsp = PlayerStateKt.asMutable(state.denylistedSubtitleTracks);
                    SourceSetSelector selector = new SourceSetSelector(sourceAction);
                    exsp.subscribe(selector);
                } else if (sourceAction instanceof SourceAction.SetRemoteSubtitleTracks) {
                    Subscribable exsp = PlayerStateKt.asMutable(state.remoteSubtitleTracks);
                    SourceSelector selector = new SourceSelector(sourceAction);
                    exsp.subscribe(selector);
                } else if (sourceAction instanceof SourceAction.UpdateAvailableAudio) {
                    Subscribable exsp = PlayerStateKt.asMutable(state.availableAudio);
                    SourceMapAppender selector = new SourceMapAppender(sourceAction);
                    exsp.subscribe(selector);
                } else if (sourceAction instanceof SourceAction.SetRemoteAudioTracks) {
                    Subscribable exsp = PlayerStateKt.asMutable(state.remoteAudioTracks);
                    VideoQualityTracksSelector selector = new VideoQualityTracksSelector(sourceAction);
                    exsp.subscribe(selector);
                } else if (sourceAction instanceof SourceAction.SetPreferredAudioQuality) {
                    Subscribable exsp = PlayerStateKt.asMutable(state.preferredAudioQuality);
                    AudioQualitySelector selector = new AudioQualitySelector(sourceAction);
                    exsp.subscribe(selector);
                } else if (sourceAction instanceof SourceAction.SetPreferredAudioTrack) {
                    Subscribable exsp = PlayerStateKt.asMutable(state.preferredAudioTrack);
                    AudioTrackSelector selector = new AudioTrackSelector(sourceAction);
                    exsp.subscribe(selector);
                } else if (sourceAction instanceof SourceAction.UpdateSelectedAudio) {
                    Subscribable exsp = PlayerStateKt.asMutable(state.selectedAudio);
                    // Unlike most updaters here, AudioTrackMapper reads the current map and adds
                    // to it instead of replacing the whole value.
                    AudioTrackMapper selector = new AudioTrackMapper(sourceAction);
                    exsp.subscribe(selector);
                } else if (sourceAction instanceof SourceAction.SetRemoteSelectedAudioTrack) {
                    Subscribable exsp = PlayerStateKt.asMutable(state.remoteSelectedAudioTrack);
                    AudioTrackIdSelector selector = new AudioTrackIdSelector(sourceAction);
                    exsp.subscribe(selector);
                } else if (sourceAction instanceof SourceAction.SetSelectedSubtitleTrack) {
                    Subscribable exsp = PlayerStateKt.asMutable(state.selectedSubtitleTrack);
                    SubtitleTrackIdSelector selector = new SubtitleTrackIdSelector(sourceAction);
                    exsp.subscribe(selector);
                } else if (sourceAction instanceof SourceAction.SetRemoteSelectedSubtitleTrack) {
                    Subscribable exsp = PlayerStateKt.asMutable(state.remoteSelectedSubtitleTrack);
                    SubtitleTrackSelector selector = new SubtitleTrackSelector(sourceAction);
                    exsp.subscribe(selector);
                } else if (sourceAction instanceof SourceAction.SetActivePeriodId) {
                    Subscribable exsp = PlayerStateKt.asMutable(state.activePeriodId);
                    PlayerEventSelector selector = new PlayerEventSelector(sourceAction);
                    exsp.subscribe(selector);
                } else if (sourceAction instanceof SourceAction.SetVideoDownloadQuality) {
                    Subscribable exsp = PlayerStateKt.asMutable(state.videoDownloadQuality);
                    VideoQualityMapper mtr = new VideoQualityMapper(sourceAction);
                    exsp.subscribe(mtr);
                } else if (sourceAction instanceof SourceAction.SetAudioDownloadQuality) {
                    Subscribable exsp = PlayerStateKt.asMutable(state.audioDownloadQuality);
                    AudioQualityMapper mtr = new AudioQualityMapper(sourceAction);
                    exsp.subscribe(mtr);
                } else if (sourceAction instanceof SourceAction.SetBufferedVideoRange) {
                    Subscribable exsp = PlayerStateKt.asMutable(state.bufferedVideoRange);
                    ElementMapper mtr = new ElementMapper(sourceAction);
                    exsp.subscribe(mtr);
                } else if (sourceAction instanceof SourceAction.SetBufferedAudioRange) {
                    Subscribable exsp = PlayerStateKt.asMutable(state.bufferedAudioRange);
                    SecondaryElementMapper mtr = new SecondaryElementMapper(sourceAction);
                    exsp.subscribe(mtr);
                } else if (sourceAction instanceof SourceAction.SetSelectedVideoQuality) {
                    Subscribable exsp = PlayerStateKt.asMutable(state.selectedVideoQuality);
                    TaskFailure task = new TaskFailure(sourceAction);
                    exsp.subscribe(task);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }

        // Reached after every family, including unmatched actions and absent states. A null
        // reducer throws NullPointerException here, after any update has already been applied.
        Objects.requireNonNull(storeAction.reducer);
    }

    /**
     * Registers a state once per runtime class and id. A second registration of the same pair
     * throws StateAlreadyExistsException and leaves the map unchanged.
     */
    @Override
    public final void setState(CaptionLabelProvider<?> captionLabelProvider) {
        final ReentrantReadWriteLock l = this.lock;
        final ReentrantReadWriteLock.ReadLock readLock = l.readLock();
        // read locks held by this thread are released so the write lock can be taken
        final int left = l.getWriteHoldCount() == 0 ? l.getReadHoldCount() : 0;

        for (int i = left; i > 0; i = (i + -1)) {
            readLock.unlock();
        }

        final ReentrantReadWriteLock.WriteLock it2 = l.writeLock();
        it2.lock();
        try {
            // getClass gives the runtime class, so a subclass instance registers under its own
            // class and must be looked up with that exact class.
            final Class<?> clazz = captionLabelProvider.getClass();
            final Key key = new Key(jl.c0_2.a(clazz), captionLabelProvider.id);
            if (!((states.containsKey(key)))) {
                this.states.put(key, captionLabelProvider);
            } else {
                throw new StateAlreadyExistsException(captionLabelProvider, captionLabelProvider.id);
            }
        } finally {
            // Read holds are restored before the write lock is released, a downgrade the lock
            // permits, so the caller gets back exactly the holds it had.
            for (int i = 0; i < left; i++) {
                readLock.lock();
            }
            it2.unlock();
        }
    }

    /**
     * Returns the state for the exact type and id, or null when none is registered. The unchecked
     * cast matches because every key carries the class it was stored under.
     */
    @Override
    public final <T extends CaptionLabelProvider<?>> T getStateOrNull(kotlin.reflect.KClass<T> type, String id) {
        ReentrantReadWriteLock.ReadLock it = this.lock.readLock();
        it.lock();
        try {
            Key key = new Key(type, id);
            Object value = states.get(key);
            return value instanceof CaptionLabelProvider ? (T) value : null;
        } finally {
            it.unlock();
        }
    }

    /**
     * Same lookup as getStateOrNull, but a missing state throws StateNotFoundException. The read
     * lock is released in finally before the exception leaves.
     */
    @Override
    public final <T extends CaptionLabelProvider<?>> T getState(kotlin.reflect.KClass<T> type, String id) {
        ReentrantReadWriteLock.ReadLock readLock = this.lock.readLock();
        readLock.lock();

        CaptionLabelProvider<?> result;
        try {
            Key key = new Key(type, id);
            Object value = states.get(key);
            result = value instanceof CaptionLabelProvider ? (CaptionLabelProvider<?>) value : null;
            if (result == null) {
                throw new StateNotFoundException(type, id);
            }
        } finally {
            readLock.unlock();
        }
        return (T) result;
    }

    /**
     * Removes the state for type and id if present; a missing entry is a no-op. It uses the same
     * release-and-restore of read holds as setState.
     */
    @Override
    public final void removeState(kotlin.reflect.KClass<? extends CaptionLabelProvider<?>> type, String id) {
        ReentrantReadWriteLock l = this.lock;
        ReentrantReadWriteLock.ReadLock readLock = l.readLock();
        int left = l.getWriteHoldCount() == 0 ? l.getReadHoldCount() : 0;

        for (int i = 0; i < left; ++i) {
            readLock.unlock();
        }

        ReentrantReadWriteLock.WriteLock it2 = l.writeLock();
        it2.lock();
        try {
            // getStateOrNull takes the read lock while this thread holds the write lock. The
            // reentrant lock allows this, so the call does not block.
            CaptionLabelProvider<?> state = this.getStateOrNull(type, id);
            if (state != null) {
                states.remove(new Key(type, id));
            }
        } finally {

            // Reacquires each released read hold, counting left down to 0, and only then releases
            // the write lock.
            while (true) {
                if (left <= 0) {
                    it2.unlock();

                    break;
                }

                readLock.lock();
                --left;
            }
        }
    }
}
