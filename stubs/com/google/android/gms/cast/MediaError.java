package com.google.android.gms.cast;

/** Stand-in: Google Cast's MediaError (a receiver's media error: type, reason, detailed error code). */
public class MediaError {
    public static final String ERROR_TYPE_ERROR = "ERROR";
    public static final String ERROR_TYPE_INVALID_REQUEST = "INVALID_REQUEST";
    public static final String ERROR_TYPE_LOAD_FAILED = "LOAD_FAILED";
    public static final String ERROR_REASON_INVALID_PARAMS = "INVALID_PARAMS";
    public static final String ERROR_REASON_GENERIC_LOAD_ERROR = "GENERIC_LOAD_ERROR";

    private final String type;
    private final String reason;
    private final Integer detailedErrorCode;

    public MediaError(String type, String reason, Integer detailedErrorCode) {
        this.type = type;
        this.reason = reason;
        this.detailedErrorCode = detailedErrorCode;
    }

    public String getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }

    public Integer getDetailedErrorCode() {
        return detailedErrorCode;
    }
}
