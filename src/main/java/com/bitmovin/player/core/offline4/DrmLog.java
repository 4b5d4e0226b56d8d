/*
 * Provides a logger tagged with OfflineDrmLicenseManager and two adapters that wrap a two-argument
 * function (il.p_2), one as an OfflineWarningListener and one as a SourceWarningListener.
 * UpdateDrmContinuation uses them to hand its handlers to DrmLicenseUpdateTask. Each adapter
 * compares and hashes by the wrapped function, so two adapters around equal functions count as
 * equal.
 */
package com.bitmovin.player.core.offline4;

import com.bitmovin.player.api.deficiency.OfflineWarningCode;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.core.listener.OfflineWarningListener;
import com.bitmovin.player.core.listener.SourceWarningListener;
import kotlin.jvm.internal.Intrinsics;

public final class DrmLog {
    public static final ln.b_2 logger = ln.c_2.d(OfflineDrmLicenseManager.class);

    public static final class OfflineWarningCallbackAdapter implements OfflineWarningListener, jl.g_2 {

        public final il.p_2 function;

        @Override
        public final boolean equals(Object obj) {
            // Matches only an object that is this listener type and a jl.g_2, and whose b()
            // returns a function equal to this one; hashCode hashes the same function, so the two
            // stay consistent.
            boolean isEqual = obj instanceof OfflineWarningListener;
            boolean isSameFunction = obj instanceof jl.g_2;
            if (!isEqual || !isSameFunction) {
                return false;
            }
            return Intrinsics.areEqual(this.function, ((jl.g_2) obj).b());
        }

        @Override
        public final int hashCode() {
            return this.function.hashCode();
        }

        public OfflineWarningCallbackAdapter(final il.p_2 function) {
            this.function = function;
        }

        @Override
        public final void onWarning(OfflineWarningCode offlineWarningCode, String str) {
            // The code is always forwarded as DrmLicenseReleaseFailed.
            this.function.invoke(OfflineWarningCode.DrmLicenseReleaseFailed, str);
        }

        /**
         * Exposes the wrapped function so the other adapter's equals can compare it.
         */
        @Override
        public final xk.c_2<?> b() {
            return this.function;
        }
    }

    public static final class SourceWarningCallbackAdapter implements SourceWarningListener, jl.g_2 {

        public final il.p_2 function;

        @Override
        public final boolean equals(Object obj) {
            // Same rule as the offline adapter, but requires a SourceWarningListener, so an
            // offline adapter and a source adapter around the same function are never equal.
            boolean isEqual = obj instanceof SourceWarningListener;
            boolean isSameFunction = obj instanceof jl.g_2;
            if (!isEqual || !isSameFunction) {
                return false;
            }
            return Intrinsics.areEqual(this.function, ((jl.g_2) obj).b());
        }

        @Override
        public final int hashCode() {
            return this.function.hashCode();
        }

        public SourceWarningCallbackAdapter(final il.p_2 function) {
            this.function = function;
        }

        @Override
        public final void onWarning(SourceWarningCode sourceWarningCode, String str) {
            // The code is always forwarded as General.
            this.function.invoke(SourceWarningCode.General, str);
        }

        @Override
        public final xk.c_2<?> b() {
            return this.function;
        }
    }
}
