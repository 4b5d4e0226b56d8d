/*
 * Lists the offline warning codes, 3100 to 3102, each read through getValue; this enum does not
 * implement ErrorCode.
 */
package com.bitmovin.player.api.deficiency;

/** Warning codes of the offline feature. */
public enum OfflineWarningCode {
    General(3100),
    DrmGeneral(3101),
    DrmLicenseReleaseFailed(3102);

    public final int value;

    OfflineWarningCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
