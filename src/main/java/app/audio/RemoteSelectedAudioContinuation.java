/*
 * Resumption object for SelectedAudioProcessor.observeSelectedAudio. On resume it stores the
 * outcome, sets the sign bit of label and calls that function again with itself as the
 * continuation.
 */
package app.audio;

import com.bitmovin.player.core.audio.SelectedAudioProcessor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.bitmovin.player.media.audio.SelectedAudioProcessor",
        f = "SelectedAudioProcessor.kt",
        l = {68},
        m = "continuouslyProcessRemoteSelectedAudio"
)
public final class RemoteSelectedAudioContinuation
        extends ContinuationImpl {

    // Processor handed back to observeSelectedAudio on each re-entry.
    public final SelectedAudioProcessor processor;
    public Object result;
    public int label;

    public RemoteSelectedAudioContinuation(
            SelectedAudioProcessor processor,
            Continuation<? super RemoteSelectedAudioContinuation> $completion
    ) {
        super((Continuation) $completion);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit changes; the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        // Reports whatever observeSelectedAudio returns, suspension included.
        return SelectedAudioProcessor.observeSelectedAudio(processor, this);
    }
}
