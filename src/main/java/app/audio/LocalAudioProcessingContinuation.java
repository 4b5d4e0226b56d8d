/*
 * Combines the current playback uid with per-period maps of active tracks and selected tracks into
 * one Pair. The Pair holds the track map of the period matching the uid and that period's selected
 * entry. Each invoke call builds a fresh instance, stores its three arguments in the fields and
 * runs invokeSuspend at once, which never suspends. The result therefore comes back directly. The
 * Pair has the shape that AvailableTracksCollector.emit unpacks.
 */
package app.audio;

import com.bitmovin.player.core.source.CombinedPeriodId;
import com.bitmovin.player.core.source.PlaybackUid;
import com.bitmovin.player.core.source.PlaylistUidUtilsKt;

import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

@DebugMetadata(
        c = "com.bitmovin.player.media.audio.AvailableAudioProcessor$continuouslyProcessLocalAudio$2",
        f = "AvailableAudioProcessor.kt",
        l = {},
        m = "invokeSuspend")
public final class LocalAudioProcessingContinuation
        extends SuspendLambda
        implements Function4<Object, Object, Object, Object, Object> {

    // Inputs set by invoke just before invokeSuspend reads them; each instance serves one
    // computation.
    public PlaybackUid state;
    public Map activeTracks;
    public Map selectedTracks;

    public LocalAudioProcessingContinuation(Continuation<? super LocalAudioProcessingContinuation> $completion) {
        super(4, (Continuation) $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if $result carries a failure; invoke passes Unit, so it has no effect on that
        // path.
        ResultKt.throwOnFailure($result);

        PlaybackUid state = this.state;
        Map activeTracks = this.activeTracks;
        Map selectedTracks = this.selectedTracks;

        // Only the period keys of activeTracks are searched. The first one for which matchesUid
        // returns true wins, so with several matches the map's iteration order decides.
        Iterator<CombinedPeriodId> iterator = activeTracks.keySet().iterator();
        Object matchingKey = null;

        while (iterator.hasNext()) {
            Object uid = iterator.next();
            CombinedPeriodId periodId = (CombinedPeriodId) uid;
            if (PlaylistUidUtilsKt.matchesUid(periodId, state)) {
                matchingKey = uid;
                break;
            }
        }

        CombinedPeriodId matchingPeriodId = (CombinedPeriodId) matchingKey;
        Map matchingTracks = (Map) activeTracks.get(matchingPeriodId);
        // With no matching period the lookup is made with a null key. A missing entry falls back
        // to an empty map so the first value is never null, while the selected entry may still be
        // null.
        if (matchingTracks == null) {
            matchingTracks = MapsKt.emptyMap();
        }
        Pair pair2 = new Pair(matchingTracks, selectedTracks.get(matchingPeriodId));
        return pair2;
    }

    @Override
    public final Object invoke(
            Object state,
            Object activeTracks,
            Object selectedTracks,
            Object $completion
    ) {

        PlaybackUid state2 = (PlaybackUid) state;
        Map activeTracks2 = (Map) activeTracks;
        Map selectedTracks2 = (Map) selectedTracks;
        Continuation completion = (Continuation) $completion;
        // A new instance per call keeps separate combinations from sharing the three input fields.
        LocalAudioProcessingContinuation localAudioProcessingContinuation = new LocalAudioProcessingContinuation(completion);
        localAudioProcessingContinuation.state = state2;
        localAudioProcessingContinuation.activeTracks = activeTracks2;
        localAudioProcessingContinuation.selectedTracks = selectedTracks2;
        return localAudioProcessingContinuation.invokeSuspend(Unit.INSTANCE);

    }
}
