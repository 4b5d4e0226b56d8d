/*
 * Holds one constant, DEFAULT_FLAGS, set to zero in a static initializer.
 */
package com.bitmovin.player.ui.web.config;

import com.bitmovin.player.api.ui.UiConfig;

public final class WebUiDefaults {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new UiConfig.WebUi(false, 15);
    }
}
