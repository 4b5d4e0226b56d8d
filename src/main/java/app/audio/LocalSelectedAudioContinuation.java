/*
 * Takes a playback uid and a per-period map of selected tracks, and returns the selected entry of
 * the first period that matches the uid. The periods are searched among the keys of the
 * processor's store availableAudio, not among those of the selected map. invoke creates a new
 * instance per call, carries the processor over, fills state and selectedTracks, and runs
 * invokeSuspend directly without suspending.
 */
package app.audio;

import com.bitmovin.player.core.audio.SelectedAudioProcessor;
import com.bitmovin.player.core.source.CombinedPeriodId;
import com.bitmovin.player.core.source.PlaybackUid;
import com.bitmovin.player.core.source.PlaylistUidUtilsKt;

import java.util.Iterator;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(
        c = "com.bitmovin.player.media.audio.SelectedAudioProcessor$continuouslyProcessLocalSelectedAudio$2",
        f = "SelectedAudioProcessor.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LocalSelectedAudioContinuation
        extends SuspendLambda
        implements Function3<Object, Object, Object, Object> {

    // Gives access to the store whose availableAudio keys decide which periods are searched.
    public final SelectedAudioProcessor processor;
    public PlaybackUid state;
    public Map selectedTracks;

    public LocalSelectedAudioContinuation(
            SelectedAudioProcessor processor,
            Continuation<? super LocalSelectedAudioContinuation> $completion
    ) {
        super(3, (Continuation) $completion);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);

        PlaybackUid state = this.state;
        Map selectedTracks = this.selectedTracks;
        // availableAudio is read at each call, so the result also depends on the store's current
        // value, not only on the two arguments.
        Iterator<CombinedPeriodId> iterator = processor.store.getSourceState().availableAudio.getValue().keySet().iterator();
        Object matchingKey = null;
        while (iterator.hasNext()) {
            Object uid = iterator.next();
            CombinedPeriodId periodId = (CombinedPeriodId) uid;
            if (PlaylistUidUtilsKt.matchesUid(periodId, state)) {
                matchingKey = uid;
                break;
            }
        }

        // With no matching period the lookup uses a null key. The result is null whenever
        // selectedTracks has no entry for that key.
        CombinedPeriodId matchingPeriodId = (CombinedPeriodId) matchingKey;
        Object result = selectedTracks.get(matchingPeriodId);
        return result;
    }

    @Override
    public final Object invoke(
            Object state, Object selectedTracks,
            Object $completion
    ) {

        PlaybackUid pu;
        pu = (PlaybackUid) state;
        Map selectedTracks2 = (Map) selectedTracks;
        LocalSelectedAudioContinuation localSelectedAudioContinuation = new LocalSelectedAudioContinuation(this.processor, (Continuation) $completion);
        localSelectedAudioContinuation.state = pu;
        localSelectedAudioContinuation.selectedTracks = selectedTracks2;
        return localSelectedAudioContinuation.invokeSuspend(Unit.INSTANCE);
    }
}
