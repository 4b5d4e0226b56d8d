package jl;

/** Stand-in: jl.Lambda for kotlin.jvm.internal.Lambda; the same class as jl.k_2. */
public abstract class Lambda<R> extends k_2<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
