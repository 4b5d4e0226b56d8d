package com.bitmovin.player.core.cast;

/**
 * Declares no fields or methods, so it holds no state.
 */
public final class CastSourceHolder {}
