package handlers;

import com.bitmovin.media3.common.util.Log;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.core.listener.SourceWarningListener;

/** Source warnings of a licence update queued by DrmUpdater (no listener there): logged. */
public final class DrmTaskProvider implements SourceWarningListener {
    public static final DrmTaskProvider INSTANCE = new DrmTaskProvider();

    private DrmTaskProvider() {
    }

    @Override
    public void onWarning(SourceWarningCode code, String message) {
        Log.h("Bitmovin", code + ": " + message);
    }
}
