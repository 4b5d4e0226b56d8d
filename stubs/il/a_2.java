package il;

/**
 * Stand-in: the obfuscated name il.a_2 for kotlin.jvm.functions.Function0; a sub-interface of it.
 * It extends Function0 raw and declares the typed invoke itself, so that callers may write
 * "extends Lambda implements il.a_2<T>" (a raw Lambda and a parameterized Function0 cannot be
 * combined in Java).
 */
@SuppressWarnings("rawtypes")
public interface a_2<R> extends kotlin.jvm.functions.Function0, xk.c_2<R> {
    @Override
    R invoke();
}
