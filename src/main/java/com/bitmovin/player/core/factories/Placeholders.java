/*
 * Keeps one Marker, created at class initialization through the public constructor, which
 * delegates to the private one; two factories null-check it.
 */
package com.bitmovin.player.core.factories;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Placeholders {
  public static final Marker marker = new Marker(null);

  public static final class Marker {
    public Marker(DefaultConstructorMarker constructorMarker) {
      this();
    }

    private Marker() {
    }
  }
}
