package com.facebook.react.bridge;

/** Stand-in: React Native's ReadableType (the type of a value in a bridge map). */
public enum ReadableType {
    Null,
    Boolean,
    Number,
    String,
    Map,
    Array
}
