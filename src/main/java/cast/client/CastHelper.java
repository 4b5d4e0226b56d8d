/*
 * Gathers the types a cast client uses around one session. These are a shared CastApiClient
 * instance, an immutable session result made from a builder, listener and callback hooks for
 * device and application events, and a status result interface. A CastSessionResult copies the
 * builder's device, listener and extras and draws a random UUID as its session ID. Two results
 * built from the same builder therefore normally compare unequal.
 */
package cast.client;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.cast.CastDevice;

import cast.internal.CastKeys;
import common.Equality;
import results.ApiResult;

import java.util.Arrays;
import java.util.UUID;

public final class CastHelper {

    public static final CastApiClient API = new CastApiClient();

    static {
        // Reading this static, non-constant field makes CastKeys initialize whenever CastHelper
        // does.
        com.google.android.gms.common.api.a_2.g_2 clientKey = CastKeys.CLIENT_KEY;
    }

    public static final class CastSessionResult implements com.google.android.gms.common.api.a_2.d_2 {

        public final CastDevice castDevice;
        public final CastHelper.CastListener listener;
        public final Bundle extras;
        public final String sessionId;

        /**
         * The builder's extras stay null unless a caller assigns them before passing the builder
         * to CastSessionResult.
         */
        public static final class CastSessionBuilder {

            public final CastDevice castDevice;
            public final CastHelper.CastListener listener;
            public Bundle extras;

            public CastSessionBuilder(@NonNull final CastDevice device, @NonNull final CastHelper.CastListener listener) {
                this.castDevice = device;
                this.listener = listener;
            }

        }

        public CastSessionResult(CastSessionBuilder castSessionBuilder) {
            castDevice = castSessionBuilder.castDevice;
            listener = castSessionBuilder.listener;
            extras = castSessionBuilder.extras;
            // Each construction draws a new UUID, so the session ID is never taken from the
            // builder.
            sessionId = UUID.randomUUID().toString();
        }

        @Override
        public final boolean equals(@Nullable final Object thatObj) {
            if (thatObj == this) {
                return true;
            }
            if (!(thatObj instanceof CastSessionResult)) {
                return false;
            }
            CastSessionResult that = (CastSessionResult)thatObj;
            // The listener takes no part in equality; only the device, the extras and the session
            // ID are compared.
            return Equality.equal(castDevice, that.castDevice) && Equality.bundlesEqual(extras, that.extras) && Equality.equal(sessionId, that.sessionId);
        }

        @Override
        public final int hashCode() {
            // The constant 0 adds the same value for every instance and the listener is left out,
            // so equal results hash alike.
            return Arrays.hashCode(new Object[] {castDevice, extras, 0, sessionId});
        }

    }

    public interface ApplicationConnectionCallback {
        void onApplicationConnected(@NonNull CastDevice device, @NonNull String applicationId, @NonNull String sessionId);
    }

    /**
     * Every hook is an empty default, so a subclass overrides only the events it cares about.
     */
    public static class CastListener {
        public void onActiveInputStateChanged(int activeInputState) { }
        public void onApplicationDisconnected(int statusCode) { }
        public void onApplicationMetadataChanged(@Nullable ApplicationMetadata applicationMetadata) { }
        public void onApplicationStatusChanged() { }
        public void onDisconnectedFromDevice() { }
        public void onStandbyStateChanged(int standbyState) { }
        public void onVolumeChanged() { }
    }

    /**
     * Each getter except isStandby may return null, for example when no application is running.
     */
    public interface CastStatus extends ApiResult {
        @Nullable
        String getApplicationId();
        boolean isStandby();
        @Nullable
        String getSessionId();
        @Nullable
        ApplicationMetadata getApplicationMetadata();
    }

}
