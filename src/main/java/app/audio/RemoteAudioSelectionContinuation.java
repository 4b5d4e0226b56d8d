/*
 * Resumption object for RemoteAudioTrackSyncer.collectSelectedTracks. When resumed, it records the
 * outcome and calls that function again with itself, so the function continues from the state kept
 * in this object.
 */
package app.audio;

import com.bitmovin.player.core.audio.RemoteAudioTrackSyncer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.bitmovin.player.media.audio.RemoteSelectedAudioTrackProcessor",
        f = "RemoteSelectedAudioTrackProcessor.kt",
        l = {54},
        m = "continuouslySelectActiveAudioTrackOnRemoteDevice"
)
public final class RemoteAudioSelectionContinuation
        extends ContinuationImpl {

    public final RemoteAudioTrackSyncer processor;
    // Outcome delivered on resumption, stored before re-entering collectSelectedTracks.
    public Object result;
    public int label;

    public RemoteAudioSelectionContinuation(
            RemoteAudioTrackSyncer processor,
            Continuation<? super RemoteAudioSelectionContinuation> $completion
    ) {
        super((Continuation) $completion);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets only the sign bit of label and leaves its lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        // Reports whatever collectSelectedTracks returns: the suspension marker or its result.
        return RemoteAudioTrackSyncer.collectSelectedTracks(processor, this);
    }
}
