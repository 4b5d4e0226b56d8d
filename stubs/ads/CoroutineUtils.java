package ads;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in: the name ads.CoroutineUtils for kotlinx.coroutines.BuildersKt: launch/2 and runBlocking/2 as in
 * ads.BuildersKt, runWithContext/3 = withContext.
 */
public class CoroutineUtils extends BuildersKt {
    protected CoroutineUtils() {
    }

    /** withContext(context, block), continuation last. */
    @SuppressWarnings("rawtypes")
    public static Object runWithContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return withContext(context, block, continuation);
    }
}
