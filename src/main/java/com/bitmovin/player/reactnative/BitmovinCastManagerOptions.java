package com.bitmovin.player.reactnative;

import com.facebook.react.bridge.ReadableMap;

/** The cast manager options the JavaScript side sends: the receiver application id and message namespace. */
public final class BitmovinCastManagerOptions {
    public final String applicationId;
    public final String messageNamespace;

    public BitmovinCastManagerOptions(String applicationId, String messageNamespace) {
        this.applicationId = applicationId;
        this.messageNamespace = messageNamespace;
    }

    /** Reads "applicationId" and "messageNamespace"; a missing key is null (the default receiver). */
    public static BitmovinCastManagerOptions from(ReadableMap map) {
        return new BitmovinCastManagerOptions(
                map != null && map.hasKey("applicationId") ? map.getString("applicationId") : null,
                map != null && map.hasKey("messageNamespace") ? map.getString("messageNamespace") : null);
    }
}
