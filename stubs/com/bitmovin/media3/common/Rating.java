package com.bitmovin.media3.common;

/** Stand-in: media engine class com.bitmovin.media3.common.Rating (J = bundle key of the rating type). */
public abstract class Rating implements Bundleable {
    public static final String J = "0";

    Rating() {}

    public abstract boolean isRated();
}
