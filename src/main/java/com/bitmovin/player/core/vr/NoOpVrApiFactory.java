/*
 * Dagger factory whose get() returns a new NoOpVrApi on every call, with one shared factory
 * instance kept in InstanceHolder.
 */
package com.bitmovin.player.core.vr;

import dagger.internal.Factory;

public final class NoOpVrApiFactory implements Factory {

    public static final class InstanceHolder {
        public static final NoOpVrApiFactory INSTANCE = new NoOpVrApiFactory();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new NoOpVrApi();
    }
}
