package jvminternal;

/**
 * Stand-in: the readable name jvminternal.DefaultConstructorMarker for
 * kotlin.jvm.internal.DefaultConstructorMarker (the real one is final). Only passed as null to
 * synthetic constructors; runtime.DefaultConstructorMarker and refs.ConstructorMarker extend it.
 */
public abstract class DefaultConstructorMarker {
    protected DefaultConstructorMarker() {
    }
}
