/*
 * Handler for p_2 events whose m does nothing with its event; the controller passed to the
 * constructor is kept in the processor field.
 */
package audio.quality.processing;

import com.bitmovin.player.core.events.n_2;
import com.bitmovin.player.core.events.p_2;
import com.bitmovin.player.core.audioquality.j_2;

public final class CastAudioQualityChangedHandler implements p_2 {
    public final j_2 processor;

    public CastAudioQualityChangedHandler(j_2 castAudioQualityController) {
        this.processor = castAudioQualityController;
    }

    @Override // com.bitmovin.player.core.t.p_2
    public final void m(n_2 event) {
        // nothing to do for this event
    }
}
