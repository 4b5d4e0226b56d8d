/*
 * Lists the player's own error codes, 1000 to 1002. The number is stored twice, in code and in J,
 * and both getValue and getCode return it.
 */
package com.bitmovin.player.api.deficiency;

/** Error codes of the player itself. */
public enum PlayerErrorCode implements ErrorCode {
    General(1000),
    LicenseAuthenticationFailed(1001),
    LicenseKeyNotFound(1002);

    public final int code;
    /** Same as code. */
    public final int J;

    PlayerErrorCode(int code) {
        this.code = code;
        this.J = code;
    }

    @Override
    public int getValue() {
        return code;
    }

    public int getCode() {
        return code;
    }
}
