/*
 * Empty final class with no fields, methods or behaviour.
 */
package com.bitmovin.player.core.ads;

public final class AdsMarker {}
