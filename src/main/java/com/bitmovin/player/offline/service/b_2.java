package com.bitmovin.player.offline.service;

/** The download service's helper class whose nested step a_2 is posted as a Runnable (b = run the step). */
public final class b_2 {
    private b_2() {
    }

    public interface a_2 {
        void b();
    }
}
