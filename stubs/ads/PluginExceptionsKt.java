package ads;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stand-in: ads.PluginExceptionsKt, a readable name for
 * kotlinx.serialization.internal.PluginExceptionsKt (the same as ad.k0_2.c).
 */
public class PluginExceptionsKt extends ad.k0_2 {
    protected PluginExceptionsKt() {
    }

    public static void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        c(seen, goldenMask, descriptor);
    }
}
