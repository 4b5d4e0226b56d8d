/*
 * Four connection phases, two of them transitional: Connecting and Disconnecting.
 */
package com.bitmovin.player.core.connection;

public enum ConnectionState {
    Disconnected,
    Disconnecting,
    Connecting,
    Connected,
}
