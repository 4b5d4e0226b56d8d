package com.bitmovin.player.api.network;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Network hooks: callbacks that may change HTTP requests before and responses after they are made (null when unset). */
public final class NetworkConfig {
    public final Object preprocessHttpRequestCallback;
    public final Object preprocessHttpResponseCallback;

    public NetworkConfig(Object preprocessHttpRequestCallback, Object preprocessHttpResponseCallback) {
        this.preprocessHttpRequestCallback = preprocessHttpRequestCallback;
        this.preprocessHttpResponseCallback = preprocessHttpResponseCallback;
    }

    /** Kotlin default-arguments constructor: a set bit of mask leaves that callback unset. */
    public NetworkConfig(Object preprocessHttpRequestCallback, Object preprocessHttpResponseCallback, int mask,
            DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : preprocessHttpRequestCallback, (mask & 2) != 0 ? null : preprocessHttpResponseCallback);
    }

    public NetworkConfig() {
        this(null, null);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NetworkConfig
                && Objects.equals(((NetworkConfig) o).preprocessHttpRequestCallback, preprocessHttpRequestCallback)
                && Objects.equals(((NetworkConfig) o).preprocessHttpResponseCallback, preprocessHttpResponseCallback);
    }

    @Override
    public int hashCode() {
        return Objects.hash(preprocessHttpRequestCallback, preprocessHttpResponseCallback);
    }
}
