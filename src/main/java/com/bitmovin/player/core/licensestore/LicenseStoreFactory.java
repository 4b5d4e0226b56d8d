package com.bitmovin.player.core.licensestore;

import java.io.File;

/** Creates the LicenseStore of a content's DRM entry. */
public final class LicenseStoreFactory {
    private LicenseStoreFactory() {
    }

    public static LicenseStore create(File file) {
        return new LicenseStore(file);
    }
}
