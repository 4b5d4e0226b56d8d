package bl;

/** Stand-in: the obfuscated name bl.d_2 for kotlin.coroutines.Continuation; a sub-interface of it. */
public interface d_2<T> extends kotlin.coroutines.Continuation<T> {
}
