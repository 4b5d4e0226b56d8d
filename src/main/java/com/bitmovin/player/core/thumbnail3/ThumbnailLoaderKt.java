package com.bitmovin.player.core.thumbnail3;

import java.io.InputStream;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/** The loader's helpers under the names the loader calls; they are those of {@link ThumbnailUtilsKt}. */
public final class ThumbnailLoaderKt {
    public static final ln.b_2 logger = ThumbnailUtilsKt.logger;

    private ThumbnailLoaderKt() {
    }

    public static Object runCancellable(CoroutineScope scope, Function0 block) {
        return ThumbnailUtilsKt.runInContext(scope, block);
    }

    public static byte[] readAllBytes(InputStream stream) {
        return ThumbnailUtilsKt.readBytes(stream);
    }
}
