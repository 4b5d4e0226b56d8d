package ads;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stand-in: the name ads.BuildersKt for kotlinx.coroutines.BuildersKt (launch, withContext, runBlocking).
 * withContext and runBlocking hand on to the real functions. launch does what the real launch does with the
 * default context and start, on the real AbstractCoroutine, so that the job it returns is a Job.
 */
public class BuildersKt {
    protected BuildersKt() {
    }

    /** launch(scope) { block }: starts the block at once (CoroutineStart.DEFAULT) in the scope's context. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job launch(CoroutineScope scope, Function2 block) {
        CoroutineContext context = CoroutineContextKt.newCoroutineContext(scope, EmptyCoroutineContext.INSTANCE);
        tl.StandaloneCoroutine coroutine = new tl.StandaloneCoroutine(context, true);
        coroutine.start(CoroutineStart.DEFAULT, coroutine, block);
        return coroutine;
    }

    /** withContext(context, block): a suspend call, continuation last. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
    }

    /** runBlocking(context, block): blocks the thread until the block completes and returns its result. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object runBlocking(CoroutineContext context, Function2 block) {
        try {
            return kotlinx.coroutines.BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
    }

    /** runBlocking over a scope's context. */
    @SuppressWarnings("rawtypes")
    public static Object runBlocking(CoroutineScope scope, Function2 block) {
        return runBlocking(scope.getCoroutineContext(), block);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
