package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: React Native's native-backed array, kept in a Java list here. */
public class WritableNativeArray implements WritableArray {
    protected final List<Object> values = new ArrayList<>();

    @Override
    public void pushMap(ReadableMap value) {
        values.add(value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
