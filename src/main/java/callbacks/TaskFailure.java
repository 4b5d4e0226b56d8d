package callbacks;

import com.bitmovin.media3.common.util.Log;
import com.bitmovin.player.core.listener.SourceInfoCallback;

/** Progress messages of a licence update queued by DrmUpdater (no listener there): logged. */
public final class TaskFailure implements SourceInfoCallback {
    public static final TaskFailure DEFAULT = new TaskFailure();

    private TaskFailure() {
    }

    @Override
    public void onInfo(String info) {
        Log.b("Bitmovin", info);
    }
}
