/*
 * Read access to a state value, as a current snapshot or as a flow.
 */
package com.bitmovin.player.core.actions;

import wl.a0_2;

public interface ReadableState<T> {
    T getValue();

    a0_2<T> asFlow();
}
