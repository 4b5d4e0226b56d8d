package adinfo;

import android.os.Bundle;

/** Stand-in: the Mobile Ads SDK's internal adapter response (adapter class, latency, credentials, error). */
public final class AdResponse {
    public final String adapterClassName;
    public final long latencyMillis;
    public final Bundle credentials;
    public final AdError adError;

    public AdResponse(String adapterClassName, long latencyMillis, Bundle credentials, AdError adError) {
        this.adapterClassName = adapterClassName;
        this.latencyMillis = latencyMillis;
        this.credentials = credentials;
        this.adError = adError;
    }
}
