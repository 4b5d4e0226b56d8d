package jl;

/** Stand-in: the obfuscated name jl.k_2 for kotlin.jvm.internal.Lambda; a subclass of it. */
public abstract class k_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public k_2(int arity) {
        super(arity);
    }
}
