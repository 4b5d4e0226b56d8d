/*
 * Keeps one static b_2, set once at class load from c_2.d, which is given the
 * DefaultLicensingService class.
 */
package com.bitmovin.player.core.licensing;

import ln.b_2;
import ln.c_2;

public final class LicensingLog {
    public static final b_2 LOGGER;

    static {
        b_2 logger = c_2.d(DefaultLicensingService.class);
        LOGGER = logger;
    }
}
