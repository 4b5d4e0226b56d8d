package jl;

import kotlin.reflect.KProperty;

/**
 * Stand-in: the obfuscated name jl.m_2 for a bound property reference
 * (kotlin.jvm.internal.PropertyReference0Impl) built without the flags argument; a subclass of it
 * that passes flags 0. Subclasses override get().
 */
@SuppressWarnings("rawtypes")
public class m_2 extends kotlin.jvm.internal.PropertyReference0Impl implements KProperty {
    public m_2(Object receiver, Class owner, String name, String signature) {
        super(receiver, owner, name, signature, 0);
    }
}
