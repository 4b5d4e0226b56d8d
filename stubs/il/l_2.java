package il;

/** Stand-in: the obfuscated name il.l_2 for kotlin.jvm.functions.Function1; a sub-interface of it. */
public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R>, xk.c_2<R> {
}
