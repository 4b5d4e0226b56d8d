package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.casting.RemoteControlApi;

/**
 * Cast state of the player (implemented by CastStateProvider). As a RemoteControlApi: casting =
 * connected, cast available = a session can be started, connecting = the session is being set up,
 * castStop ends the session, castVideo reports the session change (CastAvailable).
 */
public interface CastStateSource extends RemoteControlApi {
    boolean isConnected();

    boolean isSessionAvailable();

    boolean isReconnecting();

    void notifyCastSessionChange();

    void postStateUpdate();

    default boolean isConnecting() {
        return isReconnecting();
    }

    @Override
    default boolean isCasting() {
        return isConnected();
    }

    @Override
    default boolean v() {
        return isConnected();
    }

    @Override
    default boolean isCastAvailable() {
        return isSessionAvailable();
    }

    @Override
    default boolean u() {
        return isSessionAvailable();
    }

    @Override
    default void castStop() {
        postStateUpdate();
    }

    @Override
    default void f0() {
        postStateUpdate();
    }

    @Override
    default void castVideo() {
        notifyCastSessionChange();
    }

    @Override
    default void m() {
        notifyCastSessionChange();
    }
}
