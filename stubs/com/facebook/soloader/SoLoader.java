package com.facebook.soloader;

/** Stand-in: React Native's native library loader (the host program is not rebuilt); loads through the JVM. */
public final class SoLoader {
    private SoLoader() {}

    public static boolean loadLibrary(String name, int flags) {
        System.loadLibrary(name);
        return true;
    }
}
