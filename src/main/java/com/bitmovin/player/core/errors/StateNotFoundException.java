package com.bitmovin.player.core.errors;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Thrown when the store holds no state of the asked class and id.
 */
public final class StateNotFoundException extends IllegalStateException {
    public StateNotFoundException(KClass<?> type, String id) {
        super("State " + JvmClassMappingKt.getJavaClass(type).getSimpleName() + " with id " + id + " not found");
    }
}
