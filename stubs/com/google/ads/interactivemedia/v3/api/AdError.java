package com.google.ads.interactivemedia.v3.api;

/** Stand-in: the IMA SDK's AdError (type, code, message), public API. */
public class AdError extends Exception {
    public enum AdErrorType { LOAD, PLAY }

    /**
     * Only a few of the SDK's error codes exist here.
     */
    public enum AdErrorCode {
        INTERNAL_ERROR(-1),
        VAST_MALFORMED_RESPONSE(100),
        VAST_LOAD_TIMEOUT(301),
        VAST_EMPTY_RESPONSE(1009),
        VIDEO_PLAY_ERROR(1204),
        FAILED_TO_REQUEST_ADS(1005),
        UNKNOWN_ERROR(900);

        private final int number;

        AdErrorCode(int number) { this.number = number; }

        public int getErrorNumber() { return number; }
    }

    private final AdErrorType type;
    private final AdErrorCode code;

    public AdError(AdErrorType type, AdErrorCode code, String message) {
        super(message);
        this.type = type;
        this.code = code;
    }

    public AdErrorType getErrorType() { return type; }
    public AdErrorCode getErrorCode() { return code; }
    public int getErrorCodeNumber() { return code.getErrorNumber(); }
}
