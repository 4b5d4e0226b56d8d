package com.bitmovin.analytics.bitmovin.player.api;

/** Stand-in: the analytics collector library's player collector interface; a is its companion. */
public interface IBitmovinPlayerCollector {
    Companion a = new Companion();

    final class Companion {
    }
}
