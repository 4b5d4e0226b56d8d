package com.bitmovin.analytics.stateMachines;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: the analytics collector library's PlayerStateMachine; g holds its listeners (e adds one). */
public final class PlayerStateMachine {
    public final Listeners g = new Listeners();

    public static final class Listeners {
        public final List<DefaultStateMachineListener> listeners = new ArrayList<>();

        public void e(DefaultStateMachineListener listener) {
            listeners.add(listener);
        }
    }
}
