package com.bitmovin.media3.common.util;

/** Stand-in: media engine interface com.bitmovin.media3.common.util.Consumer. */
public interface Consumer<T> {
    void accept(T t);
}
