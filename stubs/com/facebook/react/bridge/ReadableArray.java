package com.facebook.react.bridge;

/** Stand-in: React Native's read-only bridge array (no read member is called here). */
public interface ReadableArray {
}
