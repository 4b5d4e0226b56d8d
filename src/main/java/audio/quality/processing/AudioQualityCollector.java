/*
 * Flow collector that reacts to each emitted AudioQuality. It scans the keys of the map in
 * processor.K.b().o and stops at the first key that z_2.a accepts against the current value of
 * K.b().e. It then looks up that key's metadata. A new u_2.v_2 goes to K.c only when the value
 * equals the constant w0.a_2.m, or equals the metadata's b_4 while its c flag is set. Otherwise,
 * and also when no key or metadata is found, emit returns Unit without effect.
 */
package audio.quality.processing;

import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.core.source.s_2;
import com.bitmovin.player.core.source.z_2;
import com.bitmovin.player.core.actions.u_2;
import com.bitmovin.player.core.audioquality.d_2;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class AudioQualityCollector<T> implements FlowCollector {
    public final d_2 processor;

    public AudioQualityCollector(d_2 autoPreferredAudioQualityProcessor) {
        this.processor = autoPreferredAudioQualityProcessor;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        AudioQuality audioQuality = (AudioQuality) value;
        d_2 autoPreferredAudioQualityProcessor = this.processor;
        // The map is read here and again below through separate getValue() calls; the loop keeps
        // only the first matching key in iteration order.
        Iterator it = autoPreferredAudioQualityProcessor.K.b().o.getValue().keySet().iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (z_2.a((s_2) obj, autoPreferredAudioQualityProcessor.K.b().e.getValue())) {
                break;
            }
        }
        s_2 combinedPeriodId = (s_2) obj;
        if (combinedPeriodId == null) {
            return Unit.INSTANCE;
        }
        d_2 autoPreferredAudioQualityProcessor2 = this.processor;
        com.bitmovin.player.core.l.a_2 trackMetadata = autoPreferredAudioQualityProcessor2.K.b().o.getValue().get(combinedPeriodId);
        if (trackMetadata == null) {
            return Unit.INSTANCE;
        }
        // This comparison's result is also passed on as the last argument of u_2.v_2.
        boolean areEqual = Intrinsics.areEqual(audioQuality, com.bitmovin.player.core.w0.a_2.m);
        boolean autoQualityMatches = false;
        // If the value equals b_4 but c is false, and the value is not the m constant, both flags
        // stay false and emit returns early.
        if (Intrinsics.areEqual(audioQuality, trackMetadata.b_4) && trackMetadata.c) {
            autoQualityMatches = true;
        }
        if (!areEqual && !autoQualityMatches) {
            return Unit.INSTANCE;
        }
        d_2 autoPreferredAudioQualityProcessor3 = this.processor;
        // The arguments are the processor's J, the found key, the metadata's a and its b_4, which
        // is passed in place of the emitted value, followed by areEqual.
        autoPreferredAudioQualityProcessor3.K.c(new u_2.v_2(autoPreferredAudioQualityProcessor3.J, combinedPeriodId, trackMetadata.a, trackMetadata.b_4, areEqual));
        return Unit.INSTANCE;
    }
}
