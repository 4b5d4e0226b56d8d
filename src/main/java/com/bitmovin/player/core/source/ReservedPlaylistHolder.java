/*
 * Declares an empty final class with no fields or methods.
 */
package com.bitmovin.player.core.source;

public final class ReservedPlaylistHolder {}
