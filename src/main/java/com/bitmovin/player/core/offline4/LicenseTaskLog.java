/*
 * Holds the logger, tagged with DrmLicenseUpdateTask, that the task uses.
 */
package com.bitmovin.player.core.offline4;

public final class LicenseTaskLog {
    public static final ln.b_2 logger;

    static {
        logger = ln.c_2.d(DrmLicenseUpdateTask.class);
    }
}
