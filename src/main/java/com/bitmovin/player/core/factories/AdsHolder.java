/*
 * Abstract holder exposing one static Companion; its private constructor allows no other
 * instances.
 */
package com.bitmovin.player.core.factories;

public abstract class AdsHolder {

    public static final Companion Companion = new Companion();

    public static final class Companion  {
        private Companion() {
        }

    }
}
