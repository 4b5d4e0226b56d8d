/*
 * Wraps a call on the receiver as a one-argument function that takes license bytes and returns a
 * DrmLicenseInformation built from a pair of durations. The work runs while holding the receiver's
 * monitor and after calling its f() method. It is therefore serialized with any other code that
 * synchronizes on the same object. A missing DrmConfig is reported as unsupported DRM, and null
 * bytes give zero durations. Media3 DRM exceptions are rethrown as the player API's exception
 * types, and every other throwable escapes unwrapped.
 */
package offline.drm;

import android.util.Pair;

import com.bitmovin.media3.exoplayer.drm.DrmSession;
import com.bitmovin.player.api.deficiency.exception.DrmSessionException;
import com.bitmovin.player.api.deficiency.exception.UnsupportedDrmException;
import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.offline.DrmLicenseInformation;

import il.l_2;

import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to getRemainingOfflineLicenseDuration of the offline DRM license manager.
public final class GetRemainingLicenseDuration extends FunctionReferenceImpl implements l_2 {
    public GetRemainingLicenseDuration(Object receiver) {
        // Arity 1, the bound receiver, the owner class, the method name and its JVM signature
        // describe the referenced method to Kotlin's function-reference support.
        super(1, receiver, com.bitmovin.player.core.m1.e_2.class,
                "getRemainingOfflineLicenseDuration",
                "getRemainingOfflineLicenseDuration([B)Lcom/bitmovin/player/api/offline/DrmLicenseInformation;",
                0);
    }

    @Override
    public final Object invoke(Object o) {
        try {
            byte[] licenseBytes = (byte[]) o;
            com.bitmovin.player.core.m1.e_2 manager = (com.bitmovin.player.core.m1.e_2) this.receiver;
            DrmLicenseInformation information;
            synchronized (manager) {
                manager.f();
                try {
                    DrmConfig config = manager.a_5.J.R;
                    if (config == null) {
                        // This player-API exception is not a media3 type, so the catch below
                        // passes it on unchanged.
                        throw new UnsupportedDrmException("Only Widevine DRM protection is supported");
                    }
                    if (licenseBytes == null) {
                        information = new DrmLicenseInformation(0L, 0L);
                    } else {
                        Pair licenseDuration = com.bitmovin.player.core.t1.a_2.a(licenseBytes, config.J, manager.h);
                        // Both pair elements are read as Number and widened to long, in pair
                        // order.
                        long first = ((Number) licenseDuration.first).longValue();
                        long second = ((Number) licenseDuration.second).longValue();
                        information = new DrmLicenseInformation(first, second);
                    }
                } catch (Exception e) {
                    // map media3 DRM failures to the player's own exception types
                    if (e instanceof DrmSession.DrmSessionException) {
                        // Only the cause is carried into the new exception.
                        throw new DrmSessionException(e.getCause());
                    }
                    if (e instanceof com.bitmovin.media3.exoplayer.drm.UnsupportedDrmException) {
                        throw new UnsupportedDrmException(e.getCause());
                    }
                    throw e;
                }
            }
            return information;
        } catch (Throwable thrown) {
            // The generic cast in sneakyThrow is erased, so the original throwable propagates as
            // is, and the return type only lets this line use throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
