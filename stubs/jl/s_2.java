package jl;

import kotlin.reflect.KProperty;

/**
 * Stand-in: the obfuscated name jl.s_2 for kotlin.jvm.internal.PropertyReference0Impl (bound
 * property reference); a subclass of it that is also a KProperty. Subclasses override get().
 */
@SuppressWarnings("rawtypes")
public class s_2 extends kotlin.jvm.internal.PropertyReference0Impl implements KProperty {
    public s_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
