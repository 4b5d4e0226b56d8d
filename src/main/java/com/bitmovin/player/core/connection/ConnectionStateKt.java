/*
 * Two state groupings: one accepts Connected or Disconnecting, the other Connected or Connecting.
 * A null state matches neither.
 */
package com.bitmovin.player.core.connection;

public final class ConnectionStateKt {
    public static final boolean isConnectedOrDisconnecting(ConnectionState state) {
        return state == ConnectionState.Connected || state == ConnectionState.Disconnecting;
    }

    public static final boolean isConnectedOrConnecting(ConnectionState state) {
        return state == ConnectionState.Connected || state == ConnectionState.Connecting;
    }
}
