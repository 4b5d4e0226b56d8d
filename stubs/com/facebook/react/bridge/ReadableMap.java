package com.facebook.react.bridge;

/** Stand-in: React Native's read-only map passed across the bridge (the host program is not rebuilt). */
public interface ReadableMap {
    boolean hasKey(String name);

    boolean isNull(String name);

    ReadableType getType(String name);

    String getString(String name);

    double getDouble(String name);

    int getInt(String name);

    boolean getBoolean(String name);

    ReadableMap getMap(String name);
}
