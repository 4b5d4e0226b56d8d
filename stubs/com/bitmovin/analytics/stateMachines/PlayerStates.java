package com.bitmovin.analytics.stateMachines;

/** Stand-in: the analytics collector library's player states; l is the custom-data-change state, a its name. */
public final class PlayerStates {
    public static final State l = new State("customdatachange");

    private PlayerStates() {
    }

    public static final class State {
        public final String a;

        public State(String name) {
            this.a = name;
        }
    }
}
