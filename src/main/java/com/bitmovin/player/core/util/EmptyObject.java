/*
 * Holds the one EmptyObject instance, created in the static block; the private constructor keeps
 * other code from making another with new.
 */
package com.bitmovin.player.core.util;

import org.jetbrains.annotations.NotNull;

public final class EmptyObject {
    
    @NotNull
    public static final EmptyObject INSTANCE;

    static {
        EmptyObject emptyObject = new EmptyObject();
        INSTANCE = emptyObject;
    }

    private EmptyObject() {
    }
}
