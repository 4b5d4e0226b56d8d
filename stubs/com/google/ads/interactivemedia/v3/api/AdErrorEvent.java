package com.google.ads.interactivemedia.v3.api;

/** Stand-in: the IMA SDK's AdErrorEvent (the error and the request's user context) and its listener. */
public class AdErrorEvent {
    private final AdError error;
    private final Object userRequestContext;

    public AdErrorEvent(AdError error, Object userRequestContext) {
        this.error = error;
        this.userRequestContext = userRequestContext;
    }

    public AdError getError() { return error; }
    public Object getUserRequestContext() { return userRequestContext; }

    public interface AdErrorListener {
        void onAdError(AdErrorEvent adErrorEvent);
    }
}
