/*
 * Holds one shared listener in instance, created by the static initializer when the class loads.
 * onWarning does nothing beyond checking description.
 */
package app.player;

import app.bridge2.InteropUtils;

import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.core.downloads.DownloadManagerRegistry;
import com.bitmovin.player.core.warning.SourceWarningListener;

// Ignores every source warning.
public final class WarningLogger implements SourceWarningListener {
    public static final WarningLogger instance;

    @Override
    public void onWarning(SourceWarningCode warningCode, String description) {
        SourceWarningCode generalCode = SourceWarningCode.General;
        DownloadManagerRegistry registry = DownloadManagerRegistry.INSTANCE;
        // The only effect of a call is this null check on description; warningCode itself is not
        // checked.
        InteropUtils.checkParameterNotNull(description, "<anonymous parameter 1>");
    }

    static {
        instance = new WarningLogger();
    }
}
