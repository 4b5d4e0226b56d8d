package jl;

/**
 * Stand-in: the obfuscated name jl.f_2 for kotlin.jvm.internal.DefaultConstructorMarker, the
 * marker parameter type of synthetic default-argument constructors; callers only pass null. The
 * real class is final with no public constructor, so this is a plain marker class of its own.
 */
public class f_2 {
    protected f_2() {
    }
}
