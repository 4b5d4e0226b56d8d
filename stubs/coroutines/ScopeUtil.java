package coroutines;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScopeKt;

/** Stand-in: the name coroutines.ScopeUtil for kotlinx.coroutines.CoroutineScopeKt.cancel; hands on to it. */
public class ScopeUtil {
    protected ScopeUtil() {
    }

    /** cancel(scope) with no cause; throws IllegalStateException when the scope has no Job. */
    public static void cancel(kotlinx.coroutines.CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, null);
    }

    /** cancel(scope, cause). */
    public static void cancel(kotlinx.coroutines.CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }
}
