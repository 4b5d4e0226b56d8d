/*
 * Factory whose get returns a new StateStore on each call; Holder keeps one shared provider.
 */
package com.bitmovin.player.core.actions;

public final class StateStoreProvider implements nk.b_2 {

    @Override
    public final Object get() {
        return new StateStore();
    }

    public static final class Holder {

        public static final StateStoreProvider INSTANCE = new StateStoreProvider();
    }
}
