package jl;

/**
 * Stand-in: the obfuscated name jl.b0_2 for kotlin.jvm.internal.Ref.ObjectRef (field J = element).
 * The real class is final, so this is a class of its own with the same behaviour.
 */
public final class b0_2<T> implements java.io.Serializable {
    public T J;

    @Override
    public String toString() {
        return String.valueOf(J);
    }
}
