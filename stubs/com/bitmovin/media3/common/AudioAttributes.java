package com.bitmovin.media3.common;

import android.os.Bundle;

/** Stand-in: media engine class com.bitmovin.media3.common.AudioAttributes (P = DEFAULT, Q..U bundle keys; Builder a..e). */
public final class AudioAttributes implements Bundleable {
    /** Builder: a contentType, b flags, c usage, d allowedCapturePolicy, e spatializationBehavior. */
    public static final class Builder {
        public int a = 0;
        public int b = 0;
        public int c = 1;
        public int d = 1;
        public int e = 0;

        public Builder setContentType(int contentType) { a = contentType; return this; }
        public Builder setFlags(int flags) { b = flags; return this; }
        public Builder setUsage(int usage) { c = usage; return this; }
        public Builder setAllowedCapturePolicy(int policy) { d = policy; return this; }
        public Builder setSpatializationBehavior(int behavior) { e = behavior; return this; }

        public AudioAttributes build() { return new AudioAttributes(a, b, c, d, e); }
    }

    public static final AudioAttributes P = new Builder().build();
    public static final AudioAttributes DEFAULT = P;
    public static final String Q = "0";
    public static final String R = "1";
    public static final String S = "2";
    public static final String T = "3";
    public static final String U = "4";

    public final int contentType;
    public final int flags;
    public final int usage;
    public final int allowedCapturePolicy;
    public final int spatializationBehavior;

    public AudioAttributes(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
    }

    /**
     * Only content type, flags and usage reach the platform attributes in this stub, while Media3
     * also applies the allowed capture policy on API 29 and up and the spatialization behavior on
     * API 32 and up.
     */
    public android.media.AudioAttributes getAudioAttributesV21() {
        return new android.media.AudioAttributes.Builder().setContentType(contentType).setFlags(flags).setUsage(usage).build();
    }

    @Override public Bundle toBundle() {
        Bundle b = new Bundle();
        b.putInt(Q, contentType);
        b.putInt(R, flags);
        b.putInt(S, usage);
        b.putInt(T, allowedCapturePolicy);
        b.putInt(U, spatializationBehavior);
        return b;
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof AudioAttributes)) return false;
        AudioAttributes a = (AudioAttributes) o;
        return a.contentType == contentType && a.flags == flags && a.usage == usage
                && a.allowedCapturePolicy == allowedCapturePolicy && a.spatializationBehavior == spatializationBehavior;
    }

    @Override public int hashCode() {
        return ((((527 + contentType) * 31 + flags) * 31 + usage) * 31 + allowedCapturePolicy) * 31 + spatializationBehavior;
    }
}
