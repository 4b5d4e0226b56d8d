package tl;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

/** Stand-in: the obfuscated name tl.d0_2 for kotlinx.coroutines.CoroutineScopeKt; a = CoroutineScope(ctx), b = cancel(scope). */
public final class d0_2 {
    private d0_2() {
    }

    /** CoroutineScope(context): the real function adds a Job when the context has none. */
    public static kotlinx.coroutines.CoroutineScope a(CoroutineContext context) {
        return new ContextScope(CoroutineScopeKt.CoroutineScope(context).getCoroutineContext());
    }

    /** cancel(scope) with no cause; throws IllegalStateException when the scope has no Job. */
    public static void b(kotlinx.coroutines.CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, null);
    }
}
