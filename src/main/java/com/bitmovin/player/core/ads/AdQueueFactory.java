/*
 * Returns a new, empty AdQueue on each get call; INSTANCE holds one shared factory.
 */
package com.bitmovin.player.core.ads;

public final class AdQueueFactory implements nk.b_2 {
    
    @Override
    public AdQueue get() {
        return new AdQueue();
    }

    public static final class InstanceHolder {
        public static final AdQueueFactory INSTANCE = new AdQueueFactory();
    }
}
