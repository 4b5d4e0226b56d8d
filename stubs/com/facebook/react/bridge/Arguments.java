package com.facebook.react.bridge;

/** Stand-in: React Native's Arguments factory of bridge maps and arrays. */
public final class Arguments {
    private Arguments() {
    }

    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    public static WritableArray createArray() {
        return new WritableNativeArray();
    }
}
