/*
 * Lists the player's warning codes, numbered 1100 to 1109 in declaration order. Each is exposed as
 * value and through getValue, and unlike the error code enums this one does not implement
 * ErrorCode.
 */
package com.bitmovin.player.api.deficiency;

/** Warning codes of the player itself. */
public enum PlayerWarningCode {
    General(1100),
    AdvertisingGeneral(1101),
    FeatureContextuallyUnsupported(1102),
    AdDiscarded(1103),
    IncorrectApiUsage(1104),
    DisablingImaUiFailed(1105),
    ApplyingImaUiElementPreferenceFailed(1106),
    CastSourceMappingFailed(1107),
    AdBreakFetchingFailed(1108),
    RemotePlaybackFailed(1109);

    public final int value;

    PlayerWarningCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
