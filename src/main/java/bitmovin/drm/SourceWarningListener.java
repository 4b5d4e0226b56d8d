/*
 * Turns a source warning callback into a SourceEvent.Warning and passes it to the y() object of
 * the wrapped source.
 */
package bitmovin.drm;

import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.playback.a0_2;

import app.bridge2.InteropUtils;

public final class SourceWarningListener implements com.bitmovin.player.core.o.m_2 {
    public final a0_2 source;

    public SourceWarningListener(a0_2 source) {
        this.source = source;
    }

    @Override
    public final void a(SourceWarningCode sourceWarningCode, String message) {
        // The incoming code is overwritten, so every emitted warning carries
        // SourceWarningCode.General whatever code was passed in.
        sourceWarningCode = SourceWarningCode.General;

        a0_2 source = this.source;
        InteropUtils.checkParameterNotNull(source, "$source");
        InteropUtils.checkParameterNotNull(message, "message");

        SourceEvent.Warning warning = new SourceEvent.Warning(sourceWarningCode, message);
        source.y().W(warning);
    }
}
