package com.bitmovin.player.api.advertising.ima;

/** Which IMA ad UI is used: the SDK's own or none. */
public enum ImaUiType {
    Default,
    Disabled
}
