package com.facebook.react.bridge;

/** Stand-in: React Native's writable bridge array. */
public interface WritableArray extends ReadableArray {
    void pushMap(ReadableMap value);
}
