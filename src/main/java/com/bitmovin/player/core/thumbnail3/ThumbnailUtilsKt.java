/*
 * Helpers for thumbnail code: a shared static field built from ThumbnailLogTag, a cancellation
 * check in front of a block, and a stream reader. The reader collects all bytes into an array and
 * lets any failure escape unchecked.
 */
package com.bitmovin.player.core.thumbnail3;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class ThumbnailUtilsKt {

    public static final ln.b_2 logger = ln.c_2.d(ThumbnailLogTag.class);

    // Throws if the scope is no longer active, otherwise runs the block.
    public static final Object runInContext(CoroutineScope coroutineScope, Function0 block) {
        // The check runs once, before the block; cancellation while the block runs is not observed
        // here.
        JobKt.ensureActive(coroutineScope.getCoroutineContext());
        return block.invoke();
    }

    public static byte[] readBytes(InputStream inputStream) {
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] bytes;
            try {
                // Reads up to 1024 bytes per call; a 2500-byte stream can arrive as 1024, 1024 and
                // 452 bytes before read returns -1.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                bytes = outputStream.toByteArray();
                Intrinsics.checkNotNullExpressionValue(bytes, "outputStream.toByteArray()");
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(outputStream, e);
                }
            }
            CloseableKt.closeFinally(outputStream, null);
            return bytes;
        } catch (Throwable ex) {
            // Any throwable, IOException included, leaves through rethrow, so readBytes needs no
            // throws clause. The input stream itself is never closed here.
            throw rethrow(ex);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged and no return
        // value is ever produced.
        throw (T) thrown;
    }
}
