/*
 * Declares one callback, onAdRemoved, which takes an ad item handler.
 */
package com.bitmovin.player.core.ads;

public interface AdRemovalListener {
    
    void onAdRemoved(AdItemHandler itemHandler);
}
