package com.bitmovin.player.core.cast;

/** The Kotlin-facade name of SourceOptionsUtil (RemoteMediaLoader calls startTimeOrNull through it). */
public final class SourceOptionsUtilKt extends SourceOptionsUtil {
    private SourceOptionsUtilKt() {
    }
}
