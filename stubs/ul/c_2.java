package ul;

import android.os.Handler;

import kotlinx.coroutines.android.HandlerDispatcherKt;

/**
 * Stand-in: the obfuscated name ul.c_2 for kotlinx.coroutines.android.HandlerContext (final, and its
 * (handler, name, invokeImmediately) constructor is private): a tl.k1_2 over the real HandlerContext of
 * HandlerDispatcherKt.from(handler, name), or over its immediate form.
 */
public final class c_2 extends tl.k1_2 {
    public c_2(Handler handler, String name, boolean invokeImmediately) {
        super(invokeImmediately
                ? HandlerDispatcherKt.from(handler, name).getImmediate()
                : HandlerDispatcherKt.from(handler, name));
    }
}
