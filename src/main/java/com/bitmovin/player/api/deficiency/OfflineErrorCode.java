/*
 * Lists the offline feature's error codes, 3000 to 3005. getValue, which ErrorCode requires, and
 * getNumber both return the same stored number.
 */
package com.bitmovin.player.api.deficiency;

/** Error codes of the offline feature. */
public enum OfflineErrorCode implements ErrorCode {
    General(3000),
    FileAccessDenied(3001),
    DrmGeneral(3002),
    DrmUnsupported(3003),
    InsufficientStorage(3004),
    DownloadFailed(3005);

    public final int number;

    OfflineErrorCode(int number) {
        this.number = number;
    }

    @Override
    public int getValue() {
        return number;
    }

    public int getNumber() {
        return number;
    }
}
