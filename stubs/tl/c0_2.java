package tl;

/**
 * Stand-in: the obfuscated name tl.c0_2 for kotlinx.coroutines.CoroutineScope; a sub-interface of it.
 * The other names of CoroutineScope extend it in one chain (tl.CoroutineScope, coroutines.CoroutineScope,
 * scopes.CoroutineScope, scopes.TaskScope), so the last one can be used wherever any of them is wanted.
 */
public interface c0_2 extends kotlinx.coroutines.CoroutineScope {
}
