package adinfo;

import app.ads.AdError2;

/**
 * Stand-in: the Mobile Ads SDK's internal error parcel (code, message, domain, cause, a spare slot);
 * toAdError2 gives the public error with one level of cause.
 */
public final class AdError {
    public final int code;
    public final String message;
    public final String domain;
    public final AdError cause;
    public final Object extra;

    public AdError(int code, String message, String domain, AdError cause, Object extra) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.extra = extra;
    }

    public AdError2 toAdError2() {
        AdError2 causeError = cause == null ? null : new AdError2(cause.code, cause.message, cause.domain, null);
        return new AdError2(code, message, domain, causeError);
    }
}
