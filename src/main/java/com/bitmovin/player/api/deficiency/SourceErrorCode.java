/*
 * Lists a source's error codes, 2000 to 2003, as ErrorCode values; getValue and getCode both
 * return the stored code.
 */
package com.bitmovin.player.api.deficiency;

/** Error codes of a source. */
public enum SourceErrorCode implements ErrorCode {
    General(2000),
    DrmGeneral(2001),
    DrmUnsupported(2002),
    DrmKeyExpired(2003);

    public final int code;

    SourceErrorCode(int code) {
        this.code = code;
    }

    @Override
    public int getValue() {
        return code;
    }

    public int getCode() {
        return code;
    }
}
