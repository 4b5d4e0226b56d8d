/*
 * Holds the one EmptyMarker instance, created in the static block; the private constructor keeps
 * other code from making another with new.
 */
package com.bitmovin.player.core.util;

import org.jetbrains.annotations.NotNull;

public final class EmptyMarker {
    
    @NotNull
    public static final EmptyMarker INSTANCE;

    static {
        EmptyMarker emptyMarker = new EmptyMarker();
        INSTANCE = emptyMarker;
    }

    private EmptyMarker() {
    }
}
