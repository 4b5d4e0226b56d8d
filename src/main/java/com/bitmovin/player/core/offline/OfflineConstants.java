/*
 * Holds one shared int constant, DEFAULT_VALUE, set to zero.
 */
package com.bitmovin.player.core.offline;

public final class OfflineConstants {
    
    public static final int DEFAULT_VALUE = 0;

    static {
        new OfflineConstants();
    }
    
    
    private OfflineConstants() {
    }
}
