package com.facebook.react.bridge;

/** Stand-in: React Native's NativeModule (a Java module the JavaScript side reaches by name). */
public interface NativeModule {
    String getName();
}
