package handlers;

import com.bitmovin.media3.common.util.Log;
import com.bitmovin.player.api.deficiency.OfflineWarningCode;
import com.bitmovin.player.core.listener.OfflineWarningListener;

/** Offline warnings of a licence update queued by DrmUpdater (no listener there): logged. */
public final class DrmTaskCallback implements OfflineWarningListener {
    public static final DrmTaskCallback INSTANCE = new DrmTaskCallback();

    private DrmTaskCallback() {
    }

    @Override
    public void onWarning(OfflineWarningCode code, String message) {
        Log.h("Bitmovin", code + ": " + message);
    }
}
