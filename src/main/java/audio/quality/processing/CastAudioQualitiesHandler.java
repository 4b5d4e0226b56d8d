/*
 * Handler for p_2 events whose m ignores the event's contents and calls g() on the j_2 controller
 * stored at construction, through a local variable typed as o_2.
 */
package audio.quality.processing;

import com.bitmovin.player.core.events.n_2;
import com.bitmovin.player.core.events.p_2;
import com.bitmovin.player.core.di2.o_2;
import com.bitmovin.player.core.audioquality.j_2;

public final class CastAudioQualitiesHandler implements p_2 {
    public final j_2 processor;

    public CastAudioQualitiesHandler(j_2 castAudioQualityController) {
        this.processor = castAudioQualityController;
    }

    @Override // com.bitmovin.player.core.t.p_2
    public final void m(n_2 event) {
        o_2 castAudioQualityController = this.processor;
        castAudioQualityController.g();
        throw null;
    }
}
