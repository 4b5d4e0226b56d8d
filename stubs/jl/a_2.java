package jl;

/**
 * Stand-in: the obfuscated name jl.a_2 for kotlin.jvm.internal.AdaptedFunctionReference; a subclass
 * of it. Field J is the bound receiver (the real one keeps it in the protected field receiver).
 */
public class a_2 extends kotlin.jvm.internal.AdaptedFunctionReference {
    public final Object J;

    public a_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
        this.J = this.receiver;
    }

    public a_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.J = this.receiver;
    }
}
