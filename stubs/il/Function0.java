package il;

/** Stand-in: il.Function0 for kotlin.jvm.functions.Function0; the same interface as il.a_2. */
public interface Function0<R> extends a_2<R> {
}
