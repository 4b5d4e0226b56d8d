package wl;

/**
 * Stand-in: the obfuscated name wl.c_2 for kotlinx.coroutines.flow.Flow; a sub-interface of it. The other
 * names of Flow extend it in one chain (wl.Flow, flows.Flow).
 */
public interface c_2<T> extends kotlinx.coroutines.flow.Flow<T> {
}
