package cancellation;

import java.util.concurrent.CancellationException;

/** Stand-in: the name cancellation.ScopeCancellation for kotlinx.coroutines.CoroutineScopeKt.cancel (cancelScope/2). */
public class ScopeCancellation extends coroutines.ScopeUtil {
    protected ScopeCancellation() {
    }

    /** cancel(scope, cause); a null cause cancels with the default message. */
    public static void cancelScope(kotlinx.coroutines.CoroutineScope scope, CancellationException cause) {
        cancel(scope, cause);
    }
}
