package ad;

import java.io.Closeable;

import kotlin.io.CloseableKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Stand-in: the obfuscated name ad.k0_2 (= ads.k0_2), an R8-merged holder: c =
 * kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException, b =
 * kotlin.io.CloseableKt.closeFinally.
 */
public class k0_2 {
    protected k0_2() {
    }

    /** throwMissingFieldException(seen, goldenMask, descriptor). */
    public static void c(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, fm.DescriptorAdapter.unwrap(descriptor));
    }

    /** closeFinally(closeable, cause). */
    public static void b(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
