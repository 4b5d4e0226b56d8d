package com.bitmovin.analytics.features.errordetails;

/** Stand-in: the analytics collector library's listener type for error-detail events (a marker here). */
public interface OnErrorDetailEventListener {
}
