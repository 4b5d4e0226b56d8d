package com.swmansion.gesturehandler.core;

/** Stand-in: the gesture library's GestureHandler, as far as called: m = activate (state goes to ACTIVE, 4). */
public class GestureHandler {
    public static final int STATE_BEGAN = 2;
    public static final int STATE_ACTIVE = 4;

    public int state = STATE_BEGAN;

    public void m() {
        if (state == STATE_BEGAN) {
            state = STATE_ACTIVE;
        }
    }
}
