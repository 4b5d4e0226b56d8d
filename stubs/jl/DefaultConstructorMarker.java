package jl;

/** Stand-in: jl.DefaultConstructorMarker for kotlin.jvm.internal.DefaultConstructorMarker; the same marker as jl.f_2. */
public final class DefaultConstructorMarker extends f_2 {
    private DefaultConstructorMarker() {
    }
}
