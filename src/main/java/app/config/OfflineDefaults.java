/*
 * DEFAULT_MODE is the constant 0; loading this class also loads OfflineContentManager.
 */
package app.config;

import com.bitmovin.player.api.offline.OfflineContentManager;

public final class OfflineDefaults {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        // Reading the companion initialises OfflineContentManager
        OfflineContentManager.Companion companion = OfflineContentManager.Companion;
    }
}
