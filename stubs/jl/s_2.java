package jl;

/**
 * Stand-in: the obfuscated name jl.s_2 for kotlin.jvm.internal.PropertyReference0Impl (bound
 * property reference); a subclass of it that is also a pl.i_2 (KProperty). Subclasses override get().
 */
@SuppressWarnings("rawtypes")
public class s_2 extends kotlin.jvm.internal.PropertyReference0Impl implements pl.i_2 {
    public s_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
