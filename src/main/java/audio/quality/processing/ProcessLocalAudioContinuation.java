/*
 * Continuation object for a suspending call in the d_2 processor. When it is resumed,
 * invokeSuspend stores the resume value in result and sets the sign bit of suspendFlags. It then
 * calls d_2.f again with the same processor and this continuation, and returns whatever that call
 * returns.
 */
package audio.quality.processing;

import com.bitmovin.player.core.audioquality.d_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bitmovin.player.media.audio.quality.AutoPreferredAudioQualityProcessor", f = "AutoPreferredAudioQualityProcessor.kt", l = {50}, m = "continuouslyProcessLocalPreferredAudio")
public final class ProcessLocalAudioContinuation extends ContinuationImpl {
    public Object result;
    public final d_2 processor;
    public int suspendFlags;

    public ProcessLocalAudioContinuation(d_2 processor, Continuation<? super ProcessLocalAudioContinuation> continuation) {
        super(continuation);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The OR keeps any lower bits already in suspendFlags and only adds the sign bit; from 0
        // the field becomes Integer.MIN_VALUE.
        this.suspendFlags |= Integer.MIN_VALUE;
        return d_2.f(this.processor, (Continuation) this);
    }
}
