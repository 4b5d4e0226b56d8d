package jl;

import kotlin.reflect.KProperty;

/**
 * Stand-in: the obfuscated name jl.o_2 for kotlin.jvm.internal.MutablePropertyReference1Impl; a
 * subclass of it that is also a KProperty.
 */
@SuppressWarnings("rawtypes")
public class o_2 extends kotlin.jvm.internal.MutablePropertyReference1Impl implements KProperty {
    public o_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    public o_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
